/*
 * Abstract base for the app's screens. Each screen owns a Stage on an ExtendViewport, a
 * CommonController input handler, its own ScreenController and a UserPrefs instance. The
 * constructor queues a ScreenLoadTask on the stage root, so the first act in render posts the
 * loading work, which builds the actors and sets loaded, after which resize re-lays the actors
 * out. render clears the frame, updates pointer enter and exit state, then acts and draws the
 * stage itself. disposeScreen tears the screen down once; leaveScreen also tears down the
 * navigator's session and scheduler and exits the app. Asset calls are forwarded to AssetUsage
 * with the screen as the user.
 */
package app.screen;

import actions.Actions;
import actions.RunnableAction;

import android.opengl.GLES20;
import android.view.KeyEvent;

import resources.AssetUser;
import resources.AssetUsage;

import com.badlogic.gdx.math.Matrix4;

import controllers.CommonController;
import controllers.ScreenController;

import core.Screen;
import core.InputMultiplexer;
import core.Input;
import core.InputAdapter;

import core.Gdx;

import graphics.Batch;
import graphics.TextureAtlas;
import graphics.SpriteBatch;

import java.util.ArrayList;

import lifecycle.Cleanable;
import lifecycle.DisposeCallback;
import lifecycle.Releasable;

import assets.AssetManager;
import assets.AssetLoaderParameters;

import math.Vector2;

import nav.ScreenNavigator;

import platform.AndroidGraphics;
import platform.AndroidInput;

import scene.Group;
import scene.InputEvent;
import scene.Actor;
import scene.Stage;

import model.GameSession;

import storage.UserPrefs;

import utils.Disposable;
import utils.Array;
import utils.Pools;

import view.OrthographicCamera;

import viewport.ExtendViewport;

import ui.Image;
import ui.Table;

public abstract class BaseScreen implements Screen, AssetUser, ScreenLifecycle {
    public Stage stage;
    public CommonController inputHandler;
    public ScreenController controller;
    public TextureAtlas commonAtlas;
    public TextureAtlas atlas;
    public Image background;
    /**
     * The application listener is cast to ScreenNavigator when the screen is constructed, so
     * Gdx.app must be ready before any screen is created.
     */
    public ScreenNavigator navigator = (ScreenNavigator) Gdx.app.getApplicationListener();
    /**
     * Null when the screen was opened on its own; subclasses branch on it.
     */
    public BaseScreen parent;
    /**
     * ScreenLoadTask sets this after createActors and before the first layout; resize re-lays the
     * actors out only once it is true.
     */
    public boolean loaded = false;
    public ArrayList<String> assetPaths = new ArrayList();
    /**
     * Every actor added through addActor is kept here so disposeScreen can release it.
     */
    public ArrayList<Actor> actors = new ArrayList();
    /**
     * Created with 15 in the constructor; disposeScreen stops it, disposes it and then drops it.
     */
    public UserPrefs assetScheduler;


    public BaseScreen(BaseScreen parent) {

        this.parent = parent;
        // ExtendViewport bounds: a minimum world of 720 by 1150 and a maximum of 960 by 1600, so
        // the stage width and height stay within those ranges.
        this.stage = new Stage(new ExtendViewport((float) 720, (float) 1150, (float) 960, (float) 1600, new OrthographicCamera()));
        this.inputHandler = new CommonController();
        // createController is a virtual call made during construction, so a subclass override runs
        // before that subclass's own field initializers.
        this.controller = createController();
        this.assetScheduler = new UserPrefs(15);
        // The mode 0 task only posts a mode 1 task when the root first acts, which keeps loading
        // out of the constructor.
        RunnableAction task = Actions.run(new ScreenLoadTask(this, 0));
        this.stage.root.addAction(task);
    }

    public final float getStageWidth() {
        return this.stage.viewport.worldWidth;
    }

    public final float getStageHeight() {
        return this.stage.viewport.worldHeight;
    }

    public final ExtendViewport getScreenConfig() {
        return (ExtendViewport) this.stage.viewport;
    }

    public void resize(int width, int height) {
        // Passing true recenters the camera, and actors are laid out only after loading, since
        // before that they are null.
        this.stage.viewport.update(width, height, true);
        if (this.loaded) {
            this.centerActor(this.background);
            this.layoutActors();
        }


        int graphicsHeight = ((AndroidGraphics) Gdx.graphics).height;
        int screenY = this.getScreenConfig().screenY;
        int screenX = this.getScreenConfig().screenX;
        int graphicsWidth = ((AndroidGraphics) Gdx.graphics).width;
        int screenWidth = this.getScreenConfig().screenWidth;
        int screenHeight = this.getScreenConfig().screenHeight;
        float worldWidth = this.getScreenConfig().worldWidth;
        float worldHeight = this.getScreenConfig().worldHeight;
    }

    /**
     * For example, a 100 by 50 actor on a 720 by 1150 stage goes to (310, 550).
     */
    public void centerActor(Actor actor) {
        actor.setX((this.getStageWidth() - actor.width) / 2.0F);
        actor.setY((this.getStageHeight() - actor.height) / 2.0F);
    }

    @Override
    public void show() {
        // The stage gets each input event first and the adapter second, and the back key is set to
        // be caught so its release reaches keyUp.
        InputMultiplexer multiplexer = new InputMultiplexer();
        Gdx.input.setCatchKey(KeyEvent.KEYCODE_BACK, true);
        Stage stageProcessor = this.stage;
        if (stageProcessor == null) {
            throw new NullPointerException("processor cannot be null");
        }
        multiplexer.processors.add(stageProcessor);
        // The adapter consumes nothing; only keyUp acts, sending back and escape to onBackPressed.
        InputAdapter inputAdapter = new InputAdapter() {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                return false;
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                return false;
            }

            @Override
            public boolean mouseMoved(int screenX, int screenY) {
                return false;
            }

            @Override
            public boolean scrolled(float amountX, float amountY) {
                return false;
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                return false;
            }

            @Override
            public boolean keyDown(int keycode) {
                return false;
            }

            @Override
            public boolean keyTyped(char character) {
                return false;
            }

            @Override
            public boolean keyUp(int keycode) {
                if (keycode == KeyEvent.KEYCODE_BACK || keycode == KeyEvent.KEYCODE_ESCAPE) {
                    BaseScreen.this.onBackPressed();
                }

                return false;
            }
        };
        multiplexer.processors.add(inputAdapter);
        AndroidInput input = (AndroidInput) Gdx.input;
        // The processor is swapped while holding the input object's lock, the same lock render
        // holds when it reads touch positions.
        synchronized (input) {
            input.processor = multiplexer;
        }
    }

    /**
     * Called when the back or escape key is released.
     */
    public abstract void onBackPressed();

    /**
     * The screens keep nothing to release on pause or hide; disposeScreen releases them.
     */
    @Override
    public void pause() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void render(float deltaTime) {
        GLES20.glClearColor(0.0627451F, 0.08627451F, 0.21960784F, 1.0F);
        // Color and depth are cleared every frame before the stage draws.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Update the actors under each pointer
        Stage current = this.stage;
        int length = current.pointerOverActors.length;
        // A pointer no longer touching with an actor recorded under it fires a pooled type 6 event
        // on that actor at its last stage position, with the actor as relatedActor, and the slot
        // is cleared. A touching pointer gets its slot updated by fireEnterAndExit.
        for (int pointer = 0; pointer < length; pointer++) {
            Actor[] overActors = current.pointerOverActors;
            Actor overLast = overActors[pointer];
            if (!current.pointerTouched[pointer]) {
                if (overLast != null) {
                    overActors[pointer] = null;
                    Vector2 coords = current.tempCoords;
                    float screenX = current.pointerScreenX[pointer];
                    float screenY = current.pointerScreenY[pointer];
                    coords.x = screenX;
                    coords.y = screenY;
                    current.toStageCoordinates(coords);
                    // The event is taken from Pools and returned after fire, so listeners must not
                    // keep a reference to it.
                    InputEvent event = Pools.obtain(InputEvent.class);
                    event.type = 6;
                    event.stage = current;
                    Vector2 stageCoords = current.tempCoords;
                    event.stageX = stageCoords.x;
                    event.stageY = stageCoords.y;
                    event.relatedActor = overLast;
                    event.pointer = pointer;
                    overLast.fire(event);
                    Pools.free(event);
                }
            } else {
                overActors[pointer] = current.fireEnterAndExit(overLast, current.pointerScreenX[pointer], current.pointerScreenY[pointer], pointer);
            }
        }
        int type = Gdx.app.getType();
        // For these application types the mouse position also gets enter and exit tracking, as
        // pointer -1.
        if (type == 2 || type == 4 || type ==5  ) {
            current.mouseOverActor = current.fireEnterAndExit(current.mouseOverActor, current.mouseScreenX, current.mouseScreenY, -1);
        }

        // Acting the root runs the stage actions, including the ScreenLoadTask queued in the
        // constructor.
        current.root.act(deltaTime);

        Stage drawStage = this.stage;
        OrthographicCamera camera = drawStage.viewport.camera;
        camera.update();
        if (drawStage.root.visible) {
            Batch batch = drawStage.batch;
            Matrix4 combined = camera.combined;
            SpriteBatch spriteBatch = (SpriteBatch) batch;
            // A batch that is mid-draw is flushed before the projection changes and has its
            // matrices re-applied afterwards.
            if (spriteBatch.drawing) {
                spriteBatch.flush();
            }
            spriteBatch.projectionMatrix.set(combined);
            if (spriteBatch.drawing) {
                spriteBatch.setupMatrices();
            }
            spriteBatch.begin();
            drawStage.root.draw(batch, 1.0F);
            spriteBatch.end();

            // Debug outlines
            if (Stage.debug) {
                if (drawStage.debugShapes == null) {
                    (drawStage.debugShapes = new graphics.ShapeRenderer()).autoShapeType = true;
                }
                if (drawStage.debugTableUnderMouse != 1) {
                    Vector2 coords = drawStage.tempCoords;
                    AndroidInput input = (AndroidInput) Gdx.input;
                    int touchX;
                    synchronized (input) {
                        touchX = input.touchX[0];
                    }
                    float x = touchX;
                    AndroidInput secondInput = (AndroidInput) Gdx.input;
                    int touchY;
                    synchronized (secondInput) {
                        touchY = secondInput.touchY[0];
                    }
                    coords.x = x;
                    coords.y = touchY;
                    drawStage.toStageCoordinates(coords);
                    Vector2 stageCoords = drawStage.tempCoords;
                    Actor hitActor = drawStage.hit(stageCoords.x, stageCoords.y, true);
                    if (hitActor == null) {
                        return;
                    }
                    if (drawStage.debugTableUnderMouse == 1) {
                        hitActor.setDebug(true);
                    } else {
                        // Climbs the parents to the nearest Table.
                        for (; hitActor != null && !(hitActor instanceof Table); hitActor = hitActor.parent) {}
                        if (hitActor == null) {
                            return;
                        }
                        ((Table) hitActor).setDebugMode(drawStage.debugTableUnderMouse);
                    }
                    drawStage.disableDebug(drawStage.root, hitActor);
                }
                GLES20.glEnable(GLES20.GL_BLEND);
                graphics.ShapeRenderer shapes = drawStage.debugShapes;
                Matrix4 projection = drawStage.viewport.camera.combined;
                shapes.projectionMatrix.set(projection);
                shapes.matrixDirty = true;
                graphics.ShapeRenderer lineShapes = drawStage.debugShapes;
                if (!lineShapes.autoShapeType) {
                    throw new IllegalStateException("autoShapeType must be true to use this method.");
                }
                lineShapes.begin(graphics.ShapeRenderer.ShapeType.Line);
                drawStage.root.drawDebug(drawStage.debugShapes);
                drawStage.debugShapes.end();
                GLES20.glDisable(GLES20.GL_BLEND);
            }
        }
    }

    /**
     * Depth first, so all children are released before their parent. Disposable runs first, and
     * Releasable takes precedence over Cleanable: an actor implementing both is only released.
     */
    public final void disposeActor(Actor actor) {
        if (actor instanceof Group) {
            Array.ArrayIterator<Actor> children = ((Group) actor).children.iterator();

            while (true) {
                if (!children.hasNext()) {
                    if (actor instanceof Disposable) {
                        ((Disposable) actor).dispose();
                    }

                    if (actor instanceof Releasable) {
                        ((Releasable) actor).release();
                    } else if (actor instanceof Cleanable) {
                        ((Cleanable) actor).cleanUp();
                    }
                    break;
                }

                Actor child = children.next();
                this.disposeActor(child);
            }
        } else {
            if (actor instanceof Disposable) {
                ((Disposable) actor).dispose();
            }

            if (actor instanceof Releasable) {
                ((Releasable) actor).release();
            } else if (actor instanceof Cleanable) {
                ((Cleanable) actor).cleanUp();
            }
        }

    }

    /**
     * Tracks the actor for disposeScreen and adds it to the root; actors added to the root
     * directly are not released unless they sit inside a tracked group.
     */
    public final void addActor(Actor actor) {
        this.actors.add(actor);
        this.stage.root.addActor(actor);
    }

    /**
     * Clears and disposes the stage, releases each tracked actor and stops the scheduler before clearing it,
     * then frees assets and nulls the fields. It must run at most once, because a second call
     * fails on the null actor list. DisposeCallback screens get onDisposed last.
     */
    public final void disposeScreen() {
        this.stage.clear();
        this.stage.dispose();

        int j;
        for (j = 0; j < this.actors.size(); j++) {
            this.disposeActor(actors.get(j));
            this.actors.set(j, null);
        }

        this.assetScheduler.stop();
        this.assetScheduler.dispose();
        // Releases this screen's assets, then the controller's, and clears the controller's back
        // reference to its owner.
        this.disposeAssets();
        this.controller.disposeAssets();
        this.controller.owner = null;
        this.actors.clear();
        this.actors = null;
        this.background = null;
        this.assetScheduler = null;
        this.inputHandler = null;
        this.commonAtlas = null;
        this.controller = null;
        this.atlas = null;
        this.assetPaths = null;
        if (this instanceof DisposeCallback)
            ((DisposeCallback) this).onDisposed();
    }

    public void leaveScreen() {
        // Releases the input handler's assets first, which disposeScreen does not do, and the
        // navigator is used before it is nulled and must not be used afterwards.
        this.inputHandler.disposeAssets();
        this.inputHandler.owner = null;

        this.disposeScreen();
        this.navigator.session.dispose();
        this.navigator.session = null;
        this.navigator.notifier = null;
        UserPrefs scheduler = this.navigator.scheduler;
        scheduler.stop();
        scheduler.preferences = null;
        GameSession state = GameSession.getInstance();
        // Resets the shared GameSession singleton before the app exits.
        state.reset();
        this.navigator = null;
        Gdx.app.exit();
    }

    @Override
    public AssetManager getAssetManager() {
        // Each asset method passes this screen to AssetUsage as the user.
        return AssetUsage.getAssets(this);
    }

    abstract public TextureAtlas getAtlas();

    @Override
    public void finishLoading() {
        AssetUsage.enter(this);
    }

    @Override
    public void disposeAssets() {
        AssetUsage.pause(this);
    }

    @Override
    public Object getAsset(String path) {
        return AssetUsage.getAsset(this, path);
    }

    @Override
    public boolean isLoaded(String path) {
        return AssetUsage.isLoaded(this, path);
    }

    @Override
    public void loadAsset(String path, Class type, AssetLoaderParameters params) {
        AssetUsage.load(this, path, type, params);
    }

    @Override
    public final ArrayList<String> getAssetNames() {
        // Returns the field itself rather than a copy, and it is null after disposeScreen.
        return this.assetPaths;
    }

    @Override
    public void loadAsset(String path, Class type) {
        // Same as the three-argument form with null parameters.
        AssetUsage.load(this, path, type, null);
    }

    /**
     * ScreenLoadTask calls this as its last step, after the listeners are bound.
     */
    public void onLoaded() {
        // Optional override
    }

    /**
     * X position that centers the given actor horizontally, based on its current width.
     */
    public final float centerX(Actor actor) {
        // For example, a 720-wide stage and a 200-wide actor give 260.
        return (this.getStageWidth() / 2.0f) - (actor.getWidth() / 2.0f);
    }

    /**
     * Creates the specific controller for this screen.
     */
    public abstract ScreenController createController();
}
