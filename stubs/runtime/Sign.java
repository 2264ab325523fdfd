package runtime;

import interpreter.Scope;

import java.util.ArrayList;

/** Stand-in evaluator command (code 50): the sign of its first argument. */
public class Sign extends Group {
    public Sign() {
        entries.add(new Entry(50));
    }

    @Override
    public Node evaluate(String name, Scope scope, ArrayList<Node> args) {
        return new Number(Math.signum(args.get(0).numberValue()));
    }
}
