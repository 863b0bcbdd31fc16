/*
 * Rewrites expression trees and larger constraint containers by subtracting multiples of reducer
 * trees held in backing, which maps a leading Degree to its reducer. rewrite picks a path by tree
 * shape. A matched reducer with a unit leading coefficient goes through rewriteSplit, which merges
 * the trees and recurses. Every other case goes through rewriteDefault, which drains a TreeBuilder
 * in reduceTerms. rewriteFixpoint and rewriteAndTrim also normalise zero and sign. The container
 * methods skip work when needsRewrite finds no key overlap, and they return the input instance
 * itself to signal that nothing changed. Two lazily computed values share one volatile bitmap
 * guarded by synchronized blocks.
 */
package planner;

import aggregate.Agg;
import aggregate.Build;
import aggregate.Opt;
import aggregate.Pair;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import expr.build.MulNode;
import expr.build.TreeBuilder;
import expr.build.ConstLeaf;
import expr.build.NodeFactory;
import expr.build.AddNode;
import expr.build.Tree;
import java.util.Objects;
import market.match.MatchUtils;
import market.match.OrderList;
import shift.Shifts;
import monomial.Degree;
import monomial.DegreeOrdering;
import term.Defaults;
import term.Policy;
import term.Rewritable;
import util.All;
import util.Sets;
import util.Backings;
import util.Check;
import util.Debug;
import util.Flag;
import util.Settings;
import util.Shifted;
import util.Verify;
import scala.MatchError;
import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.collection.IndexedSeq;
import scala.collection.Iterable;
import scala.collection.Map;
import scala.collection.Set;
import scala.collection.generic.Growable;
import scala.collection.mutable.ArrayBuffer;
import scala.runtime.BooleanRef;
import scala.runtime.BoxesRunTime;
import util.Assertions;
import scala.Predef$;
import scala.None$;
import scala.collection.IndexedSeq$;

public class PlanRewriter {
  /**
   * Returns a rewriter whose backing is this backing combined with otherBacking by Backings.apply,
   * keeping the same context.
   */
  public PlanRewriter withSource(Map otherBacking) {
    // The disjointness assertion runs only when Settings enables the Flag level for this module's
    // assertion context; otherwise overlapping keys reach Backings.apply unchecked.
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      Assertions.check(Sets.MODULE$.disjoint(backing.keySet(), otherBacking.keySet()));
    }
    PlanRewriter out;
    // If otherBacking is empty, the same test isBackingEmpty applies, this instance is kept.
    // The check above requires the two key sets to be disjoint.
    if (otherBacking.isEmpty()) {
      out = this;
    } else {
      Map refined = Backings.MODULE$.apply(backing, otherBacking);
      out = new PlanRewriter(refined, context);
    }
    return out;
  }

  /**
   * Wraps backing in Shifted bounds built from n only when every reducer passes ResolvedCheck and
   * n is positive; for n of zero or below, or an unresolved backing, the same instance is
   * returned.
   */
  public PlanRewriter limit(int n) {
    PlanRewriter out;
    if (isResolved() && n > 0) {
      Shifted refined = new Shifted(backing, Shifts.MODULE$.MaxShift(n, context), Shifts.MODULE$.MinShift(n, context), Shifts.MODULE$.MaxShift(n, context));
      out = new PlanRewriter(refined.map(), context);
    } else {
      out = this;
    }
    return out;
  }

  /**
   * Same as the two-argument form with no sink, so no reduction steps are recorded.
   */
  public Tree rewrite(Tree tree) {
    return rewrite(tree, null);
  }

  /**
   * A null sink is allowed throughout and means that no (coefficient, reducer) pairs are appended.
   */
  public Tree rewrite(Tree tree, Growable sink) {
    Tree out;
    if (tree instanceof ConstLeaf) {
      out = tree;
    } else if (tree instanceof AddNode) {
      AddNode inSegment = ((AddNode) tree);
      // Only the leading degree is looked up, so None returns the AddNode unchanged even when
      // later terms have reducers.
      Option equation = backing.get(inSegment.firstDegree());
      Tree out1;
      if (None$.MODULE$.equals(equation)) {
        out1 = inSegment;
      } else if (equation instanceof Some) {
        Some found = ((Some) equation);
        // A unit leading coefficient lets rewriteSplit cancel with a single merge; for example, a
        // reducer led by 2 falls through to rewriteDefault instead.
        if (((Tree) found.get()).firstCoef().isUnit()) {
          out1 = rewriteSplit(inSegment, inSegment.firstCoef(), (Tree) found.get(), sink);
        } else {
          out1 = rewriteDefault(inSegment, sink);
        }
      } else {
        out1 = rewriteDefault(inSegment, sink);
      }
      out = out1;
    } else if (tree instanceof MulNode) {
      MulNode inBinary = ((MulNode) tree);
      Option firstEquation = backing.get(inBinary.firstDegree());
      Tree out2;
      if (None$.MODULE$.equals(firstEquation)) {
        // For a MulNode whose first term maps to None, the second term is tried with secondCoef().
        // If that also maps to None, the input is returned unchanged.
        Option secondEquation = backing.get(inBinary.secondDegree());
        Tree out3;
        if (None$.MODULE$.equals(secondEquation)) {
          out3 = inBinary;
        } else if (secondEquation instanceof Some) {
          Some found = ((Some) secondEquation);
          // The split uses secondCoef here because the matched term is the second one, but the
          // whole MulNode is still merged.
          if (((Tree) found.get()).firstCoef().isUnit()) {
            out3 = rewriteSplit(inBinary, inBinary.secondCoef(), (Tree) found.get(), sink);
          } else {
            out3 = rewriteDefault(inBinary, sink);
          }
        } else {
          out3 = rewriteDefault(inBinary, sink);
        }
        out2 = out3;
      } else if (firstEquation instanceof Some) {
        Some found = ((Some) firstEquation);
        if (((Tree) found.get()).firstCoef().isUnit()) {
          out2 = rewriteSplit(inBinary, inBinary.firstCoef(), (Tree) found.get(), sink);
        } else {
          out2 = rewriteDefault(inBinary, sink);
        }
      } else {
        out2 = rewriteDefault(inBinary, sink);
      }
      out = out2;
    } else {
      // Any tree that is not a ConstLeaf, AddNode or MulNode skips the lookup and is reduced term
      // by term.
      out = rewriteDefault(tree, sink);
    }
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      // the result is either the input itself or a genuinely different tree
      Assertions.check(out == tree || !Objects.equals(out, tree));
    }
    return out;
  }

  private Tree rewriteSplit(Tree tree, Coefficient leftCoeff, Tree sRight, Growable sink) {
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      Assertions.check(sRight.firstCoef().isUnit());
    }
    // The result is 1·tree + (-leftCoeff)·sRight, which is recorded in sink before it is built and
    // then rewritten again. Worked example: leftCoeff 3 with sRight leading coefficient 1 gives
    // tree - 3·sRight. The recursion stops only at a ConstLeaf, a None lookup or rewriteDefault.
    Coefficient coeff = leftCoeff.negate();
    // The pair is recorded before the merge, so sink lists steps in the order they are applied.
    if (sink != null)
      sink.$plus$eq(new Tuple2(coeff, sRight));
    Tree output = NodeFactory.MODULE$.mergeTrees(CoefficientConstants.MODULE$.one(), tree, coeff, sRight, context);
    return rewrite(output, sink);
  }

  private Tree rewriteDefault(Tree tree, Growable sink) {
    // Precondition: the tree must already be sorted by context, because reduceTerms always works
    // from the builder's leading term.
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) Assertions.check(tree.isSortedBy(context));
    TreeBuilder b = new TreeBuilder(context);
    // The builder is seeded with 1·tree, so reductions are added on top of an unscaled copy of the
    // input.
    b.add(CoefficientConstants.MODULE$.one(), tree);
    // When reduceTerms reports no change, the input instance is returned instead of b.result(), so
    // the identity rule checked in rewrite holds.
    Tree out;
    if (!reduceTerms(b, sink)) {
      out = tree;
    } else {
      out = b.result();
    }
    return out;
  }

  /**
   * Drains the builder from its leading term downward. Each pass either subtracts a multiple of
   * the reducer for the leading degree or drops that term, and the loop ends only when the builder
   * is empty. Any shape other than Some or None throws MatchError, and so does a null peek or a null
   * reduceBy result. Returns true only if some reducer was subtracted; dropping terms alone leaves
   * it false.
   */
  private boolean reduceTerms(TreeBuilder b, Growable sink) {
    boolean isDirty = false;
    while (b.nonEmpty()) {
        // peek gives the leading term as (coefficient, degree).
        Tuple2 leading = b.peek();
        if (leading != null) {
          Coefficient coeff = (Coefficient) leading._1();
          Degree degree = (Degree) leading._2();
          Option equation = backing.get(degree);
          if (equation instanceof Some) {
            Some found = ((Some) equation);
            if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
              Degree reducerTerm = ((Tree) found.get()).firstDegree();
              Assertions.check(Objects.equals(reducerTerm, degree) && ((Tree) found.get()).isSortedBy(context));
            }
            // The first element of reduceBy's result is the multiple of the reducer to subtract; a
            // zero multiple means that nothing is subtracted at this degree.
            Tuple2 rc = coeff.reduceBy(((Tree) found.get()).firstCoef());
            if (rc != null) {
              Coefficient newScale = (Coefficient) rc._1();
              if (!newScale.isZero()) {
                // The reducer's leading degree equals degree, which the check above asserts, so
                // adding -newScale·reducer changes the coefficient at this same degree and may add
                // lower terms.
                b.add(newScale.negate(), (Tree) found.get());
                if (sink != null)
                  sink.$plus$eq(new Tuple2(newScale.negate(), found.get()));
                isDirty = true;
              }
              // drop the leading term if it was not eliminated by the reduction
              if (b.nonEmpty()) {
                Object nextDegree = b.peek()._2();
                // If the reduction cancelled this degree completely, the next leading degree is
                // lower and nothing is dropped. For example, if reduceBy gives 2 for 6 against a
                // reducer led by 3, adding -2·reducer leaves 0 at that degree.
                if (Objects.equals(nextDegree, degree))
                  b.dropFirst();
              }
            } else throw new MatchError(rc);
          } else {
            if (None$.MODULE$.equals(equation)) {
              b.dropFirst();
            } else throw new MatchError(equation);
          }
        } else throw new MatchError(leading);
    }
    // rewriteDefault relies on a false result here to return its input instance.
    return isDirty;
  }

  /**
   * Takes no sink, so the steps of this method are never recorded.
   */
  public Tree rewriteFixpoint(Tree tree) {
    Tree outTree = rewrite(tree);
    // The loop continues while the leading degree still has a reducer, which is the case rewrite
    // leaves when the reducer's leading coefficient is not a unit or does not divide.
    while (!outTree.isZero() && backing.contains(outTree.firstDegree())) {
        Tree counterpartTree = ((Tree) backing.apply(outTree.firstDegree()));
        Coefficient ta = outTree.firstCoef();
        Coefficient tc = counterpartTree.firstCoef();
        if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Debug.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
          Assertions.check(Objects.equals(counterpartTree.firstDegree(), outTree.firstDegree()) && !tc.divides(ta));
        }
        // scale both trees so that their leading terms cancel
        Coefficient gcd = ta.gcd(tc);
        TreeBuilder b = new TreeBuilder(context);
        b.addAll(Predef$.MODULE$.wrapRefArray(new Tuple2[]{
          new Tuple2(tc.divMod(gcd)._1(), outTree),
          new Tuple2(ta.negate().divMod(gcd)._1(), counterpartTree)
        }));
        // Its return value is ignored; the Debug check below asserts that each pass lowers the
        // leading degree, which is what ends the loop.
        reduceTerms(b, null);
        if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Debug.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
          Tree reduced = b.result();
          Assertions.check(reduced.isZero() || context.compare(reduced.firstDegree(), outTree.firstDegree()) < 0);
        }
        outTree = b.result();
    }
    Tree out;
    // A zero result becomes the zero leaf. A negative leading coefficient is multiplied by -1
    // and reduced again before returning.
    if (outTree.isZero()) {
      out = NodeFactory.MODULE$.getZeroLeaf();
    } else if (outTree.firstCoef().signum() < 0) {
      TreeBuilder b = new TreeBuilder(context);
      b.add(CoefficientConstants.MODULE$.minusOne(), outTree);
      reduceTerms(b, null);
      out = b.result();
    } else {
      out = outTree;
    }
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      Assertions.check(out == tree || !Objects.equals(out, tree));
    }
    return out;
  }

  /**
   * Like the end of rewriteFixpoint, but without the cross-multiplication loop: the rewrite result
   * is only mapped to the zero leaf or made to have a non-negative leading coefficient.
   */
  public Tree rewriteAndTrim(Tree tree, Growable sink) {
    Tree rewritten = rewrite(tree, sink);
    Tree out;
    if (rewritten.isZero()) {
      out = NodeFactory.MODULE$.getZeroLeaf();
    } else if (rewritten.firstCoef().signum() < 0) {
      // Reductions from the sign-flip pass are collected only when a sink exists. They go through
      // ReductionFilter and are negated by ReductionNegation before they go to sink; the first pass
      // records straight into sink.
      ArrayBuffer reductions = (null == sink ? null : new ArrayBuffer());
      TreeBuilder b = new TreeBuilder(context);
      // Multiplying by -1 makes the leading coefficient positive before the result is reduced
      // again.
      b.add(CoefficientConstants.MODULE$.minusOne(), rewritten);
      reduceTerms(b, reductions);
      if (null != sink)
        sink.$plus$plus$eq(reductions.iterator().filter(new ReductionFilter(this)).map(new ReductionNegation(this)));
      out = b.result();
    } else {
      out = rewritten;
    }
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      Assertions.check(out == tree || !Objects.equals(out, tree));
    }
    return out;
  }

  /**
   * Delegates to c.rewriteWith only when backing is non-empty, c is neither constant true nor
   * false, and c shares a key with backing.
   */
  public Cond rewriteC(Cond c) {
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) Assertions.check(c.isSortedBy(context));
    Cond out;
    if (isBackingEmpty()
      || c.isTrue()
      || c.isFalse()
      || !needsRewrite(c)) {
      out = c;
    } else {
      out = c.rewriteWith(this, context);
    }
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      // The result must also have every element pass StableCheck.
      Assertions.check(isStable(out.elements()) && (out == c || !Objects.equals(out, c)));
    }
    return out;
  }

  /**
   * Uses Defaults' default policy.
   */
  public Node rewriteEquations(Node c) {
    return rewriteEquations(c, Defaults.MODULE$.defaultPolicy());
  }

  public Node rewriteEquations(Node c, Policy policy) {
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) Assertions.check(c.isSortedBy(context));
    Node out;
    if (c.isTrue()
      || c.isFalse()
      || isBackingEmpty()
      || !needsRewrite(c)) out = c;
    else {
      // isDiff is shared with every Rebuild call, so one changed element is enough to rebuild the
      // whole Node through Nodes.create.
      BooleanRef isDiff = BooleanRef.create(false);
      // newTracker gives a tracking buffer only when the policy tracks; otherwise null is passed
      // to Rebuild.
      ArrayBuffer tracker = newTracker(policy);
      IndexedSeq rebuilt = (IndexedSeq) c.elements().map(new Rebuild(this, policy, isDiff, tracker), IndexedSeq$.MODULE$.canBuildFrom());
      if (isDiff.elem) out = Nodes.MODULE$.create(rebuilt, context);
      else out = c;
    }
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext())))
      Assertions.check(isStable(out.elements()) && (out == c || !Objects.equals(out, c)));
    return out;
  }

  public OrderList rewriteInequalities(OrderList r, Policy policy) {
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) Assertions.check(r.isSortedBy(context));
    OrderList out;
    if (r.isTrue()
      || r.isFalse()
      || isBackingEmpty()
      || !needsRewrite(r)) out = r;
    else {
      BooleanRef isDiff = BooleanRef.create(false);
      ArrayBuffer tracker = newTracker(policy);
      // Same rule as rewriteEquations: without a change reported through isDiff, r itself is returned.
      IndexedSeq rebuilt = (IndexedSeq) r.elements().map(new InequalityRebuild(this, policy, isDiff, tracker), IndexedSeq$.MODULE$.canBuildFrom());
      // The rebuilt elements are reassembled by MatchUtils.apply with the policy, not by a plain
      // constructor.
      if (isDiff.elem) out = MatchUtils.MODULE$.apply(rebuilt.iterator(), policy, context);
      else out = r;
    }
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) Assertions.check(isStable(out.elements()) && (out == r || !Objects.equals(out, r)));
    return out;
  }

  public Agg rewriteAgg(Agg agg, boolean recurse, Policy policy) {
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) Assertions.check(agg.isSortedBy(context));
    Agg out;
    // Agg skips needsRewrite and short-circuits only when agg or both of its key sets are empty.
    // On the tracking path, the collected inputs go to policy.record with !recurse.
    if (agg.elements().isEmpty()) {
      out = agg;
    } else if (agg.leftKeys().isEmpty() && agg.rightKeys().isEmpty()) {
      out = agg;
    } else if (!policy.isTracking()) {
      BooleanRef isDiff = BooleanRef.create(false);
      IndexedSeq rebuilt = (IndexedSeq) agg.elements().map(
        new AggRebuildSimple(this, isDiff),
        IndexedSeq$.MODULE$.canBuildFrom());
      if (isDiff.elem)
        out = Build.MODULE$.create(agg.kind(), rebuilt, context);
      else out = agg;
    } else {
      ArrayBuffer changed = new ArrayBuffer();
      // This branch is reached only when policy.isTracking() is true, so newTracker returns a
      // fresh buffer here rather than null.
      ArrayBuffer reductions = newTracker(policy);
      BooleanRef isDiff = BooleanRef.create(false);
      IndexedSeq rebuilt = (IndexedSeq) agg.elements().map(new AggRebuild(this, changed, reductions, isDiff), IndexedSeq$.MODULE$.canBuildFrom());
      if (isDiff.elem) {
        Agg diffResult = Build.MODULE$.create(agg.kind(), rebuilt, context);
        // record receives the changed inputs, the old agg, the negated recurse flag and the new
        // result.
        policy.record(changed, agg, !recurse, diffResult, context);
        out = diffResult;
      } else out = agg;
    }

    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext())))
      Assertions.check(isStable(out.elements()) && (out == agg || !Objects.equals(out, agg)));
    return out;
  }

  /**
   * Uses Defaults' default policy.
   */
  public Opt rewriteO(Opt o) {
    return rewriteO(o, Defaults.MODULE$.defaultPolicy());
  }

  public Opt rewriteO(Opt o, Policy policy) {
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      Assertions.check(o.isSortedBy(context));
    }
    Opt out;
    if (o.isTrue()
      || o.isFalse()
      || isBackingEmpty()
      || !needsRewrite(o)) {
      out = o;
    } else {
      BooleanRef isDiff = BooleanRef.create(false);
      // Left and right element lists are mapped separately but share one isDiff, so a change on
      // either side rebuilds the pair through Pair.create.
      IndexedSeq rebuiltLeft = (IndexedSeq) o.left().elements().map(new OptLeft(this, policy, isDiff), IndexedSeq$.MODULE$.canBuildFrom());
      IndexedSeq rebuiltRight = (IndexedSeq) o.right().elements().map(new OptRight(this, policy, isDiff), IndexedSeq$.MODULE$.canBuildFrom());
      if (isDiff.elem) {
        out = Pair.MODULE$.create(rebuiltLeft.iterator(), rebuiltRight.iterator(), policy, context);
      } else
        out = o;
    }

    // Unlike the other container methods, this final check tests only the identity rule, not
    // isStable.
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext())))
      Assertions.check(out == o || !Objects.equals(out, o));
    return out;
  }

  /**
   * True when either the left or the right key set of v shares at least one key with backing.
   */
  private boolean needsRewrite(Rewritable v) {
    // Keys come from backing.keySet() once per instance; withSource and limit build new instances
    // rather than reuse this cache.
    Set keys = getCachedOrLoad();
    return !Sets.MODULE$.disjoint(v.leftKeys(), keys) ||
      !Sets.MODULE$.disjoint(v.rightKeys(), keys);
  }

  /**
   * Lazily loaded copy of backing.keySet(); it is read only through getCachedOrLoad.
   */
  private Set cachedKeys;
  // bit 1: resolved is initialised, bit 2: cachedKeys is initialised
  private volatile byte lazyBitmap;

  /**
   * Bit 2 is tested again under the lock, so concurrent first calls load the keys once. The bits
   * are set with |= so that the bit of the other lazy value is never cleared.
   */
  private Set loadCachedValue() {
    synchronized (this) {
      if ((byte) (lazyBitmap & 2) == 0) {
        cachedKeys = backing.keySet();
        lazyBitmap |= 2;
      }
    }
    return cachedKeys;
  }

  private Set getCachedOrLoad() {
    // Fast path: one volatile read of the bitmap avoids the lock after the first load.
    return ((byte) (lazyBitmap & 2) == 0) ? loadCachedValue() : cachedKeys;
  }

  /**
   * True when backing has no entries; the rewrite entry points use it to return their input
   * unchanged.
   */
  public boolean isBackingEmpty() { return backing.isEmpty(); }

  /**
   * True when every backing entry passes ResolvedCheck; it is computed once and gates limit.
   */
  private boolean resolved;

  private boolean initResolved() {
    synchronized (this) {
      if ((byte) (lazyBitmap & 1) == 0) {
        resolved = backing.forall(new ResolvedCheck(this));
        lazyBitmap |= 1;
      }
    }
    return resolved;
  }

  /**
   * Same double-checked pattern as getCachedOrLoad, using bit 1.
   */
  private boolean isResolved() { return ((byte) (lazyBitmap & 1) == 0) ? initResolved() : resolved; }

  private ArrayBuffer newTracker(Policy policy) {
    // A null tracker stands for "no tracking" in the rebuild helpers that receive it.
    return policy.isTracking() ? new ArrayBuffer() : null;
  }

  /**
   * Ordering used for the sortedness checks, for every TreeBuilder and for comparing degrees in
   * rewriteFixpoint.
   */
  public final DegreeOrdering context;

  /**
   * True when every item passes StableCheck; an empty iterable gives whatever All.all returns for
   * no items.
   */
  public boolean isStable(Iterable items) {
    return All.MODULE$.all(items.iterator().map(new StableCheck(this)));
  }

  public PlanRewriter(Map backing, DegreeOrdering context) {
    this.backing = backing;
    this.context = context;
    // Both fields are assigned before InitAction is built, so the checks see the final backing.
    // InitAction is created even when Verify is disabled.
    InitAction initAction = new InitAction(this);
    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Verify.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      Assertions.check(All.MODULE$.all(this.backing.iterator().map(new InitStep(initAction))));
    }
  }

  /**
   * Maps each leading Degree to its reducer Tree; rewrite uses get, and rewriteFixpoint uses
   * contains followed by apply.
   */
  public final Map backing;

}
