/*
 * Answers bound queries through one function that maps a term to an Option of its greatest known
 * lower bound. Upper bounds are read off the mirrored term and negated. Contexts chain:
 * withFormula wraps this context and a formula into a new lookup, and withEquations first turns
 * equations into inequalities through a DeferredQuery. filter runs one OrderTrigger over a
 * snapshot with a fresh settled set. Through deriveBound, it drops the combinations the context
 * settles, appends their derived inequalities to the caller's sink and logs each rewrite in the
 * RuleSet.
 */
package market.match;

import expr.build.Tree;
import model.RuleSet;
import monomial.Degree;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import planner.Bounds;
import planner.Snapshot;
import scala.Function1;
import scala.Option;
import scala.PartialFunction$;
import scala.Some;
import scala.Tuple2;
import scala.collection.Seq;
import scala.collection.mutable.ArrayBuffer;
import scala.collection.mutable.HashSet;
import util.Settings;

/**
 * A context of the known bounds of linear combinations: lowerBound(t) is the greatest c known with
 * t ≥ c, upperBound(t) the least c known with t ≤ c, each an Option of a Coefficient. A context
 * does not change; withFormula and withEquations give one that knows more, and filter sorts a set
 * of combinations by what the context knows.
 */
public final class MatchContext {
    // The context that knows no bound.
    public static final MatchContext EMPTY = new MatchContext(PartialFunction$.MODULE$.empty().lift());

    // For a combination, the Option of its greatest known lower bound.
    public final Function1 lowerBounds;

    /**
     * lowerBounds must return an Option for every term, never throw. EMPTY meets this with a
     * lifted empty partial function, which gives None everywhere.
     */
    public MatchContext(Function1 lowerBounds) {
        this.lowerBounds = lowerBounds;
    }

    // This context, together with the bounds that the formula's inequalities give.
    public MatchContext withFormula(Formula formula) {
        // The new context's lookup is a ChainResolver over this context and the formula. This
        // context itself is left unchanged.
        return new MatchContext(new ChainResolver(this, formula));
    }

    // This context, together with the equations of the source: each t = 0 as t ≥ 0 and -t ≥ 0.
    public MatchContext withEquations(input.Source equations) {
        // The equations' inequalities come from DeferredQuery.query, run against this context and
        // listed. They are then added exactly as withFormula adds any formula.
        return this.withFormula(new Formula(new DeferredQuery(this, equations).query().toList()));
    }

    public Option lowerBound(Degree t) {
        return (Option) this.lowerBounds.apply(t);
    }

    public Option upperBound(Tree t) {
        // t ≤ c holds exactly when -t ≥ -c. For example, a lower bound of -3 on the mirror gives t
        // ≤ 3, and a missing bound stays None.
        Option bound = this.lowerBound(t.mirror());
        return bound.isEmpty() ? bound : new Some(((Coefficient) bound.get()).negate());
    }

    // True when the lower bound gives t ≥ 0.
    public boolean lowerHolds(Option lower) {
        return !lower.isEmpty() && ((Coefficient) lower.get()).signum() >= 0;
    }

    // True when the upper bound gives t ≤ 0.
    public boolean upperHolds(Option upper) {
        return !upper.isEmpty() && ((Coefficient) upper.get()).signum() <= 0;
    }

    // The greater of two lower bounds, either of which may be missing.
    public Option merge(Option a, Option b) {
        // A missing a yields b, even when b is also missing. A present a is replaced only by a
        // strictly greater b. For example, a = 2 and b = 5 give b, and a = 2 with b missing gives
        // a.
        if (a.isEmpty() || !b.isEmpty() && ((Coefficient) b.get()).minus((Coefficient) a.get()).signum() > 0) {
            return b;
        }
        return a;
    }

    /**
     * For t with the lower bound 0 (or, when upper, the upper bound 0): the inequality that bound
     * gives, t ≥ 0 (-t ≥ 0), made strict, t - 1 ≥ 0 (-t - 1 ≥ 0), when nonzero holds t. t and -t go
     * into settled, so that neither is derived again.
     */
    public Tree deriveBound(Bounds nonzero, Tree t, boolean upper, HashSet settled, RuleSet rules) {
        // Runs the ReadyCheck on t at the level MatchUtils.checkLevel sets, before anything is
        // derived.
        Settings.MODULE$.check(MatchUtils.MODULE$.checkLevel(), new ReadyCheck(this, t));
        Tree bound = upper ? t.mirror() : t;
        // Over integers, t ≥ 0 and t ≠ 0 give t ≥ 1. For example, a bound of t ≥ 0 becomes t - 1 ≥
        // 0.
        if (nonzero.contains(t)) {
            bound = bound.offsetBy(CoefficientConstants.MODULE$.minusOne());
        }
        // Both signs are recorded, so a later combination equal to -t is not derived a second time
        // within the same filter call.
        settled.$plus$eq(t);
        settled.$plus$eq(t.mirror());
        // Logs the step as (t, bound). For an upper bound the logged bound is the mirrored,
        // possibly offset, tree.
        rules.listener().rewritten(new Tuple2(t, bound));
        return bound;
    }

    /**
     * The combinations of the snapshot whose sign this context leaves open; the same snapshot when
     * that is all of them. A combination bounded by exactly 0 is left out, and the inequality its
     * bound gives (deriveBound) goes into the sink.
     */
    public Snapshot filter(Snapshot combinations, Bounds nonzero, RuleSet rules, ArrayBuffer sink) {
        // One settled set is created per call and shared by every element the trigger visits, so
        // nothing settled carries over between filter calls.
        Seq open = (Seq) combinations.contents().filter(new OrderTrigger(this, nonzero, rules, sink, new HashSet()));
        // When nothing was dropped the original snapshot object is returned rather than a copy.
        Snapshot result = open.size() == combinations.contents().size() ? combinations : new Snapshot(open);
        // Runs the ChangeDetector on the input and output snapshots at the level
        // MatchUtils.checkLevel sets.
        Settings.MODULE$.check(MatchUtils.MODULE$.checkLevel(), new ChangeDetector(this, combinations, result));
        return result;
    }
}
