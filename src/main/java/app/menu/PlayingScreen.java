/*
 * Runs a board match on screen. createActors builds the board and the seat tables for the
 * session's player count, layoutActors stacks one seat row below the board and one above it, and
 * onLoaded schedules the first turn for the first seat. Turns loop between startTurn, which may
 * schedule a reminder notification and vibrate, and resolveTurn, which the shared TurnListener
 * calls when a move ends or no move exists. resolveTurn records finishers in the GameSession
 * ranking, draws rank badges on the board, and then either passes the turn to the next unfinished
 * seat or shows the result screen. All of these methods share the session object and the seat
 * fields, so releaseResources has to run while matchState and animator are still set.
 */
package app.menu;

import android.os.Build;
import android.os.VibrationEffect;

import app.screen.BaseScreen;

import ui.Image;

import com.nido.ludostar.AndroidLauncher;

import nav.ScreenNavigator;

import app.dialog.ExitDialog;
import app.dialog.ResultScreen;
import app.dialog.SettingsScreen;

import game.screen.BoardScreen;
import game.screen.GameTable;
import game.screen.Piece;

import input.GameInputHandler;
import controllers.ScreenController;

import graphics.TextureRegion;
import graphics.TextureAtlas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import lifecycle.ScreenHelper;
import lifecycle.DisposeCallback;

import listeners.TurnListener;

import game.PlayerCount;
import model.GameMode;
import model.GameSession;
import model.Seat;

import notifications.Notifier;

import storage.UserPrefs;

import labels.TextLabel;

import app.ui.screens.MenuScreen;

import math.GridPoint2;

/**
 * The main gameplay screen. Owns the board, the seat layout and the turn and
 * win/lose flow (via {@link GameSession}).
 */
public class PlayingScreen extends BaseScreen implements DisposeCallback {

    /**
     * Pending first-turn task from onLoaded; it is cancelled and replaced if onLoaded runs again,
     * and cancelled in releaseResources.
     */
    public utils.Timer.Task scheduledAction;
    /**
     * A java.util.Timer holding at most one pending turn reminder; startTurn cancels it before
     * scheduling a new one, so reminders from earlier turns do not pile up.
     */
    public Timer turnTimer;
    /**
     * Session singleton shared by all turn logic: currentSeat says whose turn it is, and the
     * ranking array collects seats in finishing order.
     */
    public GameSession matchState;
    /**
     * Player count cached from the session; it decides which seats exist, how long the ranking is
     * and the turn order.
     */
    public PlayerCount playerConfig;

    public MenuScreen backButton;
    public TextLabel winningsLabel;
    public MenuScreen settingsButton;
    public BoardScreen board;
    /**
     * First and third seats always exist; second only with more than two players and fourth only
     * with four, so both may be null. Layout puts first bottom-left, second top-left, third
     * top-right and fourth bottom-right.
     */
    public GameTable firstSeat;
    public GameTable thirdSeat;
    public GameTable secondSeat;
    public GameTable fourthSeat;

    /**
     * Its preferences hold the two boolean switches that startTurn reads for reminders and
     * vibration; it is stopped and disposed in releaseResources.
     */
    public UserPrefs animator;
    public SettingsScreen settingsMenu;
    public ExitDialog quitDialog;
    public ResultScreen resultScreen;

    public PlayingScreen() {
        super(null);
        // Reads the session singleton once; later methods use this cached reference and the player
        // count taken from it.
        this.playerConfig = (this.matchState = GameSession.getInstance()).playerCount;
        this.animator = new UserPrefs(15);
    }

    @Override
    public void createActors() {
        // The back and settings buttons are built from regions of the atlas that getAtlas returns.
        TextureAtlas.AtlasRegion winRegion = atlas.findRegion("btn_back");
        uiutils.TextureRegionDrawable backBg = new uiutils.TextureRegionDrawable(winRegion);
        this.backButton = new MenuScreen(backBg);

        // The winnings label exists only in online and friend matches, which is why bindListeners,
        // addActors and layoutActors all null-check it; its text starts as 0.
        if (this.matchState.mode == GameMode.ONLINE || this.matchState.mode == GameMode.FRIEND) {
            graphics.NinePatch labelFont = atlas.createPatch("lbl_winning_amount");
            String labelText = String.valueOf(0L);
            uiutils.NinePatchDrawable winLabelStyle = new uiutils.NinePatchDrawable(labelFont);
            this.winningsLabel = new TextLabel(labelText, winLabelStyle, null);
            this.winningsLabel.setSize(260.0f, 72.0f);
        }

        TextureAtlas.AtlasRegion settingsButtonRegion = atlas.findRegion("btn_settings");
        this.settingsButton = new MenuScreen(new uiutils.TextureRegionDrawable(settingsButtonRegion));

        this.board = new BoardScreen();

        // One listener instance is shared by every seat; after each move it decides whether the
        // same seat plays again or the turn passes on.
        TurnListener turnListener = new TurnListener(4) {
            @Override
            public final void onMoveFinished(GameTable seat, Piece piece) {
                // An extra turn leaves currentSeat unchanged and restarts it. A finished seat
                // passes the turn even with extra turns left, so that resolveTurn can rank it.
                if (seat.hasExtraTurns() && !seat.isFinished()) {
                    PlayingScreen.this.startTurn();
                } else {
                    PlayingScreen.resolveTurnFor(PlayingScreen.this);
                }
                // After the move, null is passed because no piece is in motion; during a move, the
                // moving piece is passed instead.
                PlayingScreen.this.board.nudgeOverlappingPieces(null);
                PlayingScreen.this.board.sortPieces();
            }

            @Override
            public final void onPieceMoving(GameTable seat, Piece piece) {
                PlayingScreen.this.board.nudgeOverlappingPieces(piece);
                PlayingScreen.this.board.sortPieces();
            }

            @Override
            public final void onNoMove() {
                // With no legal move the turn passes straight on, with no extra-turn check.
                PlayingScreen.resolveTurnFor(PlayingScreen.this);
            }

            @Override
            public final void onPieceTouched(GameTable seat, Piece piece) {
            }
        };

        this.firstSeat = new GameTable(Seat.FIRST, this.board);
        this.firstSeat.listener = turnListener;

        this.thirdSeat = new GameTable(Seat.THIRD, this.board);
        this.thirdSeat.listener = turnListener;

        // The ranking length matches the player count (two, three or four slots), and each slot
        // stays null until a seat finishes; resolveTurn treats null slots as unfilled ranks.
        if (this.playerConfig.playerCount > 2) {
            this.secondSeat = new GameTable(Seat.SECOND, this.board);
            this.secondSeat.listener = turnListener;
            this.matchState.ranking = new GameTable[] {null, null, null};

            if (this.playerConfig.playerCount == 4) {
                this.fourthSeat = new GameTable(Seat.FOURTH, this.board);
                this.fourthSeat.listener = turnListener;
                this.matchState.ranking = new GameTable[] {null, null, null, null};
            }
        } else {
            this.matchState.ranking = new GameTable[] {null, null};
        }

        // Against the computer, every seat except the first gets a PlayerList built from that
        // seat's pieces on the board; the first seat gets none.
        if (this.matchState.mode == GameMode.COMPUTER) {
            ArrayList<Piece> thirdPieces = this.board.getOpponentPieces(Seat.THIRD);
            this.thirdSeat.playerCard = new app.dispatch.PlayerList(thirdPieces);

            if (this.playerConfig.playerCount > 2) {
                ArrayList<Piece> secondPieces = this.board.getOpponentPieces(Seat.SECOND);
                this.secondSeat.playerCard = new app.dispatch.PlayerList(secondPieces);

                if (this.playerConfig.playerCount == 4) {
                    ArrayList<Piece> fourthPieces = this.board.getOpponentPieces(Seat.FOURTH);
                    this.fourthSeat.playerCard = new app.dispatch.PlayerList(fourthPieces);
                }
            }
        }
    }

    /**
     * Returns the playing atlas from the asset manager, which must already have it loaded under
     * this path.
     */
    @Override
    public TextureAtlas getAtlas() {
        return getAssetManager()
                        .get(
                                "textures/playing/playing.atlas",
                                TextureAtlas.class);
    }

    @Override
    public void bindListeners() {
        // Back clicks go through the same overlay handling as the device back key.
        this.backButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                    PlayingScreen.this.onBackPressed();
                }
            });

        if (this.winningsLabel != null)
            this.winningsLabel.addListener(new uiutils.ClickListener() {
                @Override
                public void clicked(scene.InputEvent event, float x, float y) {}
            });

        this.settingsButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                    // The settings menu is created lazily once and then reused; the parent check
                    // stops a second show while it is already on screen.
                    if (PlayingScreen.this.settingsMenu == null)
                        PlayingScreen.this.settingsMenu = new SettingsScreen(PlayingScreen.this);
                    if (PlayingScreen.this.settingsMenu.parent == null)
                        PlayingScreen.this.settingsMenu.show2();
                }
            });

        uiutils.ClickListener ph = new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {}
        };
        this.firstSeat.borderImage.addListener(ph);

        if (this.secondSeat != null) {
            uiutils.ClickListener ph2 = new uiutils.ClickListener() {
                @Override
                public void clicked(scene.InputEvent event, float x, float y) {}
            };
            this.secondSeat.borderImage.addListener(ph2);
        }

        uiutils.ClickListener ph3 = new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {}
        };
        this.thirdSeat.borderImage.addListener(ph3);

        if (this.fourthSeat != null) {
            uiutils.ClickListener ph4 = new uiutils.ClickListener() {
                @Override
                public void clicked(scene.InputEvent event, float x, float y) {}
            };
            this.fourthSeat.borderImage.addListener(ph4);
        }
    }

    @Override
    public void addActors() {
        addActor(this.backButton);

        if (this.winningsLabel != null) addActor(this.winningsLabel);

        addActor(this.settingsButton);
        addActor(this.board);
        addActor(this.firstSeat);
        addActor(this.thirdSeat);

        // Seats are added under the same conditions under which createActors built them, so a null
        // seat is never added.
        if (this.playerConfig.playerCount > 2) {
            addActor(this.secondSeat);

            if (this.playerConfig.playerCount == 4) addActor(this.fourthSeat);
        }
    }

    @Override
    public void layoutActors() {
        // The button row sits 96 below the stage top, with a 12 margin at the sides.
        float SCREEN_MARGIN = 12.0f;
        float TOP_ROW = 96.0f;

        this.backButton.setPosition(SCREEN_MARGIN, getStageHeight() - TOP_ROW);

        if (this.winningsLabel != null) {
            this.winningsLabel.setPosition(centerX(this.winningsLabel), getStageHeight() - TOP_ROW);
        }

        this.settingsButton.setPosition(
                getStageWidth() - this.settingsButton.width - SCREEN_MARGIN, getStageHeight() - TOP_ROW);

        float SEAT_GAP = 51.0f;

        // Bottom row (first and fourth seats) and top row (second and third) heights, taking the
        // taller seat of each pair when both exist.
        float seatH1 =
                this.fourthSeat != null
                        ? Math.max(this.firstSeat.getHeight(), this.fourthSeat.getHeight())
                        : this.firstSeat.getHeight();
        float seatH2 =
                this.secondSeat != null
                        ? Math.max(this.secondSeat.getHeight(), this.thirdSeat.getHeight())
                        : this.thirdSeat.getHeight();

        // bH, computed next, is the y of the bottom seat row: the height left under the button row
        // after the board, both seat rows and the gaps is halved, which roughly centres the stack.
        // Example: a stage 1920 high with rows 150 high gives (1920-96-760-150-150+4-10-2)/2-2 =
        // 376.
        float GAP = -4.0f;
        float BOARD_GAP = 10.0f;

        // the board is 725 wide and 760 high
        float bH =
                (getStageHeight() - TOP_ROW -
                                760.0f -
                                seatH1 -
                                seatH2 -
                                GAP -
                                BOARD_GAP -
                                2.0f) /
                        2.0f - 2.0f;

        // The board must be centred horizontally first, because every seat x is derived from
        // board.x.
        this.board.setX(centerX(this.board));

        // Left seats are inset 51 from the board's left edge; right seats end 51 inside its right
        // edge at board.x + 725.
        this.firstSeat.setPosition(this.board.x + SEAT_GAP, bH);

        // The board rests on the first seat and overlaps it by 4 because GAP is negative; in the
        // example it lands at 150+376-4 = 522, and the top row at 522+760+10 = 1292.
        this.board.setY(this.firstSeat.getHeight() + bH + GAP);

        this.thirdSeat.setPosition(
                this.board.x + 725.0f - this.thirdSeat.getWidth() - SEAT_GAP,
                this.board.y + 760.0f + BOARD_GAP);

        if (this.playerConfig.playerCount > 2) {
            this.secondSeat.setPosition(this.board.x + SEAT_GAP, this.board.y + 760.0f + BOARD_GAP);

            if (this.playerConfig.playerCount == 4) {
                this.fourthSeat.setPosition(this.board.x + 725.0f - this.fourthSeat.getWidth() - SEAT_GAP, bH);
            }
        }
    }

    @Override
    public ScreenController createController() {
        return new GameInputHandler();
    }

    /**
     * After this the seat fields are null, and resolveTurn and startTurn dereference them without
     * checks.
     */
    @Override
    public final void clearActors() {
        this.backButton = null;
        this.winningsLabel = null;
        this.settingsButton = null;
        this.board = null;
        this.firstSeat = null;
        this.secondSeat = null;
        this.thirdSeat = null;
        this.fourthSeat = null;

        if (this.settingsMenu != null && this.settingsMenu.parent == null) {
            this.settingsMenu.onAppear();
        }

        if (this.quitDialog != null && this.quitDialog.parent == null) {
            this.quitDialog.onAppear();
        }
    }

    @Override
    public final void clearState() {
        this.scheduledAction = null;
        this.turnTimer = null;
        this.matchState = null;
        this.animator = null;
        this.playerConfig = null;
    }

    @Override
    public final void releaseResources() {
        // Both pending timers are cancelled so that neither fires a first turn or a reminder for
        // this screen once it is released.
        if (this.scheduledAction != null) this.scheduledAction.cancel();

        if (this.turnTimer != null) this.turnTimer.cancel();

        // matchState and animator are used here without null checks, so this must run before
        // clearState nulls them.
        this.matchState.reset();
        this.matchState.clear();
        this.animator.stop();
        this.animator.dispose();
    }

    @Override
    public void onLoaded() {
        // Cancelling first keeps only one first-turn task pending if the screen loads again.
        if (this.scheduledAction != null) this.scheduledAction.cancel();

        this.scheduledAction =
                new utils.Timer.Task() {
                    @Override
                    public void run() {
                            // Every match opens with the first seat, after the session's
                            // firstTurnDelay.
                            PlayingScreen.this.matchState.currentSeat = Seat.FIRST;
                            PlayingScreen.this.startTurn();
                        }
                };
        utils.Timer.schedule(
                this.scheduledAction,
                this.matchState.timing.firstTurnDelay);
    }

    /**
     * Entry point that the turn listener uses; it only forwards to resolveTurn.
     */
    public static void resolveTurnFor(PlayingScreen screen) {
        screen.resolveTurn();
    }

    /**
     * Runs after a seat's move ends without an extra turn, or when the seat has no move. It ranks
     * the current seat if it has just finished, decides whether the match is over and draws rank
     * badges. It then shows the result screen or advances currentSeat, recursing while the next
     * seat has already finished.
     */
    private void resolveTurn() {
        Seat
                nextPlayer =
                        Seat.FIRST,
                second =
                        Seat.SECOND,
                third =
                        Seat.THIRD,
                fourth =
                        Seat.FOURTH;
        GameMode
                local =
                        GameMode.COMPUTER;
        int playerCount = this.playerConfig.playerCount;
        Seat current = this.matchState.currentSeat;

        // Collects seats still in play. A seat is ranked only when it is finished and it is also
        // its turn, so a finish is recorded on the turn of the seat that moved.
        ArrayList<GameTable> remaining = new ArrayList<>(playerCount);

        boolean fourthFinished = true;
        boolean thirdFinished = true;
        // case 4 has no break and falls through into case 3, so the third and second seats are
        // checked too. Along the way fourthFinished becomes a flag meaning that every seat other
        // than the first has finished.
        switch (playerCount) {
            case 4:
                fourthFinished = this.fourthSeat.isFinished();
                if (fourthFinished && current == fourth) {
                    this.matchState.addFinisher(this.fourthSeat);
                } else {
                    remaining.add(this.fourthSeat);
                }

            case 3:
                thirdFinished = this.thirdSeat.isFinished();
                if (thirdFinished && current == third) {
                    this.matchState.addFinisher(this.thirdSeat);
                } else {
                    remaining.add(this.thirdSeat);
                }

                fourthFinished &= thirdFinished;

                // thirdFinished is reused here to hold the second seat's state.
                thirdFinished = this.secondSeat.isFinished();
                if (thirdFinished && current == second) {
                    this.matchState.addFinisher(this.secondSeat);
                } else {
                    remaining.add(this.secondSeat);
                }

                fourthFinished &= thirdFinished;
                break;

            case 2:
                fourthFinished = this.thirdSeat.isFinished();
                if (fourthFinished && current == third) {
                    this.matchState.addFinisher(this.thirdSeat);
                } else {
                    remaining.add(this.thirdSeat);
                }
                break;

            default:
                break;
        }

        // Seats that already hold a rank leave the list; removing a null slot matches nothing,
        // because the list holds only seat objects.
        for (GameTable gt : this.matchState.ranking) {
            remaining.remove(gt);
        }

        // The first seat goes last, so the list order is fourth, third, second, first, and the
        // computer branch below hands leftover ranks out in that order.
        remaining.add(this.firstSeat);

        boolean gameOver;
        boolean firstFinished = this.firstSeat.isFinished();
        updateRanks:
        {
            if (firstFinished && current == nextPlayer) {
                this.matchState.addFinisher(this.firstSeat);
                remaining.remove(this.firstSeat);

                // Against the computer the match ends once the first seat is done;
                // the other seats fill the empty ranks in order.
                if (this.matchState.mode == local && this.firstSeat.isFinished()) {
                    // Each null slot seen makes one seat be taken from the head of remaining and
                    // passed to addFinisher, so the computer seats fill the remaining ranks
                    // without finishing their games.
                    for (GameTable gt : this.matchState.ranking) {
                        if (gt == null) {
                            this.matchState.addFinisher(remaining.remove(0));
                        }
                    }
                    gameOver = true;
                    break updateRanks;
                }
            }

            // The match ends when the first seat and every other seat have finished, or below,
            // when only one seat is left unranked.
            gameOver = fourthFinished & firstFinished;

            // Drops from remaining one occurrence of each seat that now holds a rank.
            for (GameTable gt : this.matchState.ranking) {
                Iterator<GameTable> it = remaining.iterator();
                while (it.hasNext()) {
                    if (gt == it.next()) {
                        it.remove();
                        break;
                    }
                }
            }

            // A single unranked seat takes the last rank and ends the match. Example: three
            // players with first and second ranked leave only third, which is ranked last.
            if (remaining.size() == 1) {
                this.matchState.addFinisher(remaining.remove(0));
                gameOver = true;
            }

            // Badges come from the board's own ranking array, in rank order, and drawing stops at
            // the first empty slot.
            GameTable[] results = this.board.gameSetup.ranking;
            if (results != null && results.length > 0) {
                int rank = 0;

                for (GameTable gt : results) {
                    if (gt == null) break;

                    String name;
                    GridPoint2 size;
                    float startX;
                    float startY;
                    scene.Actor crown;

                    // Rank 0 gets a larger 85x85 crown, offset (65, 85) from its home area, and
                    // the text "Winner..."; other ranks use 69x69 at (75, 95), and ranks 2 and 3
                    // both read "Lost".
                    if (rank == 0) {
                        startX = 65.0f;
                        startY = 85.0f;
                        size = new GridPoint2(85, 85);
                        name = "Winner...";
                        crown = new Image(this.board.atlas.findRegion("first_place"));
                    } else {
                        startX = 75.0f;
                        startY = 95.0f;
                        size = new GridPoint2(69, 69);

                        if (rank == 1) {
                            crown = new Image(this.board.atlas.findRegion("second_place"));
                            name = "Runner Up";
                        } else if (rank == 2) {
                            crown = new Image(this.board.atlas.findRegion("third_place"));
                            name = "Lost";
                        } else {
                            crown = new Image(this.board.atlas.findRegion("fourth_place"));
                            name = "Lost";
                        }
                    }

                    scene.Actor seatAnchor;
                    // The seat-to-corner mapping matches layoutActors; any seat other than first,
                    // second or third, that is fourth, uses the bottom-right mask.
                    switch (gt.seat) {
                        case FIRST:
                            seatAnchor = this.board.homeMaskBottomLeft;
                            break;
                        case SECOND:
                            seatAnchor = this.board.homeMaskTopLeft;
                            break;
                        case THIRD:
                            seatAnchor = this.board.homeMaskTopRight;
                            break;
                        default:
                            seatAnchor = this.board.homeMaskBottomRight;
                            break;
                    }

                    // a home area is decorated only while it is not shown yet
                    if (seatAnchor.parent == null) {
                        // The crown is placed relative to the home mask, and the label below is
                        // centred horizontally on the mask, directly under the crown.
                        float crownY = seatAnchor.y + startY;
                        crown.setPosition(seatAnchor.x + startX, crownY);
                        crown.setSize(size.x, size.y);

                        crown.setOrigin(1);

                        this.board.addActor(seatAnchor);
                        this.board.addActor(crown);

                        TextLabel rankLabel = new TextLabel(name, null, "gro_bold_25.ttf");
                        rankLabel.setX(
                                (seatAnchor.width - rankLabel.width) / 2.0f + seatAnchor.x);
                        rankLabel.setY(crown.y - rankLabel.height);

                        // The winner's label is tinted orange and every other rank mid grey; clamp
                        // keeps each component within 0 to 1.
                        if (rank == 0) {
                            graphics.Color color = rankLabel.color;
                            color.r = 1.0f;
                            color.g = 0.40392157f;
                            color.b = 0.0f;
                            color.a = 1.0f;
                            color.clamp();
                        } else {
                            graphics.Color color = rankLabel.color;
                            color.r = 0.5882353f;
                            color.g = 0.5882353f;
                            color.b = 0.5882353f;
                            color.a = 1.0f;
                            color.clamp();
                        }

                        this.board.addActor(rankLabel);

                        // Only the first two ranks get flags. The right flag reuses the left
                        // region mirrored horizontally; both sit 10 below the crown's y and hang
                        // 10 past the mask on each side.
                        if (rank < 2) {
                            TextureAtlas.AtlasRegion celebAtlas = this.board.atlas.findRegion("celeb_big_left");
                            scene.Actor leftFlag = new Image(celebAtlas);
                            TextureRegion flippedRegion = new TextureRegion(celebAtlas);
                            flippedRegion.flip(true, false);
                            scene.Actor rightFlag = new Image(flippedRegion);

                            leftFlag.setSize(97.0f, 98.0f);
                            rightFlag.setSize(97.0f, 98.0f);

                            leftFlag.setOrigin(12);
                            rightFlag.setOrigin(12);

                            leftFlag.setPosition(seatAnchor.x - 10.0f, crown.y - 10.0f);
                            rightFlag.setPosition(
                                            seatAnchor.x +
                                                    seatAnchor.width -
                                                    rightFlag.width +
                                                    10.0f,
                                            leftFlag.y);

                            this.board.addActor(leftFlag);
                            this.board.addActor(rightFlag);
                        }
                    }

                    // rank counts every ranked seat, including those whose home area was already
                    // decorated, so later seats keep the correct rank.
                    rank++;
                }
            }
        }

        if (gameOver) {
            // A result screen already on stage is dismissed before a new one replaces it.
            if (this.resultScreen != null && this.resultScreen.parent != null) {
                this.resultScreen.dismiss();
            }

            GameTable[] winners = this.matchState.ranking;
            this.resultScreen =
                    new ResultScreen(
                            this, winners.length, winners[0] == this.firstSeat && this.matchState.mode == local);
            this.resultScreen.adListener = new MenuListener(this, 0);
            this.resultScreen.show2();
        } else {
            // Two players alternate first and third; three play first, second, third; four play
            // first, second, third, fourth. Any other current seat wraps back to first.
            Seat was = this.matchState.currentSeat;
            switch (playerCount) {
                case 2:
                    nextPlayer = was == nextPlayer ? third : nextPlayer;
                    break;

                case 3:
                    nextPlayer =
                            was == nextPlayer ? second : (was == second ? third : nextPlayer);
                    break;

                default:
                    if (was == nextPlayer) {
                        nextPlayer = second;
                    } else if (was == second) {
                        nextPlayer = third;
                    } else if (was == third) {
                        nextPlayer = fourth;
                    }
            }

            this.matchState.currentSeat = nextPlayer;

            // fourthFinished is reused here to say whether the new current seat has already
            // finished.
            switch (this.matchState.currentSeat) {
                case THIRD:
                    fourthFinished = this.thirdSeat.isFinished();
                    break;
                    case SECOND:
                        fourthFinished = this.secondSeat.isFinished();
                        break;
                case FIRST:
                    fourthFinished = this.firstSeat.isFinished();
                    break;
                case FOURTH:
                    fourthFinished = this.fourthSeat.isFinished();
                    break;
                default:
                    fourthFinished = false;
            }

            // A finished seat is skipped by resolving again with it as the current seat; the
            // recursion ends once an unfinished seat gets the turn or the match is over.
            if (fourthFinished) {
                this.resolveTurn();
            } else {
                this.startTurn();
            }
        }
    }

    /**
     * Starts the turn of matchState.currentSeat by calling endTurn on that seat's table, then
     * applies a reminder and a vibration, each governed by a boolean preference that defaults to
     * true.
     */
    public final void startTurn() {
        Seat
                actorSeat =
                        Seat.FIRST;

        switch (this.matchState.currentSeat) {
            case THIRD:
                    this.thirdSeat.endTurn();
                    break;
                case SECOND:
                        this.secondSeat.endTurn();
                        break;
            case FIRST:
                    this.firstSeat.endTurn();
                    break;
            case FOURTH:
                    this.fourthSeat.endTurn();
                    break;
            default:
                break;
        }

        platform.AndroidPreferences keyPref = (platform.AndroidPreferences) this.animator.preferences;
        // With the first preference on and a notifier present, a reminder is scheduled after
        // timing.reminderDelay: for every seat in local mode, otherwise only on the first seat's
        // turn. In all other cases any pending reminder is cancelled.
        if (keyPref
                  .sharedPrefs.getBoolean("BBHrzeTADwYvwssVsfXx", true)) {
            Notifier displayHelper =
                    ((ScreenNavigator) core.Gdx.app.getApplicationListener())
                            .notifier;

            if (this.matchState.mode == GameMode.LOCAL) {
                if (displayHelper != null) {
                    // A cancelled java.util.Timer cannot schedule again, so a fresh Timer replaces
                    // it for each reminder.
                    if (this.turnTimer != null) this.turnTimer.cancel();

                    this.turnTimer = new Timer();
                    this.turnTimer.schedule(
                            new TimerTask() {
                                // Runs on the Timer's background thread, not on the render thread.
                                @Override
                                public void run() {
                                        ((AndroidLauncher) displayHelper).showNotification("Take turn", "Tap here to take turn!");
                                    }
                            },
                            this.matchState.timing.reminderDelay);
                }
            } else if (this.matchState.currentSeat == actorSeat) {
                if (displayHelper != null) {
                    if (this.turnTimer != null) this.turnTimer.cancel();

                    this.turnTimer = new Timer();
                    this.turnTimer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                        ((AndroidLauncher) displayHelper).showNotification("Take your turn", "Tap here to take your turn!");
                                    }
                            },
                            this.matchState.timing.reminderDelay);
                }
            } else if (this.turnTimer != null) {
                this.turnTimer.cancel();
            }
        } else if (this.turnTimer != null) {
            this.turnTimer.cancel();
        }

        // The second preference gates a 350 ms vibration, given in local mode or on the first
        // seat's turn.
        if (keyPref
                  .sharedPrefs.getBoolean(
                "OPNUgcYAXDCOrGAXtgFf", true)) {
            if (this.matchState.mode == GameMode.LOCAL
                    || this.matchState.currentSeat == actorSeat) {
                platform.AndroidInput hostActivity =
                        (platform.AndroidInput)
                                core.Gdx.input;

                // API 26 and above use VibrationEffect with the default amplitude; older versions
                // use vibrate(long) for the same 350 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    hostActivity.vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                    350, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    hostActivity.vibrator.vibrate(350);
                }
            }
        }
    }

    @Override
    public void onDisposed() {
        ScreenHelper.detach(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes whichever overlay is open, settings first and then the quit dialog. With
        // neither open it shows the quit dialog, unless the result screen is on stage, in which
        // case back does nothing.
        if (this.settingsMenu != null && this.settingsMenu.parent != null) {
            this.settingsMenu.dismiss();
        } else if (this.quitDialog != null && this.quitDialog.parent != null) {
            this.quitDialog.dismiss();
        } else if (this.resultScreen == null || this.resultScreen.parent == null) {
            this.showQuitDialog();
        }
    }

    public final void showQuitDialog() {
        // Created lazily on the first back press and reused afterwards.
        if (this.quitDialog == null) {
            this.quitDialog = new ExitDialog(this, new MenuListener(this, 1));
        }

        // A dialog whose parent field is already set counts as shown, so repeated back presses do not
        // open it twice.
        if (this.quitDialog.parent == null) this.quitDialog.show2();
    }
}
