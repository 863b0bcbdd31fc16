/*
 * A reference to an identifier together with the sort it is cast to; both fields are final.
 */
package f;

/** (as name sort). */
public class CastIdentifierRef extends SymbolRef {
    public final Identifier name;
    public final Sort sort;

    public CastIdentifierRef(Identifier name, Sort sort) {
        this.name = name;
        this.sort = sort;
    }
}
