/*
 * A quantified formula node with exactly one child, the body, so a rewrite that rebuilds the node
 * keeps its quantifier operator and replaces only the body.
 */
package encode;

import ops.OpKind;
import scala.collection.Seq;
import scala.Predef$;

/**
 * A quantified formula: getOp is ForallOp or ExistsOp, and the body's variable 0 is the bound one.
 */
public final class CompoundTerm extends Formula {
    private final OpKind op;
    private final Formula body;

    public CompoundTerm(OpKind op, Formula body) {
        this.op = op;
        this.body = body;
    }

    public OpKind getOp() {
        return this.op;
    }

    public Formula getBody() {
        return this.body;
    }

    @Override
    public Seq subExpressions() {
        return Predef$.MODULE$.wrapRefArray(new Formula[] { this.body });
    }

    @Override
    public Expr update(Seq children) {
        // The new child must be a Formula; the cast throws ClassCastException for any other kind
        // of node.
        return new CompoundTerm(this.op, (Formula) children.apply(0));
    }

    @Override
    protected Object[] data() {
        // The operator is the only part of the node that is not a child.
        return new Object[] { this.op };
    }
}
