package runtime;

import interpreter.Scope;

import java.util.ArrayList;

/**
 * Stand-in evaluator command: mode 0 (code 30) gives its first argument or 0; mode 1 claims no
 * code and is the fallback that rejects any command it is asked for.
 */
public class Default extends Group {
    public final int mode;

    public Default(int mode) {
        this.mode = mode;
        if (mode == 0) {
            entries.add(new Entry(30));
        }
    }

    @Override
    public Node evaluate(String name, Scope scope, ArrayList<Node> args) {
        if (mode != 0) {
            throw new IllegalArgumentException("Command not supported: " + name);
        }
        return args.isEmpty() ? new Number(0) : args.get(0);
    }
}
