package app.menu;

import app.callback.Callback;
import app.dialog.AlertDialog;
import app.dialog.ComputerDialog;
import app.dialog.ExitDialog;
import app.dialog.LocalDialog;
import app.dialog.ProfileEditDialog;
import app.dialog.SettingsDialog;
import app.game.stage.DashboardStage;
import app.input.FitScreenInputProcessor;
import app.input.ScreenInputProcessor;
import app.lifecycle.ScreenHelper;
import app.lifecycle.ScreenLifecycle;
import app.listener.StageListener;
import app.screen.BaseScreen;
import app.service.ServiceHandler;
import app.task.MenuTask;
import app.ui.TextureButton;

import b0.l_2;

import c1.h_2;
import c1.q_2;

import d1.e_2;
import d1.m_2;

import f0.o_2;

/**
 * Main menu screen: builds the dashboard stage, the four play buttons, the logo and a settings
 * button, and opens one dialog per action, each created lazily and reused.
 */
public class MainMenuScreen extends BaseScreen implements ScreenLifecycle {

    public e0.a_2 backgroundMusic;
    public e0.b_2 tapSound;

    public DashboardStage stage;
    public TextureButton computerButton;
    public TextureButton onlineButton;
    public TextureButton localButton;
    public TextureButton friendsButton;
    public TextureButton settingsButton;
    public a1.b_2 spacer;
    public a1.e_2 buttonGroup;
    public h_2 logo;
    public q_2 menuContainer;

    public ExitDialog exitDialog;
    public SettingsDialog settingsDialog;
    public LocalDialog localDialog;
    public AlertDialog onlineDialog;
    public ComputerDialog computerDialog;
    public ProfileEditDialog backDialog;

    @Override
    public final void release() {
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


        // For any dialog already created but not currently attached (parent is null), onAppear is
        // called. Dialogs still showing are skipped, as are ones never created.
        if (settingsDialog != null && settingsDialog.parent == null) settingsDialog.onAppear();
        if (onlineDialog != null && onlineDialog.parent == null) onlineDialog.onAppear();
        if (backDialog != null && backDialog.parent == null) backDialog.onAppear();
        if (exitDialog != null && exitDialog.parent == null) exitDialog.onAppear();
        if (localDialog != null && localDialog.parent == null) localDialog.onAppear();
        if (computerDialog != null && computerDialog.parent == null) computerDialog.onAppear();
    }

    @Override
    public void onResume() {

        super.onResume();
        ServiceHandler handler = Services.handler;
        // The callback is posted through the service handler instead of being run directly from
        // onResume.
        handler.post(new Callback(handler));
    }


    @Override
    public void layoutContent() {


        // Pins the stage 11 units from the left edge and 28 units below the top, measured from its
        // own height.
        stage.f0(11f, this.getHeight() - stage.M() - 28f);
        settingsButton.f0(this.getWidth() - settingsButton.k_3 - 11f, 26f);

        float xPos = centerX(onlineButton);

        // The largest l among the four play buttons, used as the height one row of buttons needs.
        float maxWidth = Math.max(Math.max(onlineButton.l, computerButton.l), Math.max(friendsButton.l, localButton.l));
        float settingBtnHeight = settingsButton.j + settingsButton.l;
        float superTop = getHeight() - stage.j;
        // Height left for the buttons once the stage band, the settings button band and the logo
        // are taken out. For example, height 1000, stage 120, settings band 80, logo 200 and
        // buttons 150 leave 450.
        float remainingSpace = getHeight() - superTop - settingBtnHeight - logo.l - maxWidth;


        // With enough vertical space the buttons are stacked in two columns of two
        if ((remainingSpace) >= (1.5f * maxWidth)) {

            friendsButton.f0(
                    xPos,
                    0
            );

            // Placed above the friends button, with a 42-unit gap.
            onlineButton.f0(
                    friendsButton.i_3,
                    friendsButton.j + friendsButton.l + 42f
            );

            computerButton.f0(
                    onlineButton.i_3 + onlineButton.k_3 + 42f,
                    0
            );

            localButton.f0(
                    computerButton.i_3,
                    computerButton.j + computerButton.l + 42f
            );

            // In the grid the block is two rows tall plus the gap, so the height is recomputed
            // before it is used to centre the container.
            maxWidth = Math.max(
                    friendsButton.l + onlineButton.l,
                    computerButton.l + localButton.l
            ) + 42f;

            remainingSpace = getHeight() - superTop - settingBtnHeight - logo.l - maxWidth;

        } else {

            // Otherwise all four sit in a single row, spaced 42 units apart.
            onlineButton.f0(
                    xPos,
                    0
            );

            computerButton.f0(
                    onlineButton.i_3 + onlineButton.k_3 + 42f,
                    0
            );

            friendsButton.f0(
                    computerButton.i_3 + computerButton.k_3 + 42f,
                    0
            );

            localButton.f0(
                    friendsButton.i_3 + friendsButton.k_3 + 42,
                    0
            );

        }

        // The spacer is placed after the last button in either layout, with an offset equal to the
        // left margin, so the group's width comes out symmetric.
        spacer.f0(localButton.i_3 + localButton.k_3 + xPos, 0);

        // Sizes the group from the spacer's x position, so the spacer must be placed before this
        // line.
        buttonGroup.k0(spacer.i_3, maxWidth);

        menuContainer.k0(this.getWidth(), maxWidth);
        // Spreads the leftover height evenly above and below the menu container.
        menuContainer.o0(settingBtnHeight + remainingSpace * 0.5f);
        // The logo sits a quarter of the leftover height above the container.
        logo.f0(centerX(logo), menuContainer.j + menuContainer.l + remainingSpace * 0.5f / 2f);

    }

    @Override
    public void addListeners() {


        StageListener stageListener = new StageListener() {
            @Override
            public void onShow() {

                if (game.isSoundEnabled())
                    tapSound.d();

                if (backDialog == null) {

                    backDialog = new ProfileEditDialog(MainMenuScreen.this);
                    backDialog.listener = new Callback(this);
                }

                if (backDialog.parent == null) {
                    backDialog.show2();
                }


            }
        };

        // A new listener object is built on every call, so this check only avoids adding the same
        // instance twice.
        if (!stage.listeners.contains(stageListener)) {
            stage.listeners.add(stageListener);
        }

        // The online and friends buttons both open the same onlineDialog.
        onlineButton.E(new e_2() {
            @Override
            public void l(a1.f_2 event, float x, float y) {
                if (onlineDialog == null) {
                    onlineDialog = new AlertDialog(MainMenuScreen.this);
                }
                if (onlineDialog.parent == null) {
                    onlineDialog.show2();
                }

            }
        });

        computerButton.E(new e_2() {
            @Override
            public void l(a1.f_2 event, float x, float y) {

                if (computerDialog == null) {
                    computerDialog = new ComputerDialog(MainMenuScreen.this);
                }
                if (computerDialog.parent == null) {
                    // A fresh callback is attached each time the dialog is shown.
                    computerDialog.listener = new Callback(this);
                    computerDialog.showPlayerCountOptions();
                    computerDialog.show2();
                }
            }
        });

        friendsButton.E(new e_2() {
            @Override
            public void l(a1.f_2 event, float x, float y) {
                if (onlineDialog == null) {
                    onlineDialog = new AlertDialog(MainMenuScreen.this);
                }
                if (onlineDialog.parent == null) {
                    onlineDialog.show2();
                }
            }
        });

        localButton.E(new e_2() {
            @Override
            public void l(a1.f_2 event, float x, float y) {

                if (localDialog == null)
                    localDialog = new LocalDialog(MainMenuScreen.this);

                if (localDialog.parent == null) {
                    localDialog.listener = new Callback(this);
                    localDialog.show2();
                }

            }
        });

        settingsButton.E(new e_2() {
            @Override
            public void l(a1.f_2 event, float x, float y) {
                if (settingsDialog == null) {
                    settingsDialog = new SettingsDialog(MainMenuScreen.this, new Callback(this));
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
    public void createContent() {


        stage = new DashboardStage();  // Create stage object

        // Load background music
        backgroundMusic = getAssetManager().j("audio/background.ogg", e0.a_2.class);

        backgroundMusic.f(true);
        backgroundMusic.u(0.4f);
        // Start the music unless it was turned off in the preferences
        if (((o_2) (l_2) game.preferences).a.getBoolean("LAzKSFNIGjWJrdzMtDWX", true))
            backgroundMusic.d();

        // Create UI elements like logo, main menu buttons, etc.

        logo = new h_2(atlas.i("dashboard_game_logo"));

        onlineButton = new TextureButton(new m_2(atlas.i("play_online")));
        computerButton = new TextureButton(new m_2(atlas.i("play_with_computer")));
        friendsButton = new TextureButton(new m_2(atlas.i("play_with_friends")));
        localButton = new TextureButton(new m_2(atlas.i("play_locally")));
        spacer = new a1.b_2();

        // A 1x1 placeholder that layoutContent moves to the end of the button row.
        spacer.k0(1, 1);

        buttonGroup = new a1.e_2();
        buttonGroup.s0(onlineButton);
        buttonGroup.s0(computerButton);
        buttonGroup.s0(friendsButton);
        buttonGroup.s0(localButton);
        buttonGroup.s0(spacer);

        q_2 verticalContainer = new q_2(buttonGroup);

        menuContainer = verticalContainer;
        menuContainer.q0 = false;
        menuContainer.r0 = true;
        menuContainer.A = true;
        k.a_2.a.h(new MenuTask(this));
        // The settings button is created last. addActors adds it after the menu, so it draws on
        // top.
        settingsButton = new TextureButton(new m_2(atlas.i("setting_button")));

    }

    @Override
    public j0.o_2 getTextureAtlas() {
        return getAssetManager().j("textures/dashboard/dashboard.atlas", j0.o_2.class);
    }

    @Override
    public final void pause() {
        // Calls l() and then a() on the music, in that order.
        backgroundMusic.l();
        backgroundMusic.a();
    }

    @Override
    public void onEnter() {
        ScreenHelper.onEnter(this);

    }

    @Override
    public final void clearAudio() {
        tapSound = null;
        backgroundMusic = null;
    }

    @Override
    public void loadAudio() {

        tapSound = getAssetManager().j("audio/tap.ogg", e0.b_2.class);
    }

    @Override
    public void addActors() {
        this.addActor(stage);
        this.addActor(logo);
        this.addActor(menuContainer);
        this.addActor(settingsButton);
    }

    /**
     * Back closes the first open dialog, checked in a fixed priority order. It only offers the
     * exit dialog when none of them are open.
     */
    @Override
    public void handleBack() {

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


        if (exitDialog == null)
            exitDialog = new ExitDialog(this);

        if (exitDialog.parent == null)
            exitDialog.show2();
    }


    @Override
    public ScreenInputProcessor createInputProcessor() {
        return new FitScreenInputProcessor();
    }
}
