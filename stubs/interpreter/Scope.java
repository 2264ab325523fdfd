package interpreter;

/** Stand-in for the evaluator's call scope; only its presence is checked. */
public class Scope {
}
