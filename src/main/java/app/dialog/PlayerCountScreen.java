/*
 * Two-step dialog for a game against the computer: the user first picks two or four players, then
 * a token colour. Both steps share one dialog. showPlayerCountOptions and showTokenSelection
 * switch between them by changing the title, the header text and which buttons are visible, and
 * the back button returns to the first step. Picking a colour calls confirmSelection, which writes
 * the count, the COMPUTER mode, a TokenSetup for the colour and the colour's id into the shared
 * GameSession, notifies the listener and closes. playerCount and selectedColor carry the choices
 * from one step to the next.
 */
package app.dialog;

import app.screen.BaseScreen;

import app.ui.screens.MenuScreen;

import model.GameSession;
import model.GameMode;
import game.PlayerCount;
import game.TokenColor;
import game.TokenSetup;

import graphics.TextureAtlas;

import labels.TextLabel;

import listeners.MenuCallback;

public class PlayerCountScreen extends DialogBase {
    /**
     * Dashboard atlas loaded in initContent; createContent cuts every button from it, so
     * initContent must run first.
     */
    public TextureAtlas atlas2;
    /**
     * Default count, replaced by whichever count button is pressed; going back does not reset it,
     * but the next count click overwrites it.
     */
    public PlayerCount playerCount = PlayerCount.FOUR;
    /**
     * Default colour, set by each colour button just before confirmSelection reads it.
     */
    public TokenColor selectedColor = TokenColor.RED;
    /**
     * Stays null until set from outside; confirmSelection casts it to MenuCallback and does
     * nothing while it is null.
     */
    public Listener listener = null;

    public TextLabel headerLabel;
    public MenuScreen bluePawnButton;
    public MenuScreen redPawnButton;
    public MenuScreen greenPawnButton;
    public MenuScreen yellowPawnButton;
    public MenuScreen twoPlayersButton;
    public MenuScreen fourPlayersButton;
    public MenuScreen backButton;

    public PlayerCountScreen(BaseScreen baseScreen)
    {
        super(baseScreen, "No. of Players", 0, 0, "gro_bold_40.ttf", null);
        showPlayerCountOptions();
    }

    public interface Listener {
        
    }


    @Override
    public void initContent(Object... params) {
        atlas2 = getAssetManager().get("textures/dashboard/dashboard.atlas", TextureAtlas.class);
    }


    @Override
    public void createContent() {
        super.createContent();


        headerLabel = new TextLabel("Select one Option :", null, "gro_bold_40.ttf");
        twoPlayersButton = new MenuScreen(atlas2.findRegion("comp_two_players")); twoPlayersButton.initInput();
        fourPlayersButton = new MenuScreen(atlas2.findRegion("comp_four_players")); fourPlayersButton.initInput();
        bluePawnButton = new MenuScreen(atlas2.findRegion("comp_blue_pawn")); bluePawnButton.initInput();
        redPawnButton = new MenuScreen(atlas2.findRegion("comp_red_pawn")); redPawnButton.initInput();
        greenPawnButton = new MenuScreen(atlas2.findRegion("comp_green_pawn")); greenPawnButton.initInput();
        yellowPawnButton = new MenuScreen(atlas2.findRegion("comp_yellow_pawn")); yellowPawnButton.initInput();
        backButton = new MenuScreen(atlas2.findRegion("comp_back_player_selection")); backButton.initInput();
    }

    @Override
    public void addActors() {
        super.addActors();

        addActor(headerLabel);
        addActor(twoPlayersButton);
        addActor(fourPlayersButton);
        addActor(bluePawnButton);
        addActor(redPawnButton);
        addActor(greenPawnButton);
        addActor(yellowPawnButton);
        addActor(backButton);
    }

    @Override
    public void addListeners() {
        super.addListeners();

        twoPlayersButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                playerCount = PlayerCount.TWO;
                // The static helpers take the dialog as a parameter, so the anonymous listeners
                // pass the enclosing instance.
                showTokenSelection(PlayerCountScreen.this);
            }
        });

        fourPlayersButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                playerCount = PlayerCount.FOUR;
                showTokenSelection(PlayerCountScreen.this);
            }
        });

        bluePawnButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                // Each colour button records its colour and confirms at once; there is no separate
                // confirm step.
                selectedColor = TokenColor.BLUE;
                confirmSelection(PlayerCountScreen.this);
            }
        });

        redPawnButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                selectedColor = TokenColor.RED;
                confirmSelection(PlayerCountScreen.this);
            }
        });

        greenPawnButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                selectedColor = TokenColor.GREEN;
                confirmSelection(PlayerCountScreen.this);
            }
        });

        yellowPawnButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                selectedColor = TokenColor.YELLOW;
                confirmSelection(PlayerCountScreen.this);
            }
        });

        backButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                // Back only restores the first step's visibility; the stored count and colour are
                // left unchanged.
                showPlayerCountOptions();
            }
        });
    }

    @Override
    public void layoutContent() {
        super.layoutContent();

        float screenCenteredX = width / 2f;

        headerLabel.setPosition(width / 2 - headerLabel.width / 2, height - 200);

        // Count buttons sit 12.5 either side of centre at y = 300: with a width of 720, the
        // two-player button ends at 347.5 and the four-player button starts at 372.5.
        twoPlayersButton.setPosition(screenCenteredX - twoPlayersButton.width - 12.5f, 300);
        fourPlayersButton.setPosition(screenCenteredX + 12.5f, 300);

        // The colour buttons form a two-by-two grid 20 either side of centre, with rows at y 380
        // and 170. The count row at 300 lies between these rows; the two sets of buttons belong to
        // different steps.
        bluePawnButton.setPosition(screenCenteredX - bluePawnButton.width - 20, 380);
        redPawnButton.setPosition(screenCenteredX + 20, 380);

        greenPawnButton.setPosition(screenCenteredX - greenPawnButton.width - 20, 170);
        yellowPawnButton.setPosition(screenCenteredX + 20, 170);

        // Back is centred at y = 70, below both grids.
        backButton.setPosition(screenCenteredX - backButton.width / 2, 70);
    }

    @Override
    public void releaseViews() {
        super.releaseViews();


        headerLabel = null;
        bluePawnButton = null;
        redPawnButton = null;
        greenPawnButton = null;
        yellowPawnButton = null;
        twoPlayersButton = null;
        fourPlayersButton = null;
        backButton = null;

    }

    @Override
    public void dispose() {
        super.dispose();

        // Clears the non-view state; releaseViews only drops the buttons and the label.
        atlas2 = null;
        
        playerCount = null;
        listener = null;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void refresh() {
        super.refresh();

    }


    /**
     * Entry to the first step, used by the constructor and the back button. It mirrors
     * showTokenSelection exactly, so a button added to one step must be hidden in the other.
     */
    public final void showPlayerCountOptions() {
        title = "No. of Players";
        messageLabel.setText("No. of Players");

        headerLabel.setText("Select one Option :");

        twoPlayersButton.visible = true;
        fourPlayersButton.visible = true;

        bluePawnButton.visible = false;
        redPawnButton.visible = false;
        greenPawnButton.visible = false;
        yellowPawnButton.visible = false;
        backButton.visible = false;
    }


    /**
     * Entry to the second step from either count button; because the method is static, the dialog
     * must be passed in.
     */
    public static void showTokenSelection(PlayerCountScreen screen) {
        screen.title = "Select Token";
        screen.messageLabel.setText("Select Token");

        screen.headerLabel.setText("Choose Your Token :");

        screen.twoPlayersButton.visible = false;
        screen.fourPlayersButton.visible = false;

        screen.bluePawnButton.visible = true;
        screen.redPawnButton.visible = true;
        screen.greenPawnButton.visible = true;
        screen.yellowPawnButton.visible = true;
        screen.backButton.visible = true;
    }

    /**
     * Without a listener this does nothing and the token step stays on screen. Otherwise the
     * session receives the count and colour from the two steps, and the listener runs before the
     * dialog is dismissed.
     */
    public static void confirmSelection(PlayerCountScreen screen) {
        if (screen.listener != null) {
            GameSession gameData = GameSession.getInstance();
            gameData.playerCount = screen.playerCount;
            gameData.mode = GameMode.COMPUTER;
            // TokenSetup is built from the chosen colour, and the colour's id is stored separately
            // in colorId.
            gameData.tokenSetup = new TokenSetup(screen.selectedColor);
            gameData.colorId = screen.selectedColor.id;
            ((MenuCallback) screen.listener).invoke();
            screen.dismiss();
        }
    }
}
