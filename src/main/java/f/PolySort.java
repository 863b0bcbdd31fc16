/*
 * Pairs a sort name with its arity, kept as the numeral's source text.
 */
package f;

/** (name arity). */
public class PolySort extends PolySortC {
    public final Symbol name;
    public final String arity;

    public PolySort(Symbol name, String arity) {
        this.name = name;
        this.arity = arity;
    }
}
