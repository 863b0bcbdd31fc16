/*
 * Interval lower bound holding a negative number, kept as its text.
 */
package ast;

public class NegNumLower extends IntervalLower {
    public final String value;

    public NegNumLower(String value) {
        this.value = value;
    }
}
