/*
 * An Expr node with one child, the body, so a Rewriter visits the body and update rebuilds an
 * EpsilonTerm from the first new child.
 */
package encode;

import scala.collection.Seq;
import scala.Predef$;

/**
 * The epsilon term: some value x for which the body holds, where the body's variable 0 is x.
 */
public final class EpsilonTerm extends Expr {
    private final Formula body;

    public EpsilonTerm(Formula body) {
        this.body = body;
    }

    public Formula getBody() {
        return this.body;
    }

    @Override
    public Seq subExpressions() {
        // There is no data() override, so two epsilon terms are equal exactly when their bodies
        // are equal.
        return Predef$.MODULE$.wrapRefArray(new Formula[] { this.body });
    }

    @Override
    public Expr update(Seq children) {
        return new EpsilonTerm((Formula) children.apply(0));
    }
}
