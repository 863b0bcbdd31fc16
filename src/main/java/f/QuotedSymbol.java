/*
 * Holds a quoted symbol's text; compare only against values that include the bars.
 */
package f;

/** A quoted symbol; value keeps its bars, as in |a b|. */
public class QuotedSymbol extends Symbol {
    public final String value;

    public QuotedSymbol(String value) {
        this.value = value;
    }
}
