package environment;

/** Stand-in for the evaluator environment: the current state (a runtime.Snapshot). */
public class Env {
    public Object state;
}
