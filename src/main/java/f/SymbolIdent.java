/*
 * Wraps a single symbol as an identifier that carries no indices.
 */
package f;

/** A simple identifier. */
public class SymbolIdent extends Identifier {
    public final Symbol name;

    public SymbolIdent(Symbol name) {
        this.name = name;
    }
}
