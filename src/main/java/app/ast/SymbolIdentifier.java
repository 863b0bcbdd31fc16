/*
 * SymbolIdentifier is an Identifier made of one symbol and no indices.
 */
package app.ast;

public class SymbolIdentifier extends Identifier {
    public final Symbol symbol;

    public SymbolIdentifier(Symbol symbol) {
        this.symbol = symbol;
    }
}
