/*
 * An identifier made of a symbol and its list of indexes, kept in order.
 */
package f;

/** (_ name index), as in (_ bv 32). */
public class IndexIdent extends Identifier {
    public final Symbol name;
    public final ListIndexC index;

    public IndexIdent(Symbol name, ListIndexC index) {
        this.name = name;
        this.index = index;
    }
}
