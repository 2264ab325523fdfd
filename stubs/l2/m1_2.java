package l2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the measurement service client: a plain in-memory analytics service. Queued calls
 * run as tasks on the executor {@code a}; the rest answer from the state kept here.
 */
public class m1_2 {
    public final Executor a;

    public String appInstanceId;
    public String gmpAppId;
    public String currentScreenName;
    public String currentScreenClass;
    public int maxUserProperties;
    public long lastEventId;

    /** "begin:" or "end:" followed by the screen class, in call order */
    public final List<String> exposures = new ArrayList<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    /** Each logged event as its origin, name and parameters */
    public final List<Object[]> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public m1_2(Executor executor) {
        this.a = executor;
    }

    public String a() {
        return appInstanceId;
    }

    public List<Bundle> h(String name, String origin) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle bundle : conditionalProperties) {
            if (name.equals(bundle.getString("name")) && origin.equals(bundle.getString("origin"))) {
                found.add(bundle);
            }
        }
        return found;
    }

    public int d(String origin) {
        return maxUserProperties;
    }

    public void g(String name, String origin, Bundle params) {
        conditionalProperties.removeAll(h(name, origin));
    }

    public String j() {
        return currentScreenName;
    }

    public String i() {
        return currentScreenClass;
    }

    public String l() {
        return gmpAppId;
    }

    public long k() {
        return ++lastEventId;
    }

    public Map<String, Object> b(String origin, String prefix, boolean internalData) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (prefix == null || entry.getKey().startsWith(prefix)) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return found;
    }
}
