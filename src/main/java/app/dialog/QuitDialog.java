/*
 * Asks the player to confirm leaving. Stay dismisses the dialog and Exit calls the screen
 * manager's leaveScreen. It follows the DialogBase hook order: createContent builds the message
 * and the two buttons, layoutContent places them around the dialog's centre line, and addListeners
 * wires the clicks. releaseViews clears the three references.
 */
package app.dialog;

import app.ui.screens.GameScreen;

import labels.TextLabel;

import scene.InputEvent;

import app.screen.BaseScreen;

import uiutils.ClickListener;

public class QuitDialog extends DialogBase {

    /**
     * These fields have no initializers, so values set during the base constructor's hooks
     * survive.
     */
    public TextLabel message;
    public GameScreen stayButton;
    public GameScreen exitButton;

    public QuitDialog(BaseScreen screenManager) {
        // A width of 0 uses the background's natural width, while the height is fixed at 590.
        super(screenManager, "Quit Game", 0F, 590, "gro_bold_50.ttf", null);
    }

    @Override
    public void initContent(Object... args) {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void layoutContent() {
        super.layoutContent();
        message.wrap = true;
        message.invalidateHierarchy();
        message.setAlignment(1);
        // The message is 150 narrower than the dialog and centred: a width of 800 gives a 650 wide
        // label at x 75.
        message.setWidth(width - 150F);
        message.setPosition((width - message.width) / 2F, 320F);

        // The buttons sit on either side of the centre with a 40 unit gap between them: Exit ends
        // 20 left of centre and Stay starts 20 right of it. With width 800 and a 200 wide Exit,
        // Exit is at x 180 and Stay at 420.
        float halfWidth = width / 2F;
        float spacing = 20F;
        exitButton.setPosition(halfWidth - exitButton.width - spacing, 105F);
        exitButton.pad(15F);

        stayButton.setPosition(halfWidth + spacing, 105F);
        stayButton.pad(15F);
    }

    @Override
    public void createContent() {
        super.createContent();
        message = new TextLabel(
                "Are you sure you want leave the game?",
                null,
                "gro_bold_40.ttf");

        stayButton = new GameScreen("Stay", atlas.findRegion("btn_bg_blue"), "gro_bold_40.ttf");
        exitButton = new GameScreen("Exit", atlas.findRegion("btn_bg_orange"), "gro_bold_40.ttf");

        // Packing here sets button widths before layoutContent uses width to position Exit.
        stayButton.initInput();
        exitButton.initInput();
    }


    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void addActors() {
        super.addActors();
        addActor(message);
        addActor(stayButton);
        addActor(exitButton);
    }

    @Override
    public void addListeners() {
        super.addListeners();
        stayButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                dismiss();
            }
        });

        exitButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Exit leaves the screen directly and does not dismiss the dialog first.
                screenManager.leaveScreen();
            }
        });
    }

    @Override
    public void releaseViews() {
        super.releaseViews();
        message = null;
        stayButton = null;
        exitButton = null;
    }


}
