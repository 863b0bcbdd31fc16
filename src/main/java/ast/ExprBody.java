/*
 * Body node holding one expression, the present alternative to NoBody.
 */
package ast;

public class ExprBody extends OptBody {
    public final Expression expression;

    public ExprBody(Expression expression) {
        this.expression = expression;
    }
}
