/*
 * Abstract base for entries, extended here by ExpressionEntry, which holds one expression.
 */
package ast;

public abstract class Entry {
}
