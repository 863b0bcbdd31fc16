/*
 * Builds Formulas and OrderLists from loose equations and inequalities. conjunction gathers every
 * formula's equations and inequalities into two buffers. The equations are then solved together in
 * one pass, while the inequalities go through apply. solved is the shared equation step: it
 * reduces each incoming equation against a map from leading term to the equation kept for it, so
 * its result depends on the order in which the equations arrive.
 */
package market.match;

import aggregate.Build;
import expr.build.Tree;
import monomial.DegreeOrdering;
import planner.Cond;
import planner.Node;
import planner.Nodes;
import planner.PlanRewriter;
import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.immutable.List;
import scala.collection.immutable.Map;
import scala.collection.immutable.Map$;
import scala.collection.immutable.Nil$;
import scala.collection.immutable.Vector$;
import scala.collection.mutable.ArrayBuffer;
import term.Policy;

/**
 * The companion of the inequality classes: checkLevel() is their assertion context, apply builds
 * an OrderList, and formulaOf, conjunction and trueFormula build a Formula.
 */
public final class MatchUtils {
    /**
     * The single instance. The private constructor below prevents any other.
     */
    public static final MatchUtils MODULE$ = new MatchUtils();

    private MatchUtils() {
    }

    public util.CheckLevel checkLevel() {
        return util.CheckLevel.MODULE$;
    }

    // The OrderList of the inequalities, less the constants c ≥ 0 that hold.
    public OrderList apply(Iterator inequalities, Policy policy, DegreeOrdering ordering) {
        // Build.kept decides which inequalities stay, using the INEQUALITIES kind of OrderList.
        return new OrderList(Build.MODULE$.kept(OrderList.INEQUALITIES, inequalities));
    }

    // The formula with no equation and no inequality.
    public Formula trueFormula() {
        return new Formula(Nil$.MODULE$);
    }

    // The formula of the equations t = 0, solved.
    public Formula formulaOf(List equations, DegreeOrdering ordering) {
        // The inequality side is an empty OrderList, so the formula constrains only through its
        // equations.
        return new Formula(new Cond(this.solved(equations.iterator(), ordering), new OrderList(Vector$.MODULE$.empty())));
    }

    // The formula of the equations, solved together, and the inequalities of all the formulas.
    public Formula conjunction(Seq formulas, DegreeOrdering ordering) {
        // Equations from all formulas are pooled before solving, so an equation from one formula
        // can reduce an equation from another.
        ArrayBuffer<Object> equations = new ArrayBuffer<Object>();
        ArrayBuffer<Object> inequalities = new ArrayBuffer<Object>();
        Iterator it = formulas.iterator();
        while (it.hasNext()) {
            Formula f = (Formula) it.next();
            equations.$plus$plus$eq(f.cond().equations().elements());
            inequalities.$plus$plus$eq(f.inequalities().elements());
        }
        // The pooled inequalities go through apply with the default policy.
        return new Formula(new Cond(this.solved(equations.iterator(), ordering),
                this.apply(inequalities.iterator(), term.Defaults.MODULE$.defaultPolicy(), ordering)));
    }

    /**
     * The equations solved one after the other: each reduced by the ones kept before it
     * (PlanRewriter.rewriteFixpoint), and kept unless it reduces to 0. So no two kept ones share
     * their leading term; when one reduces to a nonzero constant, the equations contradict each
     * other and the Node is false.
     */
    private Node solved(Iterator equations, DegreeOrdering ordering) {
        // Maps a leading term to the kept equation that has it; every later equation is reduced
        // against this map.
        Map solved = Map$.MODULE$.empty();
        ArrayBuffer<Object> kept = new ArrayBuffer<Object>();
        while (equations.hasNext()) {
            // A new rewriter is built for each equation because the map may have grown since the
            // previous one.
            Tree e = new PlanRewriter(solved, ordering).rewriteFixpoint((Tree) equations.next());
            // An equation that reduces to 0 adds nothing. For example, an exact repeat of an
            // equation already kept is dropped.
            if (!e.isZero()) {
                kept.$plus$eq(e);
                // A nonzero constant has no leading term to key on. It is still kept, which makes
                // the Node false, but it stays out of the map.
                solved = e.isConstant() ? solved : solved.updated(e.firstDegree(), e);
            }
        }
        return Nodes.MODULE$.create(kept.toIndexedSeq(), ordering);
    }
}
