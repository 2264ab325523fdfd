package executors;

import java.util.concurrent.Executor;

/** Stand-in for androidx.work's wrapping executor: hands every task to the wrapped executor. */
public class WrappingExecutor implements Executor {
    public final Executor delegate;

    public WrappingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
