/*
 * Each step builds first from SecondLegLookup nodes and second from FirstLegLookup nodes, under
 * the scheduler's ordering. It then checks three properties using reducers built from second and
 * from conjunctions. The step returns nothing; failed assertions are its only outcome.
 */
package market.match;

import scala.collection.Iterator$;
import scala.collection.immutable.List;
import scala.runtime.BoxesRunTime;
import util.Assertions;
import scala.Predef$;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Builds two formulas from generated nodes and asserts properties of
 * reducing them against each other.
 */
public final  class PairReconciler extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   StepTask parent;
    private final int index;

    public final void step(final int idx) {
        apply$mcVI$sp(idx);
    }

    @Override
    public void apply$mcVI$sp(final int idx) {
        // Indices run from 0 to 3, so first gets min(parent.index, 4) nodes, and an index of 0 or
        // less gives an empty list. first is sized by the task's index, while second is sized by
        // this reconciler's own index.
        List firstNodes = Iterator$.MODULE$.range(0, 4).map(new SecondLegLookup(this)).take(parent.index).toList();
        Formula first = MatchUtils.MODULE$.formulaOf(firstNodes, parent.parent.scheduler.ordering());
        List secondNodes = Iterator$.MODULE$.range(0, 4).map(new FirstLegLookup(this)).take(index).toList();
        Formula second = MatchUtils.MODULE$.formulaOf(secondNodes, parent.parent.scheduler.ordering());
        // One reducer built from second serves both the self-reduction test and the reduction of
        // first.
        Reducer reducer = ReducerFactory.MODULE$.forFormula(second, parent.parent.scheduler.ordering());
        boolean selfReducesToTrue;
        // Self-reduction is asserted only when second is not false and holds no inequality.
        // Otherwise the assertion holds trivially.
        if (!second.isFalse() && second.inequalities().isTrue()) {
            Formula reducedSelf = reducer.reduce(second);
            Formula trueFormula = MatchUtils.MODULE$.trueFormula();
            // Null-safe equality against the true formula.
            if (reducedSelf == null ? trueFormula != null : !reducedSelf.equals(trueFormula)) {
                selfReducesToTrue = false;
            } else {
                selfReducesToTrue = true;
            }
        } else {
            selfReducesToTrue = true;
        }
        Assertions.check(selfReducesToTrue);
        // reduced is first reduced against second; the two checks below test it in both
        // directions.
        Formula reduced = reducer.reduce(first);
        Formula combined = MatchUtils.MODULE$.conjunction(
          Predef$.MODULE$.wrapRefArray(new Formula[]{second, first}), parent.parent.scheduler.ordering());
        // Under second and first together, the reduced form must reduce to true, unless the
        // conjunction is false or holds an inequality.
        Assertions.check(combined.isFalse() || !combined.inequalities().isTrue()
          || ReducerFactory.MODULE$.forFormula(combined, parent.parent.scheduler.ordering()).reduce(reduced).isTrue());
        // Reverse check: under second and reduced together, first must reduce to true, with the
        // same exemption when the conjunction is false or holds an inequality.
        Formula combinedReduced = MatchUtils.MODULE$.conjunction(
          Predef$.MODULE$.wrapRefArray(new Formula[]{second, reduced}), parent.parent.scheduler.ordering());
        Assertions.check(combinedReduced.isFalse() || !combinedReduced.inequalities().isTrue()
          || ReducerFactory.MODULE$.forFormula(combinedReduced, parent.parent.scheduler.ordering()).reduce(first).isTrue());
    }

    @Override
    public final Object apply(final Object o) {
        step(BoxesRunTime.unboxToInt(o));
        return BoxedUnit.UNIT;
    }

    public PairReconciler(final   StepTask parent, final int index) {

    	super();
    	
    	if (parent == null) throw new NullPointerException();
		this.parent = parent;
		this.index = index;
    }
}
