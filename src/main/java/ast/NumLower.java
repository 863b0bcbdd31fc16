/*
 * Interval lower bound holding a number, kept as its text.
 */
package ast;

public class NumLower extends IntervalLower {
    public final String value;

    public NumLower(String value) {
        this.value = value;
    }
}
