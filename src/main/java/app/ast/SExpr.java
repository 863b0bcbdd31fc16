/*
 * SExpr is the abstract base of s-expression nodes: a constant, a symbol, or a list of
 * s-expressions.
 */
package app.ast;

public abstract class SExpr {
}
