/*
 * Entry node wrapping one expression, the only Entry subclass shown.
 */
package ast;

public class ExpressionEntry extends Entry {
    public final Expression expression;

    public ExpressionEntry(Expression expression) {
        this.expression = expression;
    }
}
