/*
 * Base class for popup dialogs that share a common background style, a title banner and an
 * optional close button. The main constructor resolves the size, falling back to the background
 * nine-patch's natural size. It strips the content table's own actions and listeners, then runs
 * the hooks initContent, createContent, layoutContent, addActors and addListeners in that order,
 * so each hook can use the objects built by the one before. show2 attaches the dialog to the
 * screen's stage, records and takes focus and fades it in; dismiss hands focus back, blocks
 * touches and fades the dialog out before removing it.
 */
package app.dialog;

import actions.Actions;
import actions.AlphaAction;
import actions.RemoveActorAction;
import actions.RemoveListenerAction;
import actions.SequenceAction;

import assets.AssetManager;
import assets.AssetLoaderParameters;

import android.view.KeyEvent;

import app.ui.screens.MenuScreen;

import graphics.TextureAtlas;
import graphics.NinePatch;

import labels.TextLabel;

import lifecycle.AppearListener;
import lifecycle.AppearSupport;

import math.Interpolation;

import resources.AssetUsage;
import resources.AssetUser;

import scene.Actor;
import scene.EventListener;
import scene.Group;
import scene.InputEvent;
import scene.Stage;

import app.screen.BaseScreen;
import screens.Popup;

import ui.Cell;
import ui.Dialog;
import ui.Image;
import ui.Value;

import uiutils.TextureRegionDrawable;
import uiutils.ClickListener;
import uiutils.NinePatchDrawable;

import util.Scaling;

import java.util.ArrayList;

public abstract class DialogBase extends Dialog implements AssetUser, Popup, AppearListener {

    /**
     * Inner group that holds the title image and title text; createContent adds it as the only
     * cell of contentTable.
     */
    public Group stage;
    public ArrayList<String> assetNames = new ArrayList<>();

    public TextureAtlas atlas;

    public BaseScreen screenManager;

    public String title;

    /**
     * Natural size of the background nine-patch: the sum of its three column widths and three row
     * heights.
     */
    public final float defaultWidth;
    public final float defaultHeight;

    /**
     * Size actually used; it equals the defaults when the constructor received 0 or less.
     */
    public final float width;
    public final float height;

    /**
     * Cell that holds the inner group; layoutContent pins its min, preferred and max size to the
     * title banner region.
     */
    public Cell<Group> buttonTable;
    /**
     * Read by createContent, layoutContent, addActors and addListeners during construction. A
     * subclass that wants no close button must clear it no later than initContent, because its own
     * constructor body runs only after those hooks.
     */
    public boolean showCloseButton = true;
    public MenuScreen closeButton;

    public Image titleLabel;
    public TextLabel messageLabel;
    public TextureRegionDrawable titleBackground;

    public DialogBase(BaseScreen screenManager, String title) {
        // Passing 0 for width and height selects the background's natural size.
        this(screenManager, title, 0F, 0F, "gro_bold_50.ttf", null);
    }

    public DialogBase(BaseScreen screenManager, String title, float width, float height, String font, Object... params) {
        // The style is a DialogBackground; createContent casts it back to read the font name.
        super("", new DialogBackground(font));
        this.screenManager = screenManager;
        this.title = title;

        this.atlas = getAssetManager().get("textures/common/common.atlas", TextureAtlas.class);
        this.titleBackground = new TextureRegionDrawable(atlas.findRegion("dialog_title_bg"));


        // DialogBackground sets its background to a NinePatchDrawable, so this cast holds for the
        // style passed above.
        NinePatch defaultStyle = ((NinePatchDrawable) style.background).patch;
        this.defaultWidth = defaultStyle.leftWidth + defaultStyle.middleWidth + defaultStyle.rightWidth;
        this.defaultHeight = defaultStyle.topHeight + defaultStyle.middleHeight + defaultStyle.bottomHeight;

        // Example: width 0 with a 200+400+200 patch gives 800, while a positive value such as 600
        // is kept as given.
        width = (width > 0F) ? (width) : (defaultWidth);
        height = (height > 0F) ? (height) : (defaultHeight);
        this.width = width;
        this.height = height;


        // The content table is left without actions or listeners of its own, and clipping keeps
        // its children inside its bounds.
        contentTable.clearActions();
        contentTable.listeners.clear();
        contentTable.captureListeners.clear();
        contentTable.setClip(true);


        // The hooks run inside this constructor, before any subclass field initializers or
        // constructor body; layoutContent reads sizes of objects made in createContent, and
        // addActors and addListeners attach them.
        initContent(params);
        createContent();
        layoutContent();
        addActors();
        addListeners();
        isMovable = false;
    }


    @Override
    public AssetManager getAssetManager() {
        return AssetUsage.getAssets(this);
    }

    public abstract void initContent(Object... args);


    @Override
    public void dispose() {
        assetNames.clear();
        // After dispose the asset list is null, and the screen, atlas and banner references are
        // cleared.
        assetNames = null;

        screenManager = null;
        atlas = null;
        titleBackground = null;
    }

    @Override
    public void refresh() {
        // Only a DialogBackground style is refreshed, through its own appear handling.
        if (style instanceof DialogBackground) {
            ((DialogBackground) style).onAppear();
        }
    }

    @Override
    public void onAppear() {
        AppearSupport.appear(this);
    }

    @Override
    public void disposeAssets() {
        AssetUsage.pause(this);
    }

    @Override
    public void finishLoading() {
        AssetUsage.enter(this);
    }

    @Override
    public void addListeners() {

        if (showCloseButton) {
            closeButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    dismiss();
                }
            });
        }

        // Every key press is consumed because the handler returns true. Only back and escape act,
        // and they call the screen's back handling rather than dismissing directly.
        addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == KeyEvent.KEYCODE_BACK || keycode == KeyEvent.KEYCODE_ESCAPE) {
                    screenManager.onBackPressed();
                }
                return true;
            }
        });
    }

    @Override
    public void addActors() {

        // The title image and text go into the clipped inner group, while the close button is
        // added to the dialog itself.
        stage.addActor(titleLabel);
        stage.addActor(messageLabel);

        if (showCloseButton) {
            addActor(closeButton);
        }
    }

    @Override
    public void layoutContent() {
        // Centres the title text across the banner region: with a 700 wide banner and a 300 wide
        // label, x is 200.
        messageLabel.setX(
                (titleBackground.region.regionWidth - messageLabel.width) / 2F
        );

        // centred within the title area above its 25 unit bottom offset
        messageLabel.setY(
                (titleLabel.y +
                        (titleLabel.height - 25F - messageLabel.height) / 2F) + 25F

        );


        Cell<Group> t = buttonTable;

        // The cell expands in both directions inside contentTable.
        t.expandY = Cell.ONE;
        t.expandX = Cell.ONE;

        t.padTop = Value.Fixed.valueOf(95F);


        // Min, preferred and max are all set to the banner region's size, so the table neither
        // stretches nor shrinks the group.
        t.maxWidth = t.prefWidth = t.minWidth = Value.Fixed.valueOf(titleBackground.region.regionWidth);
        t.maxHeight = t.prefHeight = t.minHeight = Value.Fixed.valueOf(titleBackground.region.regionHeight);


        if (showCloseButton) {
            // Places the close button in the dialog's top-right corner, using the resolved width
            // and height.
            closeButton.setX(width - closeButton.width);
            closeButton.setY(height - closeButton.height);
        }
    }

    @Override
    public void createContent() {
        stage = new Group();

        titleLabel = new Image(titleBackground, Scaling.fit, 1);
        // The dialog title becomes the banner text, drawn in the font chosen for the background
        // style.
        messageLabel = new TextLabel(this.title, null, ((DialogBackground) style).fontName);
        buttonTable = contentTable.add(stage);

        if (showCloseButton) {
            // The close button exists only when the flag is set, and the later hooks check the
            // same flag, so it must not change between them.
            closeButton = new MenuScreen(atlas.findRegion("button_close"));
        }
    }

    @Override
    public void releaseViews() {
        stage = null;

        titleLabel = null;
        messageLabel = null;
        buttonTable = null;

        closeButton = null;
    }


    @Override
    public void dismiss() {
        // Focus is handed back only while the dialog is still on a stage.
        Stage stageBuilder = getStage();

        if (stageBuilder != null) {

            removeListener(focusListener);

            // A saved focus actor that has since left the stage is dropped, so focus is not handed
            // to a detached actor.
            Actor tmp = previousKeyboardFocus;
            if (tmp != null) {
                if (tmp.stage == null) previousKeyboardFocus = null;
            }

            tmp = stageBuilder.keyboardFocus;
            // focus is restored only when it is unset or still inside this dialog
            if (null == tmp || tmp.isDescendantOf(this)) {
                stageBuilder.setKeyboardFocus(previousKeyboardFocus);
            }


            tmp = previousScrollFocus;
            if (tmp != null) {
                if (tmp.stage == null) previousScrollFocus = null;
            }

            tmp = stageBuilder.scrollFocus;
            // focus is restored only when it is unset or still inside this dialog
            if (null == tmp || tmp.isDescendantOf(this)) {
                stageBuilder.setScrollFocus(previousScrollFocus);
            }
        }

        // ignoreTouchDown is added as a capture listener to swallow touches during the fade; the
        // sequence removes it once the fade ends.
        EventListener listener = ignoreTouchDown;
        addCaptureListener(listener);


        EventListener listener0 = ignoreTouchDown;
        RemoveListenerAction stage0 = Actions.action(RemoveListenerAction.class);
        stage0.listener = listener0;
        stage0.capture = true;

        Interpolation interpolation = Interpolation.fade;

        AlphaAction sayHide = Actions.action(AlphaAction.class);
        sayHide.end = 0F;
        // The fade-out lasts 0.2 seconds (0.4 × 0.5) with fade interpolation.
        sayHide.duration = 0.4F * .5F;
        sayHide.interpolation = interpolation;


        RemoveActorAction noNull = Actions.action(RemoveActorAction.class);

        // The order is: fade to transparent, remove the touch blocker, then remove the dialog from
        // its parent.
        addAction(Actions.sequence(sayHide, stage0, noNull));
    }


    /**
     * Shows the dialog on the screen manager's stage and returns it for chaining.
     */
    public Dialog show2() {
        Stage stageBuilder = screenManager.stage;

        AlphaAction fadeOut0 = Actions.action(AlphaAction.class);
        fadeOut0.end = 0F;
        // A zero-duration alpha to 0 makes the dialog start fully transparent before the 0.2
        // second fade-in.
        fadeOut0.duration = 0F;
        fadeOut0.interpolation = null;

        AlphaAction fadeIn0 = Actions.action(AlphaAction.class);
        fadeIn0.end = 1F;
        fadeIn0.duration = 0.4F * .5F;
        fadeIn0.interpolation = Interpolation.fade;

        SequenceAction action = Actions.sequence(fadeOut0, fadeIn0);
        EventListener listener = ignoreTouchDown;

        // Clearing actions cancels a dismiss fade that may still be running, and removing the
        // capture listener re-enables input that dismiss had blocked.
        clearActions();
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        captureListeners.removeValue(listener, true);

        Actor tmp;
        // Focus held outside the dialog is remembered for dismiss; focus already inside it is not
        // kept, so dismiss then hands focus back to null.
        tmp = stageBuilder.keyboardFocus;
        previousKeyboardFocus = null;
        if (tmp != null && !tmp.isDescendantOf(this)) {
            previousKeyboardFocus = tmp;
        }

        tmp = stageBuilder.scrollFocus;
        previousScrollFocus = null;
        if (tmp != null && !tmp.isDescendantOf(this)) {
            previousScrollFocus = tmp;
        }

        stageBuilder.root.addActor(this);
        // The second size and validate pass picks up a preferred size that changed during the
        // first validate.
        setSize(getPrefWidth(), getPrefHeight());
        validate();
        setSize(getPrefWidth(), getPrefHeight());
        validate();


        // Any touch focus is cancelled before the dialog takes keyboard and scroll focus.
        stageBuilder.cancelTouchFocus(null, null);

        stageBuilder.setKeyboardFocus(this);
        stageBuilder.setScrollFocus(this);

        addAction(action);


        // Centres on the viewport's world size, rounded to whole units: a 1080 world width and an
        // 800 wide dialog give x 140.
        setPosition(Math.round((stageBuilder.viewport.worldWidth - getWidth()) / 2), Math.round((stageBuilder.viewport.worldHeight - getHeight()) / 2));

        // A custom width resizes the dialog and centres it again on the screen's stage width:
        // stage width 1080 and width 600 put x at 240.
        if (defaultWidth != (width)) {
            setWidth((width));
            setX((screenManager.getStageWidth() - (width)) / 2);
        }

        if (defaultHeight != (height)) {
            setHeight((height));
            setY((screenManager.getStageHeight() - (height)) / 2);
        }


        return this;
    }

    @Override
    public ArrayList<String> getAssetNames() {
        return assetNames;
    }

    @Override
    public void loadAsset(String name, Class clazz, AssetLoaderParameters listener) {
        AssetUsage.load(this, name, clazz, listener);
    }

    @Override
    public void unloadAsset(String name, Class clazz) {
        AssetUsage.unload(this, name, clazz);
    }

    @Override
    public boolean isLoaded(String name) {
        return AssetUsage.isLoaded(this, name);
    }

    @Override
    public Object getAsset(String name) {
        return AssetUsage.getAsset(this, name);
    }

}
