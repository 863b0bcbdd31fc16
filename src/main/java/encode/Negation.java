/*
 * One child and no data, so a Negation equals another exactly when their subformulas are equal.
 * Formula.negated and implies create these nodes, and SexpSyntax prints them as not.
 */
package encode;

import scala.collection.Seq;
import scala.Predef$;

/**
 * The negation of a formula.
 */
public final class Negation extends Formula {
    private final Formula subformula;

    public Negation(Formula subformula) {
        this.subformula = subformula;
    }

    public Formula subformula() {
        return this.subformula;
    }

    @Override
    public Seq subExpressions() {
        return Predef$.MODULE$.wrapRefArray(new Formula[] { this.subformula });
    }

    @Override
    public Expr update(Seq children) {
        return new Negation((Formula) children.apply(0));
    }
}
