/*
 * IndexedIdentifier is an Identifier made of a symbol and an ordered list of indices.
 */
package app.ast;

public class IndexedIdentifier extends Identifier {
    public final Symbol symbol;
    public final IndexList indices;

    public IndexedIdentifier(Symbol symbol, IndexList indices) {
        this.symbol = symbol;
        this.indices = indices;
    }
}
