package runtime;

import interpreter.Scope;

import java.util.ArrayList;

/** Stand-in evaluator command: mode 0 (code 20) gives the smallest argument, mode 1 (code 21) the largest. */
public class Clamp extends Group {
    public final int mode;

    public Clamp(int mode) {
        this.mode = mode;
        entries.add(new Entry(20 + mode));
    }

    @Override
    public Node evaluate(String name, Scope scope, ArrayList<Node> args) {
        double result = mode == 0 ? Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY;
        for (Node arg : args) {
            result = mode == 0 ? Math.min(result, arg.numberValue()) : Math.max(result, arg.numberValue());
        }
        return new Number(result);
    }
}
