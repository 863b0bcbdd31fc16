package f;

/** A quantified variable with its sort. */
public abstract class SortedVariableC {
}
