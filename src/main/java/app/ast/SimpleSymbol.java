/*
 * SimpleSymbol is a Symbol whose text is kept as a String, as given.
 */
package app.ast;

public class SimpleSymbol extends Symbol {
    public final String text;

    public SimpleSymbol(String text) {
        this.text = text;
    }
}
