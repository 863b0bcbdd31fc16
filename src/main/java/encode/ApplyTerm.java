/*
 * A term node for a function application, whose arguments also serve as its child expressions, so
 * generic rewrites read them through subExpressions and rebuild the node through update.
 */
package encode;

import scala.collection.Seq;
import symbols.FunctionSymbol;

/**
 * A function symbol applied to argument terms, which are its children.
 */
public final class ApplyTerm extends Expr {
    private final FunctionSymbol operator;
    private final Seq args;

    public ApplyTerm(FunctionSymbol operator, Seq args) {
        this.operator = operator;
        this.args = args;
    }

    public FunctionSymbol getOperator() {
        return this.operator;
    }

    public Seq getArgs() {
        return this.args;
    }

    @Override
    public Seq subExpressions() {
        return this.args;
    }

    @Override
    public Expr update(Seq children) {
        // Keeps the operator and uses the given children as the new arguments, so rewriting the
        // children produces an application of the same symbol.
        return new ApplyTerm(this.operator, children);
    }

    @Override
    protected Object[] data() {
        // The operator is the only part of the node that is not a child.
        return new Object[] { this.operator };
    }
}
