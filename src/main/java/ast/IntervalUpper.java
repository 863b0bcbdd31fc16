/*
 * Abstract base for interval upper bounds: a number, a negative number, or infinite.
 */
package ast;

public abstract class IntervalUpper {
}
