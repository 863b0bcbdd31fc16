/*
 * Abstract base of the type nodes, such as IntType and IntervalType.
 */
package ast;

public abstract class Type {
}
