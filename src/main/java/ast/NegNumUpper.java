/*
 * Interval upper bound holding a negative number, kept as its text.
 */
package ast;

public class NegNumUpper extends IntervalUpper {
    public final String value;

    public NegNumUpper(String value) {
        this.value = value;
    }
}
