/*
 * AbsentAttributeValue is an OptionalAttributeValue with no value, unlike PresentAttributeValue,
 * which holds an SExpr.
 */
package app.ast;

public class AbsentAttributeValue extends OptionalAttributeValue {
}
