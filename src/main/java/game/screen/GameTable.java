/*
 * Builds and runs one player's corner of the board: a group holding the avatar, its border, a name
 * label and a turn ring, plus a dice widget placed beside that group. The constructor takes the
 * seat's piece array from the BoardScreen and reads the player name and controller from the shared
 * GameSession. It then creates, lays out, attaches and wires the widgets, in that order. In a
 * turn, endTurn shows the ring and either rolls the dice or lets the player click it. A piece
 * click calls movePiece, which queues step animations that end in a PieceTask; that task counts
 * extra turns and reports back through listener.
 */
package game.screen;

import actions.Actions;

import actions.AlphaAction;
import actions.ParallelAction;
import actions.RunnableAction;
import actions.ScaleToAction;
import actions.SequenceAction;

import assets.AssetManager;
import assets.AssetLoaderParameters;

import app.avatars.AvatarNames;

import core.Gdx;

import math.Interpolation;

import effects.RingTask;

import listeners.TurnListener;

import graphics.TextureAtlas;

import uiutils.ClickListener;

import layout.Buildable;
import layout.Builder;

import lifecycle.Releasable;

import loading.AssetUser;
import loading.AssetUsers;

import model.ControllerType;
import model.GameSession;
import model.GameMode;
import model.Seat;

import storage.UserPrefs;

import progress.SweepAnimation;

import ring.RingShape;
import ring.TurnRing;

import scene.Action;
import scene.Actor;
import scene.Group;
import scene.EventListener;
import scene.InputEvent;

import platform.AndroidPreferences;

import tasks.GameTask;

import labels.TextLabel;

import utils.Timer;

import app.dispatch.PlayerList;
import ui.Image;

import java.util.ArrayList;
import java.util.Arrays;

import app.ludo.PathNode;

public class GameTable
extends Group implements AssetUser, Releasable, Buildable
{
    /**
     * Returned by getAssetPaths, so this is the path list the AssetUsers helpers work on for this
     * table.
     */
    public ArrayList<String> messages;
    public Group group;

    public int stepCount;
    /**
     * Raised by PieceTask when a piece finishes or captures, lowered by one (never below zero) at
     * each endTurn, and read through hasExtraTurns.
     */
    public int extraTurns;
    /**
     * Caches a positive result of isFinished so the piece scan is not repeated once every piece is
     * done.
     */
    public boolean finished;
    /**
     * Not assigned here; it must be set before any piece is clicked or any dice reset fires,
     * because those paths call it without a null check.
     */
    public TurnListener listener;
    public GameSession config;
    /**
     * Supplies the local player's avatar region name, and is stopped and disposed in
     * releaseResources.
     */
    public UserPrefs scheduler;
    public Seat seat;
    public ControllerType controller;
    public TextureAtlas atlas;
    public String playerName;
    /**
     * Holds the single pending dice reset, so a new schedule or a release can cancel it.
     */
    public Timer.Task delayedAction;

    public DiceScreen dice;
    public Image borderImage;
    public Image avatarImage;
    public PlayerList playerCard;
    public TurnRing progressRing;
    public TextLabel scoreLabel;
    /**
     * Points at one of the board's own arrays, so clearing it in detachActions also clears the
     * board's copy.
     */
    public Piece[] pieces;
    /**
     * Opponent pieces, scanned by PieceTask for a capture on the square where a move ends.
     */
    public ArrayList<Piece> seatPieces;
    public BoardScreen game;

    public GameTable(Seat seat, BoardScreen game)
    {
        messages = new ArrayList<>();
        group = new Group();

        stepCount = 0;
        extraTurns = 0;
        finished = false;


        this.game = game;
        this.seat = seat;

        // Any seat outside the four named ones gets an empty array, so the loops below run zero
        // times and isFinished reports true in COMPUTER and LOCAL modes.
        switch (seat)
        {
            case FIRST: pieces = game.firstPieces; break;
            case SECOND: pieces = game.secondPieces; break;
            case THIRD: pieces = game.thirdPieces; break;
            case FOURTH: pieces = game.fourthPieces; break;
            default: pieces = new Piece[0]; break;
        }

        seatPieces = game.getOpponentPieces(seat);

        config = GameSession.getInstance();
        scheduler = new UserPrefs(15);
        // The first seat is always human-controlled unless the game is LOCAL. Its name then comes
        // from stored preferences, defaulting to an empty string.
        if(seat == Seat.FIRST && config.mode != GameMode.LOCAL)
        {
            controller = ControllerType.REAL;
            playerName = ((AndroidPreferences) Gdx.app.getPreferences("Ludo Star")).sharedPrefs.getString("oyONFXfpEcgObrBFmHxr", "");
        }
        else
        {
            String name = "";
            // For the first seat this branch is reached only in LOCAL mode, so it takes
            // playerNames[0][0]. In COMPUTER mode the other seats draw a random avatar row and use
            // its first column as the name.
            switch (seat)
            {
                case FIRST:
                    name = config.mode == GameMode.COMPUTER ? AvatarNames.avatars[config.random.nextInt(AvatarNames.avatars.length)][0] : config.playerNames[0][0];
                    break;
                case SECOND:
                    name = config.mode == GameMode.COMPUTER ? AvatarNames.avatars[config.random.nextInt(AvatarNames.avatars.length)][0] : config.playerNames[1][0];
                    break;
                case THIRD:
                    name = config.mode == GameMode.COMPUTER ? AvatarNames.avatars[config.random.nextInt(AvatarNames.avatars.length)][0] : config.playerNames[2][0];
                    break;
                case FOURTH:
                    name = config.mode == GameMode.COMPUTER ? AvatarNames.avatars[config.random.nextInt(AvatarNames.avatars.length)][0] : config.playerNames[3][0];
                    break;
                default:
                    break;
            }
            playerName = name;
            controller = config.mode.controllerType;
        }

        // The atlas must be fetched before createElements, which looks up every avatar and border
        // region in it.
        atlas = getAssets().get(
                "textures/common/common.atlas",
                TextureAtlas.class);

        // Widgets are created, then sized and placed, then added to the groups, then given
        // listeners; layoutWidgets reads sizes of widgets that createElements must already have
        // made.
        createElements();
        layoutWidgets();
        initAssets();
        addEffects();
    }

    public final boolean movePiece(Piece piece, int moves)
    {
        // Moves a piece by the rolled amount and returns whether an animation was queued. Every
        // piece of this seat is frozen first, even when the move is refused.
        boolean moved = false;

        // Stops running animations, hides each body, resets shadows of unfinished pieces and
        // disables touch, so no second piece can be picked during a move.
        for (Piece p : pieces)
        {
            p.body.clearActions();
            p.body.visible = false;
            p.shadow.clearActions();
            if (!p.isFinished())
            {
                p.shadow.setScale(1f);
                p.shadow.setPosition(0f, 0f);
            }

            p.touchable = Actor.TOUCHABLE_DISABLED;
        }

        int target = piece.stepIndex + moves;
        boolean fromYard = piece.isInYard();
        // This always equals moves; the check runs on the raw roll, before the yard adjustment.
        int step = target - piece.stepIndex;

        if (piece.canMove(step))
        {
            // Trace: leaving the yard with stepIndex s and a roll of 6 gives target s+6-5 = s+1, a
            // single step. Any roll of 5 or less from the yard fails the next test, so nothing
            // moves.
            if(fromYard) target-= 5;

            if (target > piece.stepIndex
                )
            {

                piece.body.clearActions();
                piece.shadow.clearActions();
                piece.shadow.setScale(1f);
                piece.shadow.setPosition(0f, 0f);
                // The yard-exit effect plays only when the piece's trigger is active, the same
                // gate PieceTask uses for its sounds.
                if (fromYard && piece.trigger.isActive()) piece.fx.play();

                SequenceAction sequence = Actions.action(SequenceAction.class);

                // Builds one 0.25s step per path node. Example: stepIndex 10 and a move of 3 queue
                // nodes 11, 12 and 13, taking 0.75s in all.
                for (int i = 1; i <= target - piece.stepIndex; i++)
                {
                    PathNode point = piece.path.get(piece.stepIndex + i);
                    ParallelAction stepAct;

                    // Intermediate nodes get a pulse sound plus a 1.35 scale bounce. The final
                    // node of the whole path instead runs a GameTask and eases the scale back to
                    // 1.
                    if (piece.stepIndex + i != piece.path.size()-1)
                    {
                        RunnableAction pulse = Actions.run(new PieceTask(piece,0));
                        Interpolation easing = Interpolation.smooth;
                        ParallelAction scaleOut = Actions.sequence(
                                Actions.scaleTo(1.35f,1.35f,0.125f,easing),
                                Actions.scaleTo(1f,1f,0.125f,easing)
                        );

                        stepAct = Actions.parallel(
                        pulse,
                        scaleOut,
                        Actions.moveTo(piece.baseX + point.x,piece.baseY + point.y,0.25f,easing));
                    }
                    else
                    {
                        RunnableAction arrive = Actions.run(
                                new GameTask(piece, point));
                        ScaleToAction scaleIn = Actions.scaleTo(1f,1f,0.25f,null);
                        Interpolation easing = Interpolation.smooth;
                        stepAct = Actions.parallel(
                                arrive,
                                scaleIn,
                                Actions.moveTo(piece.baseX + point.x,piece.baseY + point.y,0.25f,easing));
                    }
                    sequence.actions.add(stepAct);
                    // Steps are bound only to a target the sequence already has; otherwise they
                    // are bound when the sequence is added to the piece.
                    if(sequence.target != null ) stepAct.setTarget(sequence.target);
                }

                // The mode-1 PieceTask runs after the last step. It decides captures, extra turns
                // and the onMoveFinished report.
                Action finishPulse = Actions.run(new PieceTask(piece,1));
                sequence.actions.add(finishPulse);
                if(sequence.target != null) finishPulse.setTarget(sequence.target);

                piece.clearPathState();
                piece.clearActions();
                piece.addAction(sequence);
                // Updated only after the loop, because every path lookup above reads the old
                // stepIndex plus the step offset.
                piece.stepIndex = target;
                moved = true;
            }
        }

        return moved;
    }

    /**
     * Hides and locks the dice until endTurn or the next turn shows it again.
     */
    public final void resetDice()
    {
        dice.touchable = Actor.TOUCHABLE_DISABLED;
        dice.visible = false;
    }

    public boolean hasExtraTurns()
    {
        return extraTurns > 0;
    }

    /**
     * After config.timing.rollDelay, hides the dice and tells the listener there was no move. Any
     * earlier pending reset is cancelled first, so only one can fire.
     */
    public final void scheduleDiceReset()
    {
        if (delayedAction != null) delayedAction.cancel();

        Timer.Task task = new Timer.Task()
        {
            @Override
            public void run()
            {
                resetDice();
                listener.onNoMove();
            }
        };
        Timer.schedule(task, config.timing.rollDelay);
        delayedAction = task;
    }

    /**
     * Only COMPUTER and LOCAL modes scan the pieces. In other modes this is true only if finished
     * was already set, since the field is public.
     */
    public boolean isFinished()
    {
        if (finished) return true;

        if (config.mode == GameMode.COMPUTER || config.mode == GameMode.LOCAL)
        {
            for (Piece token : pieces)
            {
                if (!token.isFinished()) return false;
            }
            finished = true;
            return true;
        }

        return false;
    }

    public void endTurn()
    {
        // One queued extra turn is used up at each turn end, with zero as the floor.
        extraTurns = Math.max(0, extraTurns - 1);

        boolean hasUnfinished = false;
        for (Piece token : pieces)
        {
            if (!token.isFinished())
            {
                hasUnfinished = true;
                break;
            }
        }

        // With every piece home (or none at all) no ring is shown; the dice is just hidden after
        // the roll delay and onNoMove is reported.
        if (!hasUnfinished) {
            scheduleDiceReset();
            return;
        }

        progressRing.visible =true;
        {
            Action next;
            // A DEFINITE ring sweeps to the full 359.95 degrees over the configured turn seconds,
            // showing the remaining time.
            if (progressRing.mode == TurnRing.Mode.DEFINITE)
            {
                progressRing.visible = true;
                progressRing.clearActions();
                SweepAnimation defAct = Actions.action(SweepAnimation.class);
                defAct.endAngle = (359.95f);
                defAct.duration = progressRing.settings.turn.seconds;
                next = defAct;
            }
            else
            {
                progressRing.visible = true;
                // An indefinite ring grows to 1.35 while fading out over 1s, then RingTask runs.
                // This is wrapped by Actions.forever.
                ScaleToAction scale = Actions.scaleTo(1.35f,1.35f, 1.0f, Interpolation.pow2Out);
                Interpolation easing = Interpolation.fade;
                AlphaAction fade = Actions.action(AlphaAction.class);
                fade.end = 0f;
                fade.duration = 1f;
                fade.interpolation = easing;
                ParallelAction burst = Actions.parallel(scale,fade);
                        burst = Actions.sequence(burst, Actions.run(
                        new RingTask(progressRing)));
                next = Actions.forever(burst);
            }
            progressRing.addAction(next);
        }
        // A computer seat rolls at once, and a real player gets a clickable dice. Any other
        // controller type leaves the dice hidden.
        if (controller == ControllerType.COMPUTER)
        {

            dice.visible = true;
            dice.rollDice();
        }
        else if (controller == ControllerType.REAL)
        {
            dice.touchable = Actor.TOUCHABLE_ENABLED;
            dice.visible = true;
        }
    }
    @Override
    public float getHeight()
    {
        // With the 99 border and 97 avatar set in layoutWidgets, this is max(99, dice height).
        return Math.max(
                Math.max(borderImage.height,avatarImage.height),
                dice.getHeight());
    }
    @Override
    public float getWidth()
    {
        // Matches the 25-unit gap used in layoutWidgets; with the 99 border this is 124 plus the
        // dice width.
        return borderImage.width + 25f + dice.getWidth();
    }

    @Override
    public final void releaseResources()
    {
        // The pending dice reset is cancelled first so it cannot run listener or dice code after
        // teardown.
        if (delayedAction != null) delayedAction.cancel();

        UserPrefs disposer = scheduler;
        disposer.stop();
        disposer.dispose();
    }

    @Override
    public final void releaseAssets()
    {
        unloadAll();
    }

    @Override
    public void build()
    {
        Builder.build(this);
    }

    @Override public void finishLoading()
    {
        AssetUsers.finishLoading(this);
    }

    @Override public void unloadAll()
    {
        AssetUsers.unloadAll(this);
    }

    /**
     * Gives the AssetUsers helpers the messages list as this table's tracked asset paths.
     */
    @Override public ArrayList<String> getAssetPaths()
    {
        return messages;
    }

    @Override public void load(String file, Class type)
    {
        AssetUsers.load(this,file,type);
    }

    @Override public void loadWithParameters(String s, Class type, AssetLoaderParameters parameters)
    {

        AssetUsers.loadWithParameters(this,s, type,
                parameters);
    }

    @Override public Object getAsset(String path)
    {
        return AssetUsers.getAsset(this,path);
    }

    @Override public boolean isLoaded(String path)
    {
        return AssetUsers.isLoaded(this,path);
    }

    @Override public AssetManager getAssets()
    {
        return AssetUsers.getAssets(this);
    }

    // <editor-fold defaultstate="collapsed" desc="Disposing">
    @Override
    public final void dispose()
    {
        // Clears state references only; widgets and the pieces array are cleared in detachActions.
        seat = null;
        delayedAction = null;
        controller = null;
        scheduler = null;
        pieces = null;
        atlas = null;
        config = null;
        listener = null;
        messages = null;
    }

    @Override
    public final void detachActions()
    {
        avatarImage = null;
        scoreLabel = null;
        progressRing = null;
        dice = null;
        borderImage = null;
        game = null;

        // Clears the shared board array in place. pieces must still be non-null here, so this must
        // run before dispose.
        Arrays.fill(pieces,null);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Construction">
    @Override
    public boolean addListener(EventListener listener)
    {
        // Listeners added to the table go to the border image, so clicks register on the profile
        // picture area.
        return borderImage.addListener(listener);
    }

    @Override
    public void createElements()
    {
        String n;
        // The local human on the first seat takes the avatar name saved in scheduler. COMPUTER and
        // LOCAL seats use stored or configured names, and every other case falls back to
        // "avatar_1".
        if(seat == Seat.FIRST && controller == ControllerType.REAL)
        {
            n =  scheduler.getAvatar();
            avatarImage = new Image(
                    atlas.findRegion(n));
        }
        else if(config.mode == GameMode.COMPUTER || config.mode == GameMode.LOCAL)
        {
            switch (seat)
            {
                case FIRST:
                    n = ((AndroidPreferences) Gdx.app.getPreferences("Ludo Star")).sharedPrefs.getString("vNSqsRMFVGfpqlRtzrlO", "avatar_1");
                    break;
                case SECOND:
                    // Column 1 of an avatar row or player entry is the region name, while the
                    // constructor used column 0 for the display name.
                    n = config.mode == GameMode.COMPUTER ? AvatarNames.avatars[config.random.nextInt(AvatarNames.avatars.length)][1] : config.playerNames[1][1];
                    break;
                case THIRD:
                    n = config.mode == GameMode.COMPUTER ? AvatarNames.avatars[config.random.nextInt(AvatarNames.avatars.length)][1] : config.playerNames[2][1];
                    break;
                case FOURTH:
                    n = config.mode == GameMode.COMPUTER ? AvatarNames.avatars[config.random.nextInt(AvatarNames.avatars.length)][1] : config.playerNames[3][1];
                    break;
                default:
                    n = "";
                    break;
            }
            avatarImage = new Image(
                    atlas.findRegion(n));
        }
        else avatarImage = new Image(
                atlas.findRegion("avatar_1"));

        borderImage = new Image(
                atlas.findRegion("profile_border"));
        // The ring takes the controller, and its mode later decides which animation endTurn runs.
        progressRing = new TurnRing(controller);
        scoreLabel = new TextLabel(playerName,null,"gro_bold_25.ttf");
        dice = new DiceScreen();
        // The holders link the dice and each piece back to this table; PieceTask reaches the table
        // through piece.gameHolder.
        dice.holder = new GameHolder(this,0);
    }

    @Override
    public void initAssets()
    {
        group.addActor(avatarImage);
        group.addActor(borderImage);
        group.addActor(scoreLabel);
        // The dice is a direct child of the table, outside group, so it is placed in the table's
        // coordinates. The origins set on group in layoutWidgets do not apply to it.
        addActor(dice);
        group.addActor(progressRing);
        addActor(group);

        // The ring stays hidden until endTurn starts a turn.
        progressRing.visible = false;
    }


    @Override
    public void addEffects()
    {
        dice.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // Undoes the turn animation before rolling: the INDEFINITE burst leaves scale and
                // alpha changed, and the DEFINITE sweep leaves a partial angle.
                progressRing.visible = false;
                progressRing.clearActions();
                if(progressRing.mode == TurnRing.Mode.INDEFINITE)
                {
                    progressRing.setScale(1f);
                    progressRing.color.a = 1f;
                }
                else if(progressRing.mode == TurnRing.Mode.DEFINITE)
                {
                    RingShape shape = progressRing.shape;
                    // Marks the shape dirty only when the angle actually changes, so an unchanged
                    // ring is not rebuilt.
                    if ( shape.sweepAngle!= 359.95f)
                    {
                        shape.sweepAngle = 359.95f;
                        shape.dirty = true;
                    }
                }

                dice.rollDice();
                // Disabled right after rolling so a second click cannot roll again in the same
                // turn.
                dice.touchable = Actor.TOUCHABLE_DISABLED;
            }
        });
        if (pieces != null)
        {
            for (Piece piece : pieces)
            {
                piece.addListener(new ClickListener()
                {

                    @Override public void clicked(InputEvent event, float x, float y)
                    {
                        // The listener hears of the touch and the start of movement before
                        // movePiece freezes the pieces and queues the animation.
                        listener.onPieceTouched(GameTable.this, piece);
                        listener.onPieceMoving(GameTable.this, piece);

                        // Uses the value from the last roll; movePiece itself decides whether that
                        // value allows the move.
                        movePiece(piece, dice.diceValue);
                    }

                });
                piece.gameHolder = new GameHolder(this,1);
            }
        }
    }

    @Override
    public void layoutWidgets()
    {
        // The 97 avatar placed 1 unit inside the 99 border leaves an even 1-unit frame on each
        // side.
        avatarImage.setSize(97f, 97f);
        borderImage.setSize(99f, 99f);
        boolean forSelf = config.mode == GameMode.LOCAL;
        // The label is capped at 50 units wider than the border, so at most 149 with the 99
        // border.
        float maxWidth = Math.min(scoreLabel.width,
                borderImage.width + 50f);
        switch (seat)
        {
            case FIRST:
                borderImage.setPosition(0f, 0f);
                avatarImage.setPosition(1f, 1f);
                dice.setPosition(
                        borderImage.x + borderImage.width + 25f,
                        borderImage.y + (borderImage.height - dice.getHeight()) / 2f
                );
                break;
            case SECOND:
                // Raising the border by the label height leaves room for the name, which is placed
                // under the border below.
                borderImage.setPosition(0f, scoreLabel.height);
                avatarImage.setPosition(1f, borderImage.y + 1f);
                if(forSelf) {
                    dice.setPosition(
                            borderImage.x + scoreLabel.height + borderImage.width + 25f,
                            borderImage.y - scoreLabel.height + (borderImage.width - dice.getHeight()) / 2f
                    );
                    // 49.5 is half of the 99 border, so group turns and scales about the profile
                    // picture's centre in LOCAL mode.
                    group.originX = 49.5f;
                    group.originY = 49.5f;
                }
                else
                    dice.setPosition(
                        borderImage.x + borderImage.width + 25f,
                        borderImage.y + (borderImage.width - dice.getHeight()) / 2f
                    );
                break;
            case THIRD:
                // The third and fourth seats put the dice on the left, so the border is pushed
                // right by the dice width plus a 27-unit gap.
                borderImage.setPosition(dice.getWidth() + 25f + 2f, scoreLabel.height + 5f);
                avatarImage.setPosition(borderImage.x + 1f, borderImage.y + 1f);
                if(forSelf) {
                    dice.setPosition(
                            borderImage.x - borderImage.width - 25f,
                            borderImage.y + (borderImage.height - dice.getHeight()) / 2f - scoreLabel.height -5f
                    );
                    group.originX = 170f;
                    group.originY = 70f;
                } else
                    dice.setPosition(
                            borderImage.x - borderImage.width - 25f,
                            borderImage.y + (borderImage.height - dice.getHeight()) / 2f
                    );
                break;
            case FOURTH:
                borderImage.setPosition(dice.getWidth() + 25f + 2f, 0f);
                avatarImage.setPosition(borderImage.x + 1f, 1f);
                if(forSelf) {
                    dice.setPosition(
                            borderImage.x - scoreLabel.height - borderImage.width - 25f,
                            borderImage.y + (borderImage.width - dice.getHeight()) / 2f
                    );
                    group.originX = 152f;
                    group.originY = 32f;
                }else {
                    dice.setPosition(
                            borderImage.x - borderImage.width - 25f,
                            borderImage.y + (borderImage.height - dice.getHeight()) / 2f
                    );
                }
                break;
        }
        scoreLabel.setWidth(maxWidth);
        // Centres the label under the border. Example: a 149-wide label gives x = border.x - 25.
        scoreLabel.setX(
                borderImage.x + (borderImage.width - maxWidth) / 2f
        );
        // The label sits 5 units below the border's bottom edge.
        scoreLabel.setY(borderImage.y - scoreLabel.height - 5f);
        scoreLabel.refresh = true;
        {
            long value = scoreLabel.value;
            if (value != Long.MIN_VALUE)
            {
                if (value != value)
                {
                    scoreLabel.setText(String.valueOf(value));
                    scoreLabel.value = value;
                }
            }
            else scoreLabel.setText(scoreLabel.text);
        }
        // The ring shares the border's origin so it draws over the profile picture.
        progressRing.setPosition(borderImage.x, borderImage.y);
        dice.setTouchable(Actor.TOUCHABLE_ENABLED);
        {
            int renderingIndex = seat.layer;
            // Only LOCAL games reorder the group by the seat's layer.
            if (forSelf) group.setZIndex(renderingIndex);
        }
        // Touch is enabled but the dice stays hidden until endTurn shows it.
        dice.visible = false;
    }
    // </editor-fold>

}
