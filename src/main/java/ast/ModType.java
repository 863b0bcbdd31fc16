/*
 * Type node for a modular type, bounded by an interval lower and upper bound.
 */
package ast;

public class ModType extends Type {
    public final IntervalLower lower;
    public final IntervalUpper upper;

    public ModType(IntervalLower lower, IntervalUpper upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
