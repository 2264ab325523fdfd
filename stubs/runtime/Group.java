package runtime;

import interpreter.Scope;

import java.util.ArrayList;

/** Stand-in for a group of evaluator commands: the codes it claims and how it evaluates a call. */
public abstract class Group {
    public final ArrayList<Entry> entries = new ArrayList<>();

    public abstract Node evaluate(String name, Scope scope, ArrayList<Node> args);
}
