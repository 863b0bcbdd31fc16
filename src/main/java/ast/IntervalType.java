/*
 * Type node for an interval with a lower and an upper bound, each either a number kept as text or
 * infinite.
 */
package ast;

public class IntervalType extends Type {
    public final IntervalLower lower;
    public final IntervalUpper upper;

    public IntervalType(IntervalLower lower, IntervalUpper upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
