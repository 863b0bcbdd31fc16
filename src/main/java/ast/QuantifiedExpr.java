/*
 * Quantified-expression node holding a quantifier kind, a binder of one or several variable
 * declarations, and the body the binder scopes over.
 */
package ast;

public class QuantifiedExpr extends Expression {
    public final Quant quant;
    public final DeclBinder binder;
    public final Expression body;

    public QuantifiedExpr(Quant quant, DeclBinder binder, Expression body) {
        this.quant = quant;
        this.binder = binder;
        this.body = body;
    }
}
