/*
 * Holds an unquoted symbol's text as a plain string value.
 */
package f;

/** A simple symbol. */
public class NormalSymbol extends Symbol {
    public final String value;

    public NormalSymbol(String value) {
        this.value = value;
    }
}
