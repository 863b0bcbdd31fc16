/*
 * OptionalAttributeValue is the abstract base of an attribute value that is either present
 * (PresentAttributeValue) or absent (AbsentAttributeValue).
 */
package app.ast;

public abstract class OptionalAttributeValue {
}
