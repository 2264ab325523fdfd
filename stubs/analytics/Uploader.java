package analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the measurement uploader: the queue store, the network check, the upload state and
 * stamps, and a logger that keeps its lines. It works on the thread that created it.
 */
public class Uploader {
    public final Worker executor = new Worker(Looper.myLooper());
    public final Store store;
    public final Connectivity connectivity;
    public final Config config = new Config();
    public final Logger logger = new Logger();

    public List<Long> pendingIds;
    public List<Long> failedIds;
    public long retryAt;
    public long lastFailureTime;
    public boolean uploadInProgress;

    public int scheduleCount;
    public int startCount;
    public int finishCount;

    public Uploader(Context context, SQLiteDatabase database) {
        store = new Store(this, database);
        connectivity = new Connectivity(context);
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public Worker getExecutor() {
        return executor;
    }

    /** Creates the queue table on first use. */
    public void ensureInitialized() {
        store.database.execSQL("CREATE TABLE IF NOT EXISTS queue (data BLOB, retry_count INTEGER NOT NULL DEFAULT 0)");
    }

    public Logger getLogger() {
        return logger;
    }

    public void scheduleNext() {
        scheduleCount++;
    }

    public boolean canUpload() {
        return !store.queuedIds().isEmpty();
    }

    /** Takes every queued row as the next batch. */
    public void startUpload() {
        startCount++;
        uploadInProgress = true;
        pendingIds = store.queuedIds();
    }

    public void finishUpload() {
        finishCount++;
    }

    public static class Worker {
        public final Looper looper;

        public Worker(Looper looper) {
            this.looper = looper;
        }

        public void assertOnWorker() {
            if (Looper.myLooper() != looper) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    public static class Config {
        public final Stamp lastFailure = new Stamp();
        public final Stamp lastRetry = new Stamp();
        public final Stamp lastSuccess = new Stamp();
    }

    public static class Stamp {
        public long value;

        public void mark(long value) {
            this.value = value;
        }
    }

    public static class Logger {
        public final Channel info = new Channel();
        public final Channel error = new Channel();
    }

    public static class Channel {
        public final List<String> lines = new ArrayList<>();

        public void log(String message, Object value) {
            lines.add(message + ": " + value);
        }

        public void logValues(String message, Object first, Object second) {
            lines.add(message + ": " + first + ", " + second);
        }
    }
}
