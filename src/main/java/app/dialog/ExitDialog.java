/*
 * Confirmation dialog that either closes itself or leaves the current game for the main menu.
 * createContent builds a message and two buttons, addActors and addListeners attach them, and
 * layoutContent positions them, so all three depend on the fields createContent sets. The keep
 * button only dismisses. The exit button, when a listener is set, reaches the owning screen
 * through that listener, shows an interstitial, navigates to a new MainMenuScreen, disposes the
 * old screen and closes. releaseViews drops the view references, so the next createContent has to
 * rebuild them.
 */
package app.dialog;

import app.screen.BaseScreen;

import app.ui.screens.GameScreen;

import labels.TextLabel;

import app.menu.MainMenuScreen;
import app.menu.MenuListener;

public class ExitDialog extends DialogBase {
    public interface ExitListener {
    }

    /**
     * The exit handler casts this to MenuListener to reach the owning screen, so it must be one at
     * run time; while it is null the exit button does nothing.
     */
    public ExitListener lobbyListener;

    public TextLabel messageLabel2;
    public GameScreen keepButton;
    public GameScreen exitButton;

    public ExitDialog(BaseScreen baseScreen, ExitListener lobbyListener) {
        super(baseScreen, "Exit to Lobby", 0, 590, "gro_bold_40.ttf", null);
        this.lobbyListener = lobbyListener;
    }


    @Override
    public void initContent(Object... params) {
    }


    @Override
    public void createContent() {
        super.createContent();

        messageLabel2 = new TextLabel("Are you sure you want leave the game?", null, "gro_bold_40.ttf");
        keepButton = new GameScreen("No, Play", atlas.findRegion("btn_bg_blue"), "gro_bold_40.ttf");
        exitButton = new GameScreen("Exit", atlas.findRegion("btn_bg_orange"), "gro_bold_40.ttf");

        keepButton.initInput();
        exitButton.initInput();
    }

    @Override
    public void addActors() {
        super.addActors();

        addActor(messageLabel2);
        addActor(keepButton);
        addActor(exitButton);
    }

    @Override
    public void addListeners() {
        super.addListeners();

        keepButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                dismiss();
            }
        });

        exitButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                // Without a listener the whole exit path is skipped and the dialog stays open.
                if (lobbyListener != null) {
                    // The owning screen is read from the listener, so a listener of any other type
                    // throws ClassCastException here.
                    BaseScreen screen = ((MenuListener) lobbyListener).owner;
                    screen.navigator.showInterstitial();
                    MainMenuScreen nextScreen = new MainMenuScreen();
                    screen.navigator.navigateTo(nextScreen);
                    // The old screen is disposed only after navigateTo has received its
                    // replacement, and the dialog closes last.
                    screen.disposeScreen();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void layoutContent() {
        super.layoutContent();
        
        messageLabel2.wrap = true;
        messageLabel2.invalidateHierarchy();
        messageLabel2.setAlignment(1);
        // Because the width is reduced by 150, the centring below always leaves 75 on each side:
        // for a dialog width of 700 the label is 550 wide at x = 75.
        messageLabel2.setWidth(width - 150);
        messageLabel2.setPosition((width - messageLabel2.width) / 2, 320);

        // Keep sits right of centre and exit sits left, each 20 from the middle, leaving a 40 gap:
        // with a width of 700, keep starts at 370 and exit ends at 330.
        keepButton.setPosition(width / 2 + 20, 105);
        keepButton.pad(15);

        exitButton.setPosition(width / 2 - exitButton.width - 20, 105);
        exitButton.pad(15);
    }

    @Override
    public void releaseViews() {
        super.releaseViews();

        messageLabel2 = null;
        keepButton = null;
        exitButton = null;
    }

    @Override
    public void dispose() {
        super.dispose();


    }

    @Override
    public void onHide() {
    }

    @Override
    public void refresh() {
        super.refresh();
    }


}
