/*
 * One child, the term, plus the relation as data. Two IntFormulas with the same term but different
 * relations are therefore unequal, and update keeps the relation while replacing the term.
 */
package encode;

import scala.Enumeration;
import scala.collection.Seq;
import scala.Predef$;

/**
 * An integer term compared with zero: term = 0 or term ≥ 0, as the relation (IntRelation) says.
 */
public final class IntFormula extends Formula {
    private final Enumeration.Value relation;
    private final Expr term;

    public IntFormula(Enumeration.Value relation, Expression term) {
        this.relation = relation;
        this.term = (Expr) term;
    }

    public Enumeration.Value relation() {
        return this.relation;
    }

    public Expr term() {
        return this.term;
    }

    @Override
    public Seq subExpressions() {
        return Predef$.MODULE$.wrapRefArray(new Expr[] { this.term });
    }

    @Override
    public Expr update(Seq children) {
        return new IntFormula(this.relation, (Expression) children.apply(0));
    }

    @Override
    protected Object[] data() {
        // Without this override the relation would be ignored by equals, hashCode and toString.
        return new Object[] { this.relation };
    }
}
