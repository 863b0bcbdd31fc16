/*
 * SymbolSExpr is an SExpr node that wraps exactly one Symbol.
 */
package app.ast;

public class SymbolSExpr extends SExpr {
    public final Symbol symbol;

    public SymbolSExpr(Symbol symbol) {
        this.symbol = symbol;
    }
}
