/*
 * Shows a privacy policy screen in one of two forms, chosen by whether a parent screen was passed
 * in. With no parent it offers accept and reject buttons. Accepting stores a boolean preference,
 * opens a new MainMenuScreen and disposes this screen; rejecting ends the app through leaveScreen.
 * With a parent it shows a single Go Back button. ScreenLoadTask calls createActors, layoutActors,
 * addActors and bindListeners in that order, and each step repeats the same parent check to find
 * the buttons the first step built.
 */
package app.menu;

import app.screen.BaseScreen;

import app.ui.screens.GameScreen;
import app.ui.screens.MenuScreen;

import controllers.PrivacyPolicyController;
import controllers.ScreenController;

import core.Preferences;

import graphics.TextureAtlas;

import labels.TextLabel;

import lifecycle.DisposeCallback;
import lifecycle.ScreenHelper;

import platform.AndroidPreferences;

import scene.InputEvent;
import scene.Actor;

import texts.TextDocument;

import uiutils.TextureRegionDrawable;
import uiutils.ClickListener;

import ui.Image;
import ui.ScrollPane;

public class PrivacyPolicyScreen extends BaseScreen implements DisposeCallback {

    public Image headerBackground;
    public TextLabel titleLabel;
    /**
     * Accept and reject exist only in the parentless form and goBackButton only in the parent
     * form, so the other set stays null.
     */
    public MenuScreen acceptButton;
    public MenuScreen rejectButton;
    public GameScreen goBackButton;
    public TextLabel policyTextLabel;
    public ScrollPane scrollPane;

    public PrivacyPolicyScreen() {
        super(null);
    }

    /**
     * With a parent, the screen shows only Go Back, which returns to par.
     */
    public PrivacyPolicyScreen(BaseScreen par) {
        super(par);
    }


    @Override
    public ScreenController createController() {
        // Runs from the BaseScreen constructor, before any field of this class is assigned.
        return new PrivacyPolicyController();
    }

    @Override
    public TextureAtlas getAtlas() {
        return getAssetManager().get("textures/privacy_policy/privacy_policy.atlas", TextureAtlas.class);
    }

    @Override
    public void createActors() {
        headerBackground = new Image(atlas.findRegion("privacy_policy_header_bg"));
        titleLabel = new TextLabel("Privacy Policy", null, "gro_bold_63.ttf");

        if(parent == null) {
            acceptButton = new MenuScreen(new TextureRegionDrawable(atlas.findRegion("accept_button")));
            rejectButton = new MenuScreen(new TextureRegionDrawable(atlas.findRegion("reject_button")));
        }else {
            // commonAtlas is set by ScreenLoadTask before it calls createActors, so it can be used
            // here.
            TextureAtlas.AtlasRegion buttonBg = commonAtlas.findRegion("btn_bg_green");
            TextureRegionDrawable style = new TextureRegionDrawable(buttonBg);
            goBackButton = new GameScreen("Go Back", style, null);
            goBackButton.pad(10f);
            goBackButton.initInput();
        }


        // The policy text comes from a TextDocument asset registered under the key privacy_policy.
        String textContent = getAssetManager().get("privacy_policy", TextDocument.class).text;

        policyTextLabel = new TextLabel(textContent, null, "gro_bold_30.ttf");
        // Wrapping is turned on before the first layout, and layoutActors later sets the wrap
        // width to 95% of the stage width.
        policyTextLabel.wrap = true;
        policyTextLabel.layout();

        scrollPane = new ScrollPane(policyTextLabel);
        // The pane scrolls vertically only.
        scrollPane.disableY = false;
        scrollPane.disableX = true;
        scrollPane.clamp = true;
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public void layoutActors() {
        // The header is 20 wider than the stage and shifted 10 left, so it overhangs each side by
        // 10, and its top meets the stage top.
        headerBackground.setWidth(getStageWidth() + 20f);
        headerBackground.setPosition(-10f, getStageHeight() - headerBackground.height);

        // The title is centered horizontally over the header, 45 above the header's bottom.
        titleLabel.setPosition(headerBackground.x + (headerBackground.width - titleLabel.width) / 2f, headerBackground.y + 45f);

        float centerX = getStageWidth() / 2f;
        Actor lastButton;
        if(parent == null) {
            // The two buttons mirror each other 28 apart around the center, both 25 above the
            // bottom. For example, a 720-wide stage with 200-wide buttons puts accept at 146..346
            // and reject at 374..574.
            acceptButton.setPosition(centerX - 14f - acceptButton.width, 25f);
            rejectButton.setPosition(centerX + 14f, 25f);
            // Only acceptButton's top is used to place the scroll pane.
            lastButton = acceptButton;
        }else {
            goBackButton.setPosition(centerX - goBackButton.width / 2.0f, 25f);
            lastButton = goBackButton;
        }

        // The scroll pane starts 20 above the top of the button row.
        scrollPane.setY(lastButton.y + lastButton.height + 20f);

        // Width the policy text wraps to
        policyTextLabel.setWidth(getStageWidth() * 0.95f);

        // Scroll area fills the space between the buttons and the header
        float availableHeight = getStageHeight() - headerBackground.height - scrollPane.y;
        float scrollWidth = getStageWidth();
        // For example, a stage height of 1150, a header of 150 and a pane y of 125 leave a gap of
        // 875, and the pane is sized to 881, which runs 6 under the header.
        scrollPane.setSize(scrollWidth, availableHeight + 6f);    }


    @Override
    public final void clearState() {
        // From here on, every parent check in this class takes the parentless branch.
        parent = null;
    }

    @Override
    public void onDisposed() {
        // disposeScreen calls this as its last step, because this class implements
        // DisposeCallback.
        ScreenHelper.detach(this);
    }

    @Override
    public final void clearActors() {
        // Only the references are dropped here; disposeScreen has already released the actors
        // through the tracked actor list.
        headerBackground = null;
        titleLabel = null;
        acceptButton = null;
        rejectButton = null;
        goBackButton = null;
        policyTextLabel = null;
        scrollPane = null;
    }

    @Override
    public void onBackPressed() {
        // In both forms, back ends the app, because leaveScreen finishes with Gdx.app.exit.
        leaveScreen();
    }

    @Override
    public void addActors() {
        // Adding order is drawing order: the background that ScreenLoadTask added comes first, and
        // the scroll pane is drawn last, on top.
        addActor(headerBackground);
        addActor(titleLabel);
        if(parent == null) {
            addActor(acceptButton);
            addActor(rejectButton);
        }else {
            addActor(goBackButton);
        }
        addActor(scrollPane);
    }

    @Override
    public void bindListeners() {

        if(parent == null) {
            acceptButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The flag is written through the AndroidPreferences editor: edit opens it,
                    // putBoolean stages the value and flush writes it out.
                    AndroidPreferences prefs = (AndroidPreferences) PrivacyPolicyScreen.this.assetScheduler.preferences;
                    prefs.edit();
                    prefs.editor.putBoolean("jhMyKghelIotjzLuJLej", true);
                    prefs.flush();
                    // Navigation happens before disposal, so the navigator already holds the new
                    // screen when this screen's stage and assets are freed.
                    navigator.navigateTo(new MainMenuScreen());
                    disposeScreen();
                }
            });

            // Rejecting closes the app through leaveScreen instead of moving on to another screen.
            rejectButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // 1. Dispose the parent screen
                    if(parent != null) {
                        parent.disposeScreen();
                    }
                    // 2. Close this screen
                    leaveScreen();
                }
            });
        }else {
            goBackButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // Go Back returns to the parent if there is one, otherwise to a new main menu,
                    // and this screen is disposed after navigating in either case.
                    if(parent != null) {
                        navigator.navigateTo(parent);
                        disposeScreen();
                    }else {
                        navigator.navigateTo(new MainMenuScreen());
                        disposeScreen();
                    }
                }
            });
        }
    }

    @Override
    public void render(float delta) {
        super.render(delta);
    }
}
