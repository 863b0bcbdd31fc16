/*
 * Replaces a named constant by a linear combination in every fact of a constraint state and gives
 * a new state with the facts in the same order. The difference value - constant is built once, in
 * the constructor, and added, scaled, to each fact that mentions the constant.
 */
package t;

import expr.build.NodeFactory;
import expr.build.Tree;
import monomial.DegreeOrdering;
import m.Constant;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import o.ConstraintState;
import scala.Predef$;
import scala.collection.Iterator;

/**
 * The substitution of a linear combination for a named constant. apply(s) puts value in place of
 * constant in every fact of s.
 */
public final class Substitution {
    private final Constant constant;

    // value - constant: adding c times it to a fact replaces c·constant by c·value.
    private final Tree change;

    private final DegreeOrdering ordering;

    public Substitution(Constant constant, Tree value, DegreeOrdering ordering) {
        this.constant = constant;
        // Example: constant a and value 2b + 1 give the change 2b + 1 - a.
        this.change = value.minus(NodeFactory.MODULE$.wrap(constant, ordering), ordering);
        this.ordering = ordering;
    }

    public ConstraintState apply(ConstraintState s) {
        // Sized from facts().size() and then read that many times, so the size and the iteration
        // must agree.
        Object[] facts = new Object[s.facts().size()];
        Iterator it = s.facts().iterator();
        for (int i = 0; i < facts.length; i++) {
            Tree fact = (Tree) it.next();
            // A fact without the constant is kept as it is, the same object.
            Coefficient c = fact.coefficientOf(this.constant);
            // Example: the fact 3a + c with the change 2b + 1 - a becomes 3a + c + 3(2b + 1 - a) =
            // 6b + c + 3.
            facts[i] = c.isZero() ? fact : NodeFactory.MODULE$.mergeTrees(CoefficientConstants.MODULE$.one(), fact, c, this.change, this.ordering);
        }
        return new ConstraintState(Predef$.MODULE$.wrapRefArray(facts));
    }
}
