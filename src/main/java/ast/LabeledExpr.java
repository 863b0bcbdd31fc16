/*
 * Expression node that attaches a text label to a body expression.
 */
package ast;

public class LabeledExpr extends Expression {
    public final String label;
    public final Expression body;

    public LabeledExpr(String label, Expression body) {
        this.label = label;
        this.body = body;
    }
}
