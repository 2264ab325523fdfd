/*
 * Setup dialog for a local game, where the user picks two, three or four players, edits their
 * names and starts play. The chosen count is held in playerCount. Each count button sets it and
 * calls refreshPawnChoices, which greys the unselected buttons, disables unused name fields and
 * swaps the pawn icons beside them. The start button copies the count, the LOCAL mode and the
 * field texts into the shared GameSession instance, notifies the listener as a MenuCallback and
 * closes. initContent must run before createContent, which reads the store and atlas it loads.
 */
package app.dialog;

import scene.Actor;
import app.screen.BaseScreen;

import app.ui.screens.MenuScreen;

import uiutils.TextureRegionDrawable;

import platform.AndroidInput;

import fields.InputField;

import model.GameSession;
import model.GameMode;
import game.PlayerCount;

import graphics.TextureAtlas;

import labels.TextLabel;

import listeners.MenuCallback;

import storage.UserPrefs;

public class LocalSetupScreen extends DialogBase {
    public interface GameStartListener {}

    /**
     * Preference store, read only in createContent to prefill the first player's name.
     */
    public UserPrefs pawnImages;
    /**
     * Dashboard atlas fetched from the asset manager in initContent; every button and pawn image
     * is cut from it.
     */
    public TextureAtlas atlas3;
    /**
     * Starts at FOUR and is changed only by the three count buttons; dispose sets it to null,
     * after which refreshPawnChoices would throw.
     */
    public PlayerCount playerCount = PlayerCount.FOUR;
    /**
     * Stays null until set from outside. While null, the start button does nothing; once set, it
     * must be a MenuCallback because the start handler casts it.
     */
    public GameStartListener listener = null;

    public TextLabel selectPlayersLabel;
    public ui.Image bluePawnButton;
    public InputField player1Field;
    public ui.Image redPawnButton;
    public InputField player2Field;
    public ui.Image greenPawnButton;
    public InputField player3Field;
    public ui.Image yellowPawnButton;
    public InputField player4Field;
    public MenuScreen twoPlayersButton;
    public MenuScreen threePlayersButton;
    public MenuScreen fourPlayersButton;
    public MenuScreen startButton;

    public LocalSetupScreen(BaseScreen baseScreen)
    {
        super(baseScreen, "Local");
        refreshPawnChoices();
    }

    @Override
    public void dismiss() {
        ((AndroidInput) core.Gdx.input).setOnscreenKeyboardVisible(false);
        super.dismiss();
    }

    @Override
    public void initContent(Object... params) {
        pawnImages = new UserPrefs(15);
        atlas3 = getAssetManager().get("textures/dashboard/dashboard.atlas", TextureAtlas.class);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void createContent() {
        super.createContent();


        selectPlayersLabel = new TextLabel("Select Players :", null, "gro_bold_40.ttf");
        bluePawnButton = new ui.Image(atlas3.findRegion("blue_pawn"));
        redPawnButton = new ui.Image(atlas3.findRegion("red_pawn"));
        greenPawnButton = new ui.Image(atlas3.findRegion("green_pawn"));
        yellowPawnButton = new ui.Image(atlas3.findRegion("yellow_pawn"));

        // Only the first field is prefilled, from the stored player name; the others start with
        // fixed defaults, and every field is capped at 10 characters.
        player1Field = new InputField(pawnImages.getPlayerName(), "gro_bold_25.ttf");
        player1Field.messageText = "Enter name";
        player1Field.focusTraversal = true;
        player1Field.maxLength = 10;

        player2Field = new InputField("Player 2", "gro_bold_25.ttf");
        player2Field.messageText = "Player 2";
        player2Field.focusTraversal = true;
        player2Field.maxLength = 10;

        player3Field = new InputField("Player 3", "gro_bold_25.ttf");
        player3Field.messageText = "Player 3";
        player3Field.focusTraversal = true;
        player3Field.maxLength = 10;

        player4Field = new InputField("Player 4", "gro_bold_25.ttf");
        player4Field.messageText = "Player 4";
        player4Field.focusTraversal = true;
        player4Field.maxLength = 10;

        twoPlayersButton = new MenuScreen(atlas3.findRegion("two_players")); twoPlayersButton.initInput();
        threePlayersButton = new MenuScreen(atlas3.findRegion("three_players")); threePlayersButton.initInput();
        fourPlayersButton = new MenuScreen(atlas3.findRegion("four_players")); fourPlayersButton.initInput();
        startButton = new MenuScreen(atlas3.findRegion("game_start")); startButton.initInput();
    }

    @Override
    public void addActors() {
        super.addActors();

        addActor(selectPlayersLabel);
        addActor(player1Field);
        addActor(player2Field);
        addActor(player3Field);
        addActor(player4Field);
        addActor(bluePawnButton);
        addActor(redPawnButton);
        addActor(greenPawnButton);
        addActor(yellowPawnButton);
        addActor(threePlayersButton);
        addActor(twoPlayersButton);
        addActor(fourPlayersButton);
        addActor(startButton);
    }

    @Override
    public void addListeners() {
        super.addListeners();


        twoPlayersButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                // Each count button only records the new count and refreshes the visuals; nothing
                // is written to the session until start is pressed.
                playerCount = PlayerCount.TWO;
                refreshPawnChoices();
            }
        });

        threePlayersButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                playerCount = PlayerCount.THREE;
                refreshPawnChoices();
            }
        });

        fourPlayersButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                playerCount = PlayerCount.FOUR;
                refreshPawnChoices();
            }
        });

        startButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                // Without a listener the click is ignored and the dialog stays open.
                if (listener != null) {
                    GameSession gameData = GameSession.getInstance();
                    // The chained assignment stores the count in the session and keeps a local
                    // copy for the seat choice below.
                    PlayerCount count = gameData.playerCount = playerCount;
                    gameData.mode = GameMode.LOCAL;

                    // Each seat's name goes in column 0 of its row in playerNames.
                    gameData.playerNames[0][0] = player1Field.text;
                    gameData.playerNames[1][0] = player2Field.text;
                    // With two players the second name also fills the opposite seat
                    gameData.playerNames[2][0] = count == PlayerCount.TWO
                            ? player2Field.text : player3Field.text;
                    gameData.playerNames[3][0] = player4Field.text;

                    ((MenuCallback) listener).invoke();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void refresh() {
        super.refresh();

    }


    /**
     * Brings the buttons, fields and pawn icons in line with playerCount; the constructor and all
     * three count buttons call it. Worked example for TWO: n = 2, so only the two-player button
     * stays in colour, fields 3 and 4 become disabled and untouchable, the icon beside field 2
     * shows the green pawn, and the icons beside fields 3 and 4 turn grey.
     */
    public final void refreshPawnChoices() {
        // Any value other than 2, 3 or 4 matches no case below, so icons and touchability keep
        // their previous state.
        int n = playerCount.playerCount;
        twoPlayersButton.setGrayscale(n != 2);
        threePlayersButton.setGrayscale(n != 3);
        fourPlayersButton.setGrayscale(n != 4);

        // Each switch case sets touchability for both fields explicitly, so choosing a larger
        // count later re-enables fields that a smaller count had locked.
        player3Field.setDisabled(n < 3);
        player4Field.setDisabled(n < 4);

        switch (n) {
            case 2:
                // In a two-player game the second slot shows the green pawn instead of red; the
                // blue icon beside the first field is never changed by this method.
                redPawnButton.setDrawable(new TextureRegionDrawable(atlas3.findRegion("green_pawn")));
                yellowPawnButton.setDrawable(new TextureRegionDrawable(atlas3.findRegion("grey_pawn")));
                greenPawnButton.setDrawable(new TextureRegionDrawable(atlas3.findRegion("grey_pawn")));
                player4Field.touchable = Actor.TOUCHABLE_DISABLED;
                player3Field.touchable = Actor.TOUCHABLE_DISABLED;
                break;
            case 3:
                // Three players: red returns to the second slot and green to the third, and only
                // the fourth slot is greyed.
                redPawnButton.setDrawable(new TextureRegionDrawable(atlas3.findRegion("red_pawn")));
                yellowPawnButton.setDrawable(new TextureRegionDrawable(atlas3.findRegion("grey_pawn")));
                greenPawnButton.setDrawable(new TextureRegionDrawable(atlas3.findRegion("green_pawn")));
                player4Field.touchable = Actor.TOUCHABLE_DISABLED;
                player3Field.touchable = Actor.TOUCHABLE_ENABLED;
                break;
            case 4:
                redPawnButton.setDrawable(new TextureRegionDrawable(atlas3.findRegion("red_pawn")));
                yellowPawnButton.setDrawable(new TextureRegionDrawable(atlas3.findRegion("yellow_pawn")));
                greenPawnButton.setDrawable(new TextureRegionDrawable(atlas3.findRegion("green_pawn")));
                player4Field.touchable = Actor.TOUCHABLE_ENABLED;
                player3Field.touchable = Actor.TOUCHABLE_ENABLED;
                break;
        }
    }

    @Override
    public void layoutContent() {
        super.layoutContent();

        float screenCenteredX = width / 2f;

        // Everything below is positioned from this label's y, so moving the label shifts the whole
        // form.
        selectPlayersLabel.setPosition(screenCenteredX - selectPlayersLabel.width / 2, height - 200);

        float labelY = selectPlayersLabel.y;
        float slotWidth = 215;
        float slotHeight = 48;
        float slotGap = 15;
        float pawnIconSize = 32;

        // The fields form a two-by-two grid of 215 by 48 cells, 15 either side of centre: for a
        // width of 720 the left column starts at 360 - 15 - 215 = 130 and the right column at 375.
        player1Field.setSize(slotWidth, slotHeight);
        player1Field.setPosition(screenCenteredX - slotGap - player1Field.width,
                labelY - 90);

        player2Field.setSize(slotWidth, slotHeight);
        player2Field.setPosition(screenCenteredX + slotGap, player1Field.y);

        player3Field.setSize(slotWidth, slotHeight);
        // The second row is 85 below the first, which leaves 37 between rows of 48-high fields.
        player3Field.setPosition(player1Field.x, player1Field.y - 85);

        player4Field.setSize(slotWidth, slotHeight);
        player4Field.setPosition(player2Field.x, player3Field.y);

        // Each pawn icon overlaps its field's left edge by half of pawnIconSize (16) and is
        // vertically centred on the field: an icon 64 high beside a field at y = 300 gets y = 300
        // - (64 - 48) / 2 = 292.
        bluePawnButton.setPosition(player1Field.x - pawnIconSize / 2,
                player1Field.y - (bluePawnButton.height - player1Field.height) / 2);
        redPawnButton.setPosition(player2Field.x - pawnIconSize / 2,
                player2Field.y - (redPawnButton.height - player2Field.height) / 2);
        greenPawnButton.setPosition(player3Field.x - pawnIconSize / 2,
                player3Field.y - (greenPawnButton.height - player3Field.height) / 2);
        yellowPawnButton.setPosition(player4Field.x - pawnIconSize / 2,
                player4Field.y - (yellowPawnButton.height - player4Field.height) / 2);

        // The three-player button is centred 200 below the second field row. The two- and
        // four-player buttons are placed 45 to its left and right, so their x values depend on
        // this one.
        threePlayersButton.setPosition(screenCenteredX - threePlayersButton.width / 2,
                player3Field.y - 200);
        twoPlayersButton.setPosition(threePlayersButton.x - twoPlayersButton.width - 45, threePlayersButton.y);
        fourPlayersButton.setPosition(threePlayersButton.x + threePlayersButton.width + 45, threePlayersButton.y);

        // Start is centred 165 below the row of count buttons.
        startButton.setPosition(screenCenteredX - startButton.width / 2,
                threePlayersButton.y - 165);
    }

    @Override
    public void releaseViews() {
        // Only view references are cleared here; the store, atlas, count and listener remain until
        // dispose.
        super.releaseViews();


        selectPlayersLabel = null;
        bluePawnButton = null;
        player1Field = null;
        redPawnButton = null;
        player2Field = null;
        greenPawnButton = null;
        player3Field = null;
        yellowPawnButton = null;
        player4Field = null;
        twoPlayersButton = null;
        threePlayersButton = null;
        fourPlayersButton = null;
        startButton = null;
    }

    @Override
    public void dispose() {
        super.dispose();

        // Clears the non-view state that releaseViews leaves in place.
        pawnImages = null;
        atlas3 = null;

        playerCount = null;
        listener = null;
    }

}
