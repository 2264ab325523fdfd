package runtime;

import interpreter.Scope;

import java.util.ArrayList;

/** Stand-in evaluator command: mode 0 (code 10) counts the arguments, mode 1 (code 11) the numeric ones. */
public class Count extends Group {
    public final int mode;

    public Count(int mode) {
        this.mode = mode;
        entries.add(new Entry(10 + mode));
    }

    @Override
    public Node evaluate(String name, Scope scope, ArrayList<Node> args) {
        int count = 0;
        for (Node arg : args) {
            if (mode == 0 || arg.numberValue() != null) {
                count++;
            }
        }
        return new Number(count);
    }
}
