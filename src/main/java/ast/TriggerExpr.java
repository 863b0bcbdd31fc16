/*
 * Expression node that attaches a list of trigger arguments to the body expression they belong to.
 */
package ast;

public class TriggerExpr extends Expression {
    public final ListArgC triggers;
    public final Expression body;

    public TriggerExpr(ListArgC triggers, Expression body) {
        this.triggers = triggers;
        this.body = body;
    }
}
