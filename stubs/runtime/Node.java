package runtime;

/** Stand-in for an expression node of the evaluator PlayerList's type-13/16 roles drive; only numbers have a value. */
public class Node {
    public Double numberValue() {
        return null;
    }
}
