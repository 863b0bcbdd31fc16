/*
 * Block node whose whole content is a single expression.
 */
package ast;

public class ExpressionBlock extends Block {
    public final Expression expression;

    public ExpressionBlock(Expression expression) {
        this.expression = expression;
    }
}
