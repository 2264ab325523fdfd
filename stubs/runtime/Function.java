package runtime;

import interpreter.Scope;

import java.util.List;

/** Stand-in for an evaluator function: called with a scope and its argument nodes. */
public interface Function {
    Node call(Scope scope, List<Node> args);
}
