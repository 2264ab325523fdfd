package app.threading;

/** Stand-in for the androidx.work task executor interface; MainThreadExecutor overrides nothing of it. */
public interface TaskExecutor {
}
