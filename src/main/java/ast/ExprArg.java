/*
 * Argument node wrapping one expression, as an element of a ListArgC.
 */
package ast;

public class ExprArg extends ArgC {
    public final Expression expression;

    public ExprArg(Expression expression) {
        this.expression = expression;
    }
}
