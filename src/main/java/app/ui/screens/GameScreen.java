package app.ui.screens;

import lifecycle.Releasable;
import storage.UserPrefs;
import resources.AssetUser;

import actions.ScaleToAction;

import ui.TextButton;

import uiutils.Drawable;
import uiutils.TextureRegionDrawable;

import graphics.TextureAtlas;

import java.util.ArrayList;

/**
 * The base text button class used in the game.
 *
 * The button uses a {@link TitleLabel} style and can scale while touched and
 * play a tap sound.
 */
public class GameScreen extends TextButton implements AssetUser, Releasable {

    /**
     * Duration of the press and release scale actions used by GamePressListener.
     */
    public static final float TOUCHTIME = 0.07f;

    /** The click listener */
    public uiutils.ClickListener listener;

    /** The style this button was created with */
    public TitleLabel header;

    /** The click action to perform when a button is pressed down */
    public ScaleToAction pressedAction;
    /** The click action to perform when a button is relased */
    public ScaleToAction releasedAction;

    public ArrayList<String> names;

    /** A sound to be played when a button is clicked */
    public audio.Sound tapSound;

    /** Limits how often the tap sound is played */
    public UserPrefs buffer;

    /**
     * Creates a GameScreen with the given text, drawable and font.
     *
     * @param title The text of the button
     * @param game The drawable of the button
     * @param font The font file, or null for the default font
     */
    public GameScreen(String title, Drawable game, String font) {
        // Each button builds its own TitleLabel, which loads its font through the asset manager.
        super(title,new TitleLabel(game,font));
        names = new ArrayList<String>();
        setOrigin(1);
        // The cast holds because this constructor hands a TitleLabel to super.
        header = (TitleLabel)style;

        tapSound = getAssetManager().get("audio/tap.ogg", audio.Sound.class);
        // Unlike MenuScreen, input is not set up here, so initInput must be called before presses
        // scale the button or play the sound.
        buffer = new UserPrefs(15);
    }

    /**
     * Creates a GameScreen drawn with the given region.
     *
     * @param title The text of the button
     * @param skin  The region of the button
     * @param font The font file, or null for the default font
     */
    public GameScreen(String title, TextureAtlas.AtlasRegion skin, String font) {
        this(title,new TextureRegionDrawable(skin), font);
    }

    /**
     * Setup input processing for this clickable menu
     */
    public void initInput() {
        transform = true;
        if (listener == null) {
            listener = new GamePressListener(this);
        }
        addListener(listener);
    }


    /**
     * Releases the assets and names of the style.
     */
    @Override
    public final void releaseResources() {
        // header is null after dispose, so calling this afterwards does nothing.
        TitleLabel header = this.header;
        if (header != null) {
            header.reset();
            header.clearNames();
        }
    }


    /**
     * Unhooks the press and release actions.
     */
    @Override
    public final void detachActions() {
        scene.Action pressed = pressedAction;
        if (pressed != null) pressed.setActor(null);
        scene.Action released = releasedAction;
        if (released != null) released.setActor(null);
    }


    /**
     * Returns the unique names associated with the filenames in the asset manager
     *
     * @return the unique names associated with the filenames in the asset manager.
     */
    @Override
    public final ArrayList<String> getAssetNames() {
        return names;
    }

    /**
     * Releases the references held by this screen and removes its listener.
     */
    @Override
    public final void dispose() {
        names = null;
        tapSound = null;
        buffer = null;
        pressedAction = null;
        releasedAction = null;
        // The listener is removed before it is cleared, so presses no longer reach this screen.
        if (listener != null) {
            removeListener(listener);
            listener = null;
        }
        transform = false;
        listener = null;
        header = null;
    }


}
