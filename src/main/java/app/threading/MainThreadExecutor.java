/*
 * Holds two executors: one posts runnables to the Android main looper through a Handler, the other
 * wraps the given background executor in a WrappingExecutor.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import executors.WrappingExecutor;

public class MainThreadExecutor implements TaskExecutor {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };
    public final Executor backgroundExecutor;

    public MainThreadExecutor(Executor backgroundExecutor) {
        this.backgroundExecutor = new WrappingExecutor(backgroundExecutor);
    }
}
