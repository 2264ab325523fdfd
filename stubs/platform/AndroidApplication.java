package platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import core.ApplicationListener;

/**
 * Stand-in for libGDX's AndroidApplication: the activity the launcher extends. onCreate builds the
 * backend and fills the Gdx statics; the launcher then hands its ApplicationListener to
 * initialize(listener), which calls create() and resize(width, height). While the activity is resumed,
 * a frame runs every 16 ms on the main Looper: the posted runnables, the due Timer tasks, then
 * render(). Touches on the content view and the activity's keys go to Gdx.input's processor.
 */
public class AndroidApplication extends Activity implements core.Application {
    public static final long FRAME_MILLIS = 16;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Runnable> runnables = new ArrayList<>();
    public View view;
    public AndroidGraphics graphics;
    public platform.AndroidInput input;
    public ApplicationListener listener;
    public boolean running;
    public boolean resumedOnce;
    public long lastFrameMillis;

    /**
     * Frames run on the main Looper here, not on a GL render thread as in libGDX.
     */
    public final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            renderFrame();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new View(this);
        view.setFocusable(true);
        setContentView(view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        graphics = new AndroidGraphics(metrics.widthPixels, metrics.heightPixels);
        input = new platform.AndroidInput(view, (Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
        core.Gdx.app = this;
        core.Gdx.graphics = graphics;
        core.Gdx.input = input;
        core.Gdx.files = new AndroidFiles(getAssets());
        core.Gdx.audio = new AndroidAudio();
    }

    /** Takes the game's main class and starts it: create(), then resize() to the screen's size. */
    public void initialize(ApplicationListener listener) {
        this.listener = listener;
        // Called at once here; libGDX calls create() on the GL thread once the surface exists.
        listener.create();
        listener.resize(graphics.width, graphics.height);
    }

    /** One frame: posted runnables, due timer tasks, then the listener's render(). */
    public void renderFrame() {
        long now = SystemClock.uptimeMillis();
        graphics.deltaTime = (now - lastFrameMillis) / 1000f;
        lastFrameMillis = now;
        ArrayList<Runnable> jobs;
        synchronized (runnables) {
            jobs = new ArrayList<>(runnables);
            runnables.clear();
        }
        for (Runnable job : jobs) {
            job.run();
        }
        utils.Timer.update();
        if (listener != null) {
            listener.render();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && resumedOnce) {
            listener.resume();
        }
        resumedOnce = true;
        running = true;
        lastFrameMillis = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    protected void onPause() {
        running = false;
        handler.removeCallbacks(frame);
        if (listener != null) {
            listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            listener.dispose();
        }
        utils.Timer.tasks.clear();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return input.keyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return input.keyUp(keyCode) || super.onKeyUp(keyCode, event);
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public int getType() {
        // A plain int here; libGDX returns the ApplicationType enum, Android for this backend.
        return 1;
    }

    @Override
    public void exit() {
        handler.post(this::finish);
    }

    @Override
    public platform.AndroidPreferences getPreferences(String name) {
        return new platform.AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
