package app.ui.screens;

import lifecycle.Releasable;
import storage.UserPrefs;
import resources.AssetUser;

import actions.ScaleToAction;

import uiutils.Drawable;
import uiutils.TextureRegionDrawable;

import graphics.TextureAtlas;

import java.util.ArrayList;

import graphics.ShaderProgram;

/**
 * The base button class for the menus in the game.
 *
 * The button scales while touched, plays a tap sound and can be drawn with a
 * grayscale shader.
 */
public class MenuScreen extends ui.Button implements AssetUser, Releasable {

    /**
     * Duration of the press and release scale actions used by MenuPressListener.
     */
    public static final float TOUCHTIME = 0.07f;

    /** The click listener */
    public uiutils.ClickListener listener;

    /** The click action to perform when a button is pressed down */
    public ScaleToAction pressedAction;
    /** The click action to perform when a button is relased */
    public ScaleToAction releasedAction;

    /** Whether to draw with the grayscale shader */
    public boolean grayscale = false;

    public ShaderProgram greyShader = null;

    public ArrayList<String> names;

    /** A sound to be played when a button is clicked */
    public audio.Sound tapSound;

    /** Limits how often the tap sound is played */
    public UserPrefs buffer;

    /**
     * Creates a MenuScreen with the given drawable.
     *
     * @param game The drawable of the button
     */
    public MenuScreen(Drawable game) {
        super(game);
        names = new ArrayList<String>();
        setOrigin(1);
        // Input is set up here, so every MenuScreen reacts to presses once it is created.
        initInput();
        tapSound = getAssetManager().get("audio/tap.ogg", audio.Sound.class);
        buffer = new UserPrefs(15);
    }


    /**
     * Creates a MenuScreen drawn with the given region.
     *
     * @param skin  The region of the button
     */
    public MenuScreen(TextureAtlas.AtlasRegion skin) {
        this(new TextureRegionDrawable(skin));
    }

    /**
     * Standard drawing method
     *
     * @param batch The drawing context
     * @param parentAlpha The value of the parent alpha.
     */
    @Override
    public void draw(graphics.Batch batch, float parentAlpha) {
        // Both conditions must hold: setGrayscale creates the shader, and turning grayscale off
        // keeps it loaded.
        if (greyShader != null && grayscale) {
            // Assumes the batch is a SpriteBatch; any other batch throws ClassCastException.
            graphics.SpriteBatch shader = (graphics.SpriteBatch)batch;
            shader.end();
            shader.setShader(greyShader);
            shader.begin();
            super.draw(shader, parentAlpha);
            // Clears the shader after drawing, so later draws with this batch do not use the grey
            // shader.
            shader.setShader(null);
        } else {
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Setup input processing for this clickable menu
     */
    public void initInput() {
        transform = true;
        // An existing listener is reused, so calling initInput again adds the same listener
        // instead of a second one.
        if (listener == null) {
            listener = new MenuPressListener(this);
        }
        addListener(listener);
    }

    /**
     * Sets the grayscale mode for this menu
     *
     * @param value whether to use grayscale mode
     */
    public void setGrayscale(boolean value) {
        // The shader is built once from the two files and kept across calls.
        if (greyShader == null) {
            files.FileHandle vhandle = core.Gdx.files.internal("shaders/grey.vsh");
            files.FileHandle fhandle = core.Gdx.files.internal("shaders/grey30.fsh");

            String vertex = vhandle.readString();
            String fragment = fhandle.readString();
            greyShader = new ShaderProgram(vertex,fragment);
        }
        grayscale = value;
    }

    @Override
    public final void releaseResources() {}


    /**
     * Unhooks the press and release actions.
     */
    @Override
    public final void detachActions() {
        scene.Action pressed = pressedAction;
        if (pressed != null) pressed.setActor(null);
        scene.Action released = releasedAction;
        if (released != null)    released.setActor(null);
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
        // After this call the listener is removed and the fields are null; a later initInput would
        // add a listener whose press throws NullPointerException on buffer.
        names = null;
        tapSound = null;
        buffer = null;
        pressedAction = null;
        releasedAction = null;
        if (listener != null) {
            removeListener(listener);
            listener = null;
        }
        transform = false;
        listener = null;
        if (greyShader != null) greyShader.dispose();
        greyShader = null;
    }

}
