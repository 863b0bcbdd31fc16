/*
 * NumeralIndex is an Index that keeps its numeral as String text.
 */
package app.ast;

public class NumeralIndex extends Index {
    public final String value;

    public NumeralIndex(String value) {
        this.value = value;
    }
}
