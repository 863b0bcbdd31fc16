/*
 * GivenNumeral is an OptionalNumeral that is present and keeps its numeral text as a String.
 */
package app.ast;

public class GivenNumeral extends OptionalNumeral {
    public final String value;

    public GivenNumeral(String value) {
        this.value = value;
    }
}
