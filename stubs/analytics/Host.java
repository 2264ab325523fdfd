package analytics;

import android.os.Handler;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the measurement scheduler host: its worker handler and the service's config and preferences. */
public class Host {
    public final Handler handler;
    public final Service service = new Service();

    public Host(Handler handler) {
        this.handler = handler;
    }

    /** Throws unless called on the handler's thread. */
    public void checkOnWorker() {
        if (android.os.Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Not on the worker thread");
        }
    }

    public static class Service {
        public final Config config = new Config();
        public final Prefs prefs = new Prefs();

        public Prefs getPrefs() {
            return prefs;
        }
    }

    public static class Config {
        public final Set<Flags> enabled = EnumSet.noneOf(Flags.class);

        public boolean isEnabled(String key, Flags flag) {
            return enabled.contains(flag);
        }
    }

    public static class Prefs {
        public final AtomicBoolean flag = new AtomicBoolean(true);
    }
}
