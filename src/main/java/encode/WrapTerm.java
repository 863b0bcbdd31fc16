package encode;

import scala.collection.Seq;
import scala.Predef$;

/**
 * The epsilon term: some value x for which the body holds, where the body's variable 0 is x.
 */
public final class WrapTerm extends Expr {
    private final Formula body;

    public WrapTerm(Formula body) {
        this.body = body;
    }

    public Formula getTerm() {
        return this.body;
    }

    @Override
    public Seq subExpressions() {
        return Predef$.MODULE$.wrapRefArray(new Formula[] { this.body });
    }

    @Override
    public Expr update(Seq children) {
        return new WrapTerm((Formula) children.apply(0));
    }
}
