package runtime;

import environment.Env;

/** Stand-in for the evaluator node that hands a function its environment. */
public class EvalScope extends Node {
    public final Env env;

    public EvalScope(Env env) {
        this.env = env;
    }
}
