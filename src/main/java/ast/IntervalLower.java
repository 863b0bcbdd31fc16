/*
 * Abstract base for interval lower bounds: a number, a negative number, or infinite.
 */
package ast;

public abstract class IntervalLower {
}
