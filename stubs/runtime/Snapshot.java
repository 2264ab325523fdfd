package runtime;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the evaluator's state: named values, copied whole by clone(). */
public class Snapshot {
    public final Map<String, Object> values = new HashMap<>();

    @Override
    public Snapshot clone() {
        Snapshot copy = new Snapshot();
        copy.values.putAll(values);
        return copy;
    }
}
