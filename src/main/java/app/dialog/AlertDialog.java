/*
 * Shows a fixed "coming soon" message with a single OK button that dismisses the dialog. It plugs
 * into the DialogBase construction hooks: createContent builds the label and button after the base
 * content, layoutContent centres them using the resolved dialog width, and addActors and
 * addListeners attach them. releaseViews drops both references.
 */
package app.dialog;

import app.ui.screens.GameScreen;

import labels.TextLabel;

import scene.InputEvent;

import app.screen.BaseScreen;

import uiutils.ClickListener;

public class AlertDialog extends DialogBase {

    /**
     * These fields have no initializers, so values set while the base constructor runs the hooks
     * are not reset afterwards.
     */
    public TextLabel message;
    public GameScreen okButton;


    public AlertDialog(BaseScreen screenManager) {
        // A width of 0 falls back to the background nine-patch's natural width, while the height
        // is fixed at 600.
        super(screenManager, "Alert", 0F, 600, "gro_bold_50.ttf", null);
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
        // The label is 150 narrower than the dialog and centred: with a width of 800 it is 650
        // wide and placed at x 75.
        message.setWidth(width - 150F);
        message.setPosition((width - message.width) / 2F, 280F);

        // Centring uses the button's width, which is set when the button is packed in
        // createContent.
        okButton.setPosition((width - okButton.width) / 2F, 85F);
        okButton.pad(4F);

    }

    @Override
    public void createContent() {
        super.createContent();
        message = new TextLabel(
                "This feature is coming soon,\nPlease stay tuned :)",
                null,
                "gro_bold_25.ttf");
        okButton = new GameScreen("OK", atlas.findRegion("btn_bg_orange"), "gro_bold_40.ttf");
        // Packing here gives the button its size before layoutContent centres it by width.
        okButton.initInput();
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
        addActor(okButton);
    }

    @Override
    public void addListeners() {
        super.addListeners();
        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                dismiss();
            }
        });
    }

    @Override
    public void releaseViews() {
        super.releaseViews();
        message = null;
        okButton = null;
    }


}
