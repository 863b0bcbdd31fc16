/*
 * Pairs a bound variable's symbol with its sort, as quantifier terms list them.
 */
package f;

/** (name sort). */
public class SortedVariable extends SortedVariableC {
    public final Symbol name;
    public final Sort sort;

    public SortedVariable(Symbol name, Sort sort) {
        this.name = name;
        this.sort = sort;
    }
}
