package runtime;

import java.util.ArrayList;

/** Stand-in for the evaluator's command call node: a command name and its arguments. */
public class Call extends Node {
    public final String name;
    public final ArrayList<Node> args;

    public Call(String name, ArrayList<Node> args) {
        this.name = name;
        this.args = args;
    }
}
