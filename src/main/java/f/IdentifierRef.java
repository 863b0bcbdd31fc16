/*
 * A reference by identifier alone, without the sort that CastIdentifierRef adds.
 */
package f;

/** A plain identifier. */
public class IdentifierRef extends SymbolRef {
    public final Identifier name;

    public IdentifierRef(Identifier name) {
        this.name = name;
    }
}
