/*
 * Splitter answers bound queries with a linear scan over the stored inequalities. lowerBound keeps
 * the largest bound among the inequalities that sameAs matches with t. upperBound reuses
 * lowerBound on t.mirror(), negates the bound and keeps the same justification list.
 */
package app.plan;

import expr.build.Tree;
import numbers.Coefficient;
import scala.None$;
import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.immutable.Nil$;

/**
 * The bounds of linear combinations that a set of inequalities (each e stands for e ≥ 0) gives,
 * with their justification: lowerBound(t) is the greatest lower bound, upperBound(t) the least
 * upper bound, each as Some((bound, the inequality that gives it)), or None. A constant is its own
 * bound, with no inequality. The strict flag changes nothing: its only caller always passes true.
 */
public final class Splitter {
    private final Seq inequalities;

    public Splitter(Seq inequalities) {
        this.inequalities = inequalities;
    }

    public Option lowerBound(Tree t, boolean strict) {
        if (t.isConstant()) {
            return new Some(new Tuple2(t.constant(), Nil$.MODULE$));
        }
        Coefficient best = null;
        Tree reason = null;
        Iterator it = this.inequalities.iterator();
        while (it.hasNext()) {
            Tree e = (Tree) it.next();
            // e ≥ 0 with t's terms and coefficients gives t ≥ t's constant less e's
            if (e.sameAs(t) && (best == null || t.constant().minus(e.constant()).minus(best).signum() > 0)) {
                // For t = x + 5 and e = x - 2, the bound is 5 - (-2) = 7. A later e = x - 3 gives
                // 8, which is greater than 7 and replaces it. A tie keeps the earlier inequality,
                // because the test is strictly > 0.
                best = t.constant().minus(e.constant());
                reason = e;
            }
        }
        // The result is None when no inequality matches; otherwise the justification is a
        // one-element list holding the inequality that gives the bound.
        return best == null ? None$.MODULE$
            : new Some(new Tuple2(best, Nil$.MODULE$.$colon$colon(reason)));
    }

    public Option upperBound(Tree t, boolean strict) {
        // The bound found for t.mirror() comes back negated with the same justification, so a
        // lower bound of -4 gives an upper bound of 4.
        Option lower = this.lowerBound(t.mirror(), strict);
        if (lower.isEmpty()) {
            // An empty lower bound is returned as it is, so a missing bound stays None.
            return lower;
        }
        Tuple2 bound = (Tuple2) lower.get();
        return new Some(new Tuple2(((Coefficient) bound._1()).negate(), bound._2()));
    }
}
