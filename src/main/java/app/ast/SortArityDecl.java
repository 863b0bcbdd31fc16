/*
 * SortArityDecl is a SortDecl that names a sort symbol and keeps its numeral as String text.
 */
package app.ast;

public class SortArityDecl extends SortDecl {
    public final Symbol symbol;
    public final String numeral;

    public SortArityDecl(Symbol symbol, String numeral) {
        this.symbol = symbol;
        this.numeral = numeral;
    }
}
