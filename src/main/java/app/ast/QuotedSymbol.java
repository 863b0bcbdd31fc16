/*
 * QuotedSymbol is a Symbol whose text is kept as a String, like SimpleSymbol but of its own class.
 */
package app.ast;

public class QuotedSymbol extends Symbol {
    public final String text;

    public QuotedSymbol(String text) {
        this.text = text;
    }
}
