/*
 * PresentAttributeValue is an OptionalAttributeValue that holds its value as one SExpr.
 */
package app.ast;

public class PresentAttributeValue extends OptionalAttributeValue {
    public final SExpr value;

    public PresentAttributeValue(SExpr value) {
        this.value = value;
    }
}
