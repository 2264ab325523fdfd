/*
 * Builds and runs the main menu: createActors loads looping background music and builds a logo,
 * four mode buttons held in a group inside a scroll pane, and a separate settings button;
 * addActors attaches them, layoutActors positions them against the stage size, and bindListeners
 * wires each button to a dialog. Each dialog field stays null until its first use and is then
 * reused, and a dialog whose parent is null is treated as not on screen. onBackPressed closes the
 * first visible dialog in a fixed order, or opens the quit dialog when none is shown. clearActors
 * and clearState drop actor and audio references, and releaseResources stops and disposes the
 * music.
 */
package app.menu;

import app.callback.Callback;
import app.dialog.AlertDialog;
import app.dialog.PlayerCountScreen;
import app.dialog.QuitDialog;
import app.dialog.LocalSetupScreen;
import app.dialog.ProfileEditScreen;
import app.dialog.SettingsScreen;
import app.game.stage.DashboardStage;
import app.input.FitScreenInputProcessor;
import controllers.ScreenController;
import lifecycle.ScreenHelper;
import lifecycle.DisposeCallback;
import events.DashboardListener;
import app.screen.BaseScreen;
import app.service.ServiceHandler;
import app.task.MenuTask;
import app.ui.screens.MenuScreen;

import core.Preferences;

import ui.Image;
import ui.ScrollPane;

import uiutils.ClickListener;
import uiutils.TextureRegionDrawable;

import platform.AndroidPreferences;

public class MainMenuScreen extends BaseScreen implements DisposeCallback {

    public audio.Music backgroundMusic;
    public audio.Sound tapSound;

    public DashboardStage stage;
    public MenuScreen computerButton;
    public MenuScreen onlineButton;
    public MenuScreen localButton;
    public MenuScreen friendsButton;
    public MenuScreen settingsButton;
    public scene.Actor spacer;
    public scene.Group buttonGroup;
    public Image logo;
    public ScrollPane menuContainer;

    public QuitDialog exitDialog;
    public SettingsScreen settingsDialog;
    public LocalSetupScreen localDialog;
    public AlertDialog onlineDialog;
    public PlayerCountScreen computerDialog;
    public ProfileEditScreen backDialog;

    @Override
    public final void clearActors() {
        stage = null;
        computerButton = null;
        onlineButton = null;
        localButton = null;
        friendsButton = null;
        menuContainer = null;
        spacer = null;
        settingsButton = null;
        logo = null;
        buttonGroup = null;


        // Once the actor references are cleared, onAppear is called on each dialog that exists but
        // has no parent; dialogs that are currently attached are skipped.
        if (settingsDialog != null && settingsDialog.parent == null) settingsDialog.onAppear();
        if (onlineDialog != null && onlineDialog.parent == null) onlineDialog.onAppear();
        if (backDialog != null && backDialog.parent == null) backDialog.onAppear();
        if (exitDialog != null && exitDialog.parent == null) exitDialog.onAppear();
        if (localDialog != null && localDialog.parent == null) localDialog.onAppear();
        if (computerDialog != null && computerDialog.parent == null) computerDialog.onAppear();
    }

    @Override
    public void show() {

        // The base show runs before a Callback wrapping the shared service handler is posted to
        // that same handler.
        super.show();
        ServiceHandler handler = Services.handler;
        handler.post(new Callback(handler));
    }


    @Override
    public void layoutActors() {


        // The stage is pinned 11 units from the left and 28 below the top; the settings button
        // sits 11 from the right edge and 26 above the bottom.
        stage.setPosition(11f, this.getStageHeight() - stage.getHeight() - 28f);
        settingsButton.setPosition(this.getStageWidth() - settingsButton.width - 11f, 26f);

        // xPos is the left offset that centres onlineButton; it becomes the start of the button
        // row and, later, the trailing margin after the last button.
        float xPos = centerX(onlineButton);

        // maxWidth holds the tallest of the four button heights, not a width; after a two-row
        // layout it is reassigned to the height of the whole button block.
        float maxWidth = Math.max(Math.max(onlineButton.height, computerButton.height), Math.max(friendsButton.height, localButton.height));
        float settingBtnHeight = settingsButton.y + settingsButton.height;
        // superTop is the band between the stage's bottom edge and the top of the screen.
        float superTop = getStageHeight() - stage.y;
        // This is the spare vertical room after the top band, the settings band, the logo and one
        // button row. Example: height 1000, stage y 900 (superTop 100), settings top 126, logo 200
        // and buttons 150 give 424, which is at least 1.5 × 150 = 225, so the two-row branch is
        // taken.
        float remainingSpace = getStageHeight() - superTop - settingBtnHeight - logo.height - maxWidth;


        // With enough vertical space the buttons are stacked in two columns of two
        if ((remainingSpace) >= (1.5f * maxWidth)) {

            // Two rows: friendsButton and computerButton form the bottom row at y 0, onlineButton
            // and localButton sit 42 above them, and the second column starts 42 to the right of
            // onlineButton.
            friendsButton.setPosition(
                    xPos,
                    0
            );

            onlineButton.setPosition(
                    friendsButton.x,
                    friendsButton.y + friendsButton.height + 42f
            );

            computerButton.setPosition(
                    onlineButton.x + onlineButton.width + 42f,
                    0
            );

            localButton.setPosition(
                    computerButton.x,
                    computerButton.y + computerButton.height + 42f
            );

            // The block height becomes the taller column plus the 42 gap, e.g. 150 + 150 + 42 =
            // 342, and the spare room is recomputed with it: 1000 − 100 − 126 − 200 − 342 = 232.
            maxWidth = Math.max(
                    friendsButton.height + onlineButton.height,
                    computerButton.height + localButton.height
            ) + 42f;

            remainingSpace = getStageHeight() - superTop - settingBtnHeight - logo.height - maxWidth;

        } else {

            // One row, in the order online, computer, friends, local, each 42 apart; maxWidth
            // stays at one button height.
            onlineButton.setPosition(
                    xPos,
                    0
            );

            computerButton.setPosition(
                    onlineButton.x + onlineButton.width + 42f,
                    0
            );

            friendsButton.setPosition(
                    computerButton.x + computerButton.width + 42f,
                    0
            );

            localButton.setPosition(
                    friendsButton.x + friendsButton.width + 42,
                    0
            );

        }

        // The spacer is placed after the last button at the same xPos offset, so the group width
        // taken from spacer.x leaves a right margin equal to the left one and the row can scroll.
        spacer.setPosition(localButton.x + localButton.width + xPos, 0);

        buttonGroup.setSize(spacer.x, maxWidth);

        // The pane spans the full stage width and is placed above the settings band, with half of
        // the spare room below it.
        menuContainer.setSize(this.getStageWidth(), maxWidth);
        menuContainer.setY(settingBtnHeight + remainingSpace * 0.5f);
        // The logo is centred above the pane, raised by a quarter of the spare room (0.5 then /
        // 2); with 232 that is 58.
        logo.setPosition(centerX(logo), menuContainer.y + menuContainer.height + remainingSpace * 0.5f / 2f);

    }

    @Override
    public void bindListeners() {


        // Tapping the stage plays the tap sound only while assetScheduler is active, then opens
        // the profile edit dialog; the dialog and its PROFILE_SAVED callback are created once and
        // reused.
        DashboardListener stageListener = new DashboardListener() {
            @Override
            public void onClicked() {

                if (assetScheduler.isActive())
                    tapSound.play();

                if (backDialog == null) {

                    backDialog = new ProfileEditScreen(MainMenuScreen.this);
                    backDialog.listener = new Callback(MainMenuScreen.this, Callback.PROFILE_SAVED);
                }

                if (backDialog.parent == null) {
                    backDialog.show2();
                }


            }
        };

        if (!stage.listeners.contains(stageListener)) {
            stage.listeners.add(stageListener);
        }

        // The online and friends buttons share one AlertDialog, and each shows it only when it is
        // not already attached.
        onlineButton.addListener(new ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                if (onlineDialog == null) {
                    onlineDialog = new AlertDialog(MainMenuScreen.this);
                }
                if (onlineDialog.parent == null) {
                    onlineDialog.show2();
                }

            }
        });

        computerButton.addListener(new ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {

                if (computerDialog == null) {
                    computerDialog = new PlayerCountScreen(MainMenuScreen.this);
                }
                if (computerDialog.parent == null) {
                    // A new START_GAME callback is assigned on every open, and the player-count
                    // options are prepared before show2 displays the dialog.
                    computerDialog.listener = new Callback(MainMenuScreen.this, Callback.START_GAME);
                    computerDialog.showPlayerCountOptions();
                    computerDialog.show2();
                }
            }
        });

        friendsButton.addListener(new ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                if (onlineDialog == null) {
                    onlineDialog = new AlertDialog(MainMenuScreen.this);
                }
                if (onlineDialog.parent == null) {
                    onlineDialog.show2();
                }
            }
        });

        localButton.addListener(new ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {

                if (localDialog == null)
                    localDialog = new LocalSetupScreen(MainMenuScreen.this);

                if (localDialog.parent == null) {
                    // Like the computer dialog, the local dialog gets a new START_GAME callback
                    // each time it opens.
                    localDialog.listener = new Callback(MainMenuScreen.this, Callback.START_GAME);
                    localDialog.show2();
                }

            }
        });

        settingsButton.addListener(new ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                if (settingsDialog == null) {
                    // Unlike the other dialogs, the settings dialog receives its SETTINGS callback
                    // once, in its constructor.
                    settingsDialog = new SettingsScreen(MainMenuScreen.this, new Callback(MainMenuScreen.this, Callback.SETTINGS));
                }

                if (settingsDialog.parent == null) {
                    settingsDialog.show2();
                }
            }
        });

    }

    public MainMenuScreen() {
        super(null);
    }

    @Override
    public void createActors() {


        stage = new DashboardStage();  // Create stage object

        // Load background music
        backgroundMusic = getAssetManager().get("audio/background.ogg", audio.Music.class);

        // The track loops at 40% volume; whether it starts playing depends on a stored boolean
        // that defaults to true.
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.4f);
        // Start the music unless it was turned off in the preferences
        if (((AndroidPreferences) assetScheduler.preferences).sharedPrefs.getBoolean("LAzKSFNIGjWJrdzMtDWX", true))
            backgroundMusic.play();

        // Create UI elements like logo, main menu buttons, etc.

        logo = new Image(atlas.findRegion("dashboard_game_logo"));

        onlineButton = new MenuScreen(new TextureRegionDrawable(atlas.findRegion("play_online")));
        computerButton = new MenuScreen(new TextureRegionDrawable(atlas.findRegion("play_with_computer")));
        friendsButton = new MenuScreen(new TextureRegionDrawable(atlas.findRegion("play_with_friends")));
        localButton = new MenuScreen(new TextureRegionDrawable(atlas.findRegion("play_locally")));
        spacer = new scene.Actor();

        // The 1×1 spacer has no look of its own; layoutActors uses its x position as the group
        // width.
        spacer.setSize(1, 1);

        buttonGroup = new scene.Group();
        buttonGroup.addActor(onlineButton);
        buttonGroup.addActor(computerButton);
        buttonGroup.addActor(friendsButton);
        buttonGroup.addActor(localButton);
        buttonGroup.addActor(spacer);

        ScrollPane verticalContainer = new ScrollPane(buttonGroup);

        menuContainer = verticalContainer;
        // Scrolling is allowed only along x, and clamp keeps the pane from scrolling past its
        // ends.
        menuContainer.disableX = false;
        menuContainer.disableY = true;
        menuContainer.clamp = true;
        // MenuTask is handed to postRunnable, so it runs later on the application thread rather
        // than inside createActors.
        core.Gdx.app.postRunnable(new MenuTask(this));
        // The settings button stays outside the scroll pane and is added to the screen directly in
        // addActors.
        settingsButton = new MenuScreen(new TextureRegionDrawable(atlas.findRegion("setting_button")));

    }

    @Override
    public graphics.TextureAtlas getAtlas() {
        return getAssetManager().get("textures/dashboard/dashboard.atlas", graphics.TextureAtlas.class);
    }

    @Override
    public final void releaseResources() {
        // The music is stopped and then disposed; this needs backgroundMusic to be non-null, so it
        // must run before clearState nulls it.
        backgroundMusic.stop();
        backgroundMusic.dispose();
    }

    @Override
    public void onDisposed() {
        ScreenHelper.detach(this);

    }

    @Override
    public final void clearState() {
        tapSound = null;
        backgroundMusic = null;
    }

    @Override
    public void onLoaded() {

        // The stage tap listener plays tapSound, which stays null until this load step has run.
        tapSound = getAssetManager().get("audio/tap.ogg", audio.Sound.class);
    }

    @Override
    public void addActors() {
        // Actors are added in draw order, so the settings button, added last, draws over
        // everything added before it.
        this.addActor(stage);
        this.addActor(logo);
        this.addActor(menuContainer);
        this.addActor(settingsButton);
    }

    @Override
    public void onBackPressed() {

        // Each back press closes at most one dialog, checked in the order settings, online,
        // profile, quit, local, computer; the first visible one is dismissed.
        if (settingsDialog != null && settingsDialog.parent != null) {
            settingsDialog.dismiss();
            return;
        }

        if (onlineDialog != null && onlineDialog.parent != null) {
            onlineDialog.dismiss();
            return;
        }

        if (backDialog != null && backDialog.parent != null) {
            backDialog.dismiss();
            return;
        }

        if (exitDialog != null && exitDialog.parent != null) {

            exitDialog.dismiss();
            return;
        }

        if (localDialog != null && localDialog.parent != null) {
            localDialog.dismiss();
            return;
        }

        if (computerDialog != null && computerDialog.parent != null) {
            computerDialog.dismiss();
            return;
        }


        // With no dialog visible, back opens the quit dialog, which is created on first use.
        if (exitDialog == null)
            exitDialog = new QuitDialog(this);

        if (exitDialog.parent == null)
            exitDialog.show2();
    }


    @Override
    public ScreenController createController() {
        return new FitScreenInputProcessor();
    }
}
