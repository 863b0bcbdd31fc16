package market.match;

import expr.build.Tree;
import numbers.Coefficient;
import scala.None$;
import scala.Option;
import scala.Some;
import scala.collection.Iterator;
import scala.collection.Seq;

/**
 * A conjunction of linear inequalities: each combination e stands for e ≥ 0.
 */
public class Formula {
    private final Seq inequalities;

    public Formula(Seq inequalities) {
        this.inequalities = inequalities;
    }

    /**
     * The greatest c with t ≥ c that one inequality gives directly: e ≥ 0 with the same terms and
     * coefficients as t gives t ≥ t's constant less e's. None when no inequality has them.
     */
    public Option lookup(Tree t) {
        Option best = None$.MODULE$;
        Iterator it = this.inequalities.iterator();
        while (it.hasNext()) {
            Tree e = (Tree) it.next();
            if (e.sameAs(t)) {
                Coefficient c = t.end().minus(e.end());
                if (best.isEmpty() || c.minus((Coefficient) best.get()).signum() > 0) {
                    best = new Some(c);
                }
            }
        }
        return best;
    }
}
