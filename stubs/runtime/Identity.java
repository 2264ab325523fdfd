package runtime;

import interpreter.Scope;

import java.util.ArrayList;

/** Stand-in evaluator command (code 40): gives its argument back. */
public class Identity extends Group {
    public Identity() {
        entries.add(new Entry(40));
    }

    @Override
    public Node evaluate(String name, Scope scope, ArrayList<Node> args) {
        return args.get(0);
    }
}
