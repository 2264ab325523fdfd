package runtime;

/** Stand-in for the evaluator's number node. */
public class Number extends Node {
    public final double value;

    public Number(double value) {
        this.value = value;
    }

    @Override
    public Double numberValue() {
        return value;
    }
}
