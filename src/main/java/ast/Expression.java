/*
 * Abstract base of every expression node in this syntax tree.
 */
package ast;

public abstract class Expression {
}
