/*
 * Interval upper bound holding a number, kept as its text.
 */
package ast;

public class NumUpper extends IntervalUpper {
    public final String value;

    public NumUpper(String value) {
        this.value = value;
    }
}
