package planner;

import aggregate.Agg;
import aggregate.Build;
import aggregate.Opt;
import aggregate.Pair;
import arith.Coefficient;
import arith.CoefficientConstants;
import expr.Binary;
import expr.Builder;
import expr.ConstLeaf;
import expr.build.NodeFactory;
import expr.build.Segment;
import expr.Tree;
import java.util.Objects;
import market.match.MatchUtils;
import market.match.OrderList;
import shift.Shifts;
import term.Degree;
import term.DegreeOrdering;
import term.Defaults;
import term.Policy;
import term.Rewritable;
import util.All;
import util.ArrayConversions;
import util.Backings;
import util.Check;
import util.Debug;
import util.Flag;
import util.Settings;
import util.Shifted;
import util.Verify;

public class PlanRewriter {
  public PlanRewriter withSource(A.bu otherBacking) {
    // Checks like this run only when the current settings enable the named level for this module's
    // assertion context.
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      z.an.MODULE$.a(ArrayConversions.MODULE$.disjoint(backing.J(), otherBacking.J()));
    }
    PlanRewriter out;
    // If otherBacking reports C_(), the same test isBackingEmpty applies, this instance is kept.
    // The check above requires the two key sets to be disjoint.
    if (true == otherBacking.C_()) {
      out = this;
    } else {
      A.bu refined = Backings.MODULE$.apply(backing, otherBacking);
      out = new PlanRewriter(refined, context);
    }
    return out;
  }

  public PlanRewriter limit(int n) {
    PlanRewriter out1;
    // Applies only when isResolved() holds and n is positive; otherwise this instance is returned.
    // isResolved is computed once, lazily.
    if (true == isResolved() && n > 0) {
      Shifted refined = new Shifted(backing, Shifts.MODULE$.MaxShift(n, context), Shifts.MODULE$.MinShift(n, context), Shifts.MODULE$.MaxShift(n, context));
      out1 = new PlanRewriter(refined, context);
    } else {
      out1 = this;
    }
    PlanRewriter out = out1;
    return out;
  }

  public Tree rewrite(Tree tree) {
    return rewrite(tree, (E.ab) null);
  }

  public Tree rewrite(Tree tree, E.ab sink) {
    Tree out;
    if (tree instanceof ConstLeaf) {
      out = tree;
    } else if (tree instanceof Segment) {
      Segment inSegment = ((Segment) tree);
      z.aa startShape = backing.g(inSegment.start());
      Tree out1;
      if (z.Z.MODULE$.equals(startShape)) {
        out1 = inSegment;
      } else if (startShape instanceof z.aV) {
        z.aV repState = ((z.aV) startShape);
        // Only a unit leading coefficient takes the split path; every other case goes through
        // rewriteDefault.
        if (((Tree) repState.b()).leadingCoeff().isUnit()) {
          out1 = rewriteSplit(inSegment, inSegment.coeff(), (Tree) repState.b(), sink);
        } else {
          out1 = rewriteDefault(inSegment, sink);
        }
      } else {
        out1 = rewriteDefault(inSegment, sink);
      }
      out = out1;
    } else if (tree instanceof Binary) {
      Binary inBinary = ((Binary) tree);
      z.aa startShape = backing.g(inBinary.start());
      Tree out2;
      if (z.Z.MODULE$.equals(startShape)) {
        // For a Binary whose start() maps to z.Z, the term at index 1 is tried with coeffAt(1). If
        // that also maps to z.Z, the input is returned unchanged.
        z.aa endShape = backing.g(inBinary.termAt(1));
        Tree out3;
        if (z.Z.MODULE$.equals(endShape)) {
          out3 = inBinary;
        } else if (endShape instanceof z.aV) {
          z.aV repState = ((z.aV) endShape);
          if (((Tree) repState.b()).leadingCoeff().isUnit()) {
            out3 = rewriteSplit(inBinary, inBinary.coeffAt(1), (Tree) repState.b(), sink);
          } else {
            out3 = rewriteDefault(inBinary, sink);
          }
        } else {
          out3 = rewriteDefault(inBinary, sink);
        }
        out2 = out3;
      } else if (startShape instanceof z.aV) {
        z.aV repState = ((z.aV) startShape);
        if (((Tree) repState.b()).leadingCoeff().isUnit()) {
          out2 = rewriteSplit(inBinary, inBinary.coeff(), (Tree) repState.b(), sink);
        } else {
          out2 = rewriteDefault(inBinary, sink);
        }
      } else {
        out2 = rewriteDefault(inBinary, sink);
      }
      out = out2;
    } else {
      out = rewriteDefault(tree, sink);
    }
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      // the result is either the input itself or a genuinely different tree
      z.an.MODULE$.a(out == tree || !Objects.equals(out, tree));
    }
    return out;
  }

  private Tree rewriteSplit(Tree tree, Coefficient leftCoeff, Tree sRight, E.ab sink) {
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      z.an.MODULE$.a(sRight.leadingCoeff().isUnit());
    }
    // The result is 1·tree + (-leftCoeff)·sRight, which is recorded in sink before it is built and
    // then rewritten again. Worked example: leftCoeff 3 with sRight leading coefficient 1 gives
    // tree - 3·sRight. The recursion stops only at a ConstLeaf, a z.Z lookup or rewriteDefault.
    Coefficient coeff = leftCoeff.negate();
    if (sink != null)
      sink.i(new z.bc(coeff, sRight));
    Tree output = NodeFactory.MODULE$.sum(CoefficientConstants.MODULE$.one(), tree, coeff, sRight, context);
    return rewrite(output, sink);
  }

  private Tree rewriteDefault(Tree tree, E.ab sink) {
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) z.an.MODULE$.a(tree.isSortedBy(context));
    Builder b = new Builder(context);
    b.add(CoefficientConstants.MODULE$.one(), tree);
    // When rewriteS reports no change, the input instance is returned instead of b.result(), so
    // the identity rule checked in rewrite holds.
    boolean nothingChanged = !rewriteS(b, sink);
    Tree out;
    if (true == nothingChanged) {
      out = tree;
    } else {
      Tree segm = b.result();
      out = segm;
    }
    return out;
  }

  /**
   * Drains the builder from its leading term downward. Each pass either subtracts a multiple of
   * the reducer for the leading degree or drops that term, and the loop ends only when the builder
   * is empty. Any shape other than z.aV or z.Z throws z.Y, and so does a null peek or a null
   * reduceBy result. Returns true only if some reducer was subtracted; dropping terms alone leaves
   * it false.
   */
  private boolean rewriteS(Builder b, E.ab sink) {
    boolean isDirty = false;
    while (b.nonEmpty()) {
        z.bc leading = b.peek();
        if (leading != null) {
          z.bc inputScale = new z.bc(leading.a(), leading.b());
          Coefficient coeff = (Coefficient) inputScale.a();
          Degree degree = (Degree) inputScale.b();
          z.aa repState = backing.g(degree);
          if (repState instanceof z.aV) {
            z.aV repState1 = ((z.aV) repState);
            if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
              Degree reducerTerm = ((Tree) repState1.b()).leadingTerm();
              z.an.MODULE$.a(Objects.equals(reducerTerm, degree) && ((Tree) repState1.b()).isSortedBy(context));
            }
            z.bc rc = coeff.reduceBy(((Tree) repState1.b()).leadingCoeff());
            if (rc != null) {
              z.bc rcp = new z.bc(rc.a(), rc.b());
              Coefficient newScale = (Coefficient) rcp.a();
              Coefficient newCoeff = (Coefficient) rcp.b();
              // A zero scale subtracts nothing and leaves isDirty unchanged, but the term is still
              // dropped below so the loop advances.
              if (true != newScale.isZero()) {
                b.add(newScale.negate(), (Tree) repState1.b());
                if (sink != null)
                  sink.i(new z.bc(newScale.negate(), repState1.b()));
                isDirty = true;
              }
              // drop the leading term if it was not eliminated by the reduction
              if (b.nonEmpty()) {
                Object nextDegree = b.peek().b();
                if (Objects.equals(nextDegree, degree))
                  b.dropFirst();
              }
            } else throw new z.Y(rc);
          } else {
            if (z.Z.MODULE$.equals(repState)) {
              b.dropFirst();
            } else throw new z.Y(repState);
          }
        } else throw new z.Y(leading);
    }
    return isDirty;
  }

  public Tree rewriteFixpoint(Tree tree) {
    Tree outTree = rewrite(tree);
    // Runs while the leading term has an entry in backing. The Debug check requires each pass to
    // leave either zero or a leading term strictly smaller under context.
    while (true == !outTree.isZero() && backing.f(outTree.leadingTerm())) {
        Tree counterpartTree = ((Tree) backing.a(outTree.leadingTerm()));
        Coefficient ta = outTree.leadingCoeff();
        Coefficient tc = counterpartTree.leadingCoeff();
        if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Debug.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
          z.an.MODULE$.a(Objects.equals(counterpartTree.leadingTerm(), outTree.leadingTerm()) && !tc.divides(ta));
        }
        // scale both trees so that their leading terms cancel
        Coefficient combi = ta.gcd(tc);
        // Worked example: ta = 4 and tc = 6 give gcd 2, so outTree is scaled by 6/2 = 3 and the
        // counterpart by -4/2 = -2, and the leading coefficients give 12 - 12 = 0.
        Builder b = new Builder(context);
        b.addAll((A.ad) z.an.MODULE$.a((Object[]) new z.bc[]{
          new z.bc((Coefficient) tc.divMod(combi).a(), outTree),
          new z.bc((Coefficient) ta.negate().divMod(combi).a(), counterpartTree)
        }));
        rewriteS(b, (E.ab) null);
        if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Debug.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
          Tree reduced = b.result();
          z.an.MODULE$.a(reduced.isZero() || context.compare(reduced.leadingTerm(), outTree.leadingTerm()) < 0);
        }
        outTree = b.result();
    }
    Tree rewriteOut;
    // A zero result becomes NodeFactory.zero(). A negative leading coefficient is multiplied by -1
    // and reduced again before returning.
    if ((true == outTree.isZero())) {
      Tree zero = NodeFactory.MODULE$.zero();
      rewriteOut = zero;
    } else if (outTree.leadingCoeff().signum() < 0) {
      Builder b = new Builder(context);
      b.add(CoefficientConstants.MODULE$.minusOne(), outTree);
      rewriteS(b, (E.ab) null);
      rewriteOut = b.result();
    } else {
      rewriteOut = outTree;
    }
    Tree regular = rewriteOut;
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      z.an.MODULE$.a(regular == tree || !Objects.equals(regular, tree));
    }
    return regular;
  }

  public Tree rewriteAndTrim(Tree tree, E.ab sink) {
    Tree regularOut = rewrite(tree, sink);
    Tree regularOut1;
    if ((true == regularOut.isZero())) {
      Tree zero =
        NodeFactory.MODULE$.zero();
      regularOut1 = zero;
    } else if (regularOut.leadingCoeff().signum() < 0) {
      // Reductions from the sign-flip pass are collected only when a sink exists. They go through
      // ReductionFilter and are ordered with DegreeComparator before sink.a; the first pass
      // records straight into sink.
      E.f_2 reductions = (null == sink ? null : new E.f_2());
      Builder b = new Builder(context);
      b.add(CoefficientConstants.MODULE$.minusOne(), regularOut);
      rewriteS(b, reductions);
      if (null != sink)
        sink.a(reductions.K().f(new ReductionFilter(this)).c(new DegreeComparator(this)));
      regularOut1 = b.result();
    } else {
      regularOut1 = regularOut;
    }
    Tree out = regularOut1;
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      z.an.MODULE$.a(out == tree || !Objects.equals(out, tree));
    }
    return out;
  }

  public Cond rewriteC(Cond c) {
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) z.an.MODULE$.a(c.isSortedBy(context));
    Cond tmp1;
    // c itself is returned when the backing is empty, c is constant true or false, or its keys
    // miss every backing key, so callers can compare by reference.
    if ((true == isBackingEmpty()
      || true == c.isTrue()
      || true == c.isFalse()
      || true == !needsRewrite((Rewritable) c))) {
      Cond unchanged = c;
      tmp1 = unchanged;
    } else {
      PlanRewriter rw = this;
      Cond rewritten = c.rewriteWith(rw, context);
      tmp1 = rewritten;
    }
    Cond out = tmp1;
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      z.an.MODULE$.a(isStable((A.ad) out) && (out == c || !Objects.equals(out, c)));
    }
    return out;
  }

  public Node rewriteCWith(Node c) {
    return rewriteCWith(c, Defaults.MODULE$.defaultPolicy());
  }

  public Node rewriteCWith(Node c, Policy policy) {
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) z.an.MODULE$.a(c.isSortedBy(context));
    Node regularOut;
    if (c.isTrue()
      || c.isFalse()
      || true == isBackingEmpty()
      || true == !needsRewrite((Rewritable) c)) regularOut = c;
    else {
      O.n_2 isDiff = O.n_2.a(false);
      E.f_2 tracker = newTracker(policy);
      // Rebuild sets isDiff; if it stays false, the original c is kept and the rebuilt result is
      // discarded.
      A.R_2 strategy = (A.R_2) c.a(new Rebuild(this, policy, isDiff, tracker), A.S_2.MODULE$.c());
      if (true == isDiff.a) regularOut = Nodes.MODULE$.create(strategy, context);
      else regularOut = c;
    }
    Node out = regularOut;
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext())))
      z.an.MODULE$.a(isStable((A.ad) out) && (out == c || !Objects.equals(out, c)));
    return out;
  }

  public OrderList rewriteQ(OrderList r, Policy policy) {
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) z.an.MODULE$.a(r.isSortedBy(context));
    OrderList regularOut;
    if (r.isTrue()
      || r.isFalse()
      || true == isBackingEmpty()
      || true == !needsRewrite((Rewritable) r)) regularOut = r;
    else {
      O.n_2 isDiff = O.n_2.a(false);
      E.f_2 tracker = newTracker(policy);
      // Same rule as rewriteCWith: without a change reported through isDiff, r itself is returned.
      A.R_2 strategy = (A.R_2) r.a(new QRebuild(this, policy, isDiff, tracker), A.S_2.MODULE$.c());
      if (true == isDiff.a) regularOut = MatchUtils.MODULE$.apply(strategy.K(), policy, context);
      else regularOut = r;
    }
    OrderList out = regularOut;
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) z.an.MODULE$.a(isStable((A.ad) out) && (out == r || !Objects.equals(out, r)));
    return out;
  }

  public Agg rewriteS(Agg agg, boolean recurse, Policy policy) {
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) z.an.MODULE$.a(agg.isSortedBy(context));
    Agg regularOut;
    // Agg skips needsRewrite and short-circuits only when agg or both of its key sets report C_().
    // On the tracking path, the collected inputs go to policy.record with !recurse.
    if (true == agg.C_()) {
      regularOut = agg;
    } else if ((true == agg.leftKeys().C_() && true == agg.rightKeys().C_())) {
      regularOut = agg;
    } else if (true != policy.isTracking()) {
      O.n_2 isDiff = O.n_2.a(false);
      A.R_2 strategy = (A.R_2) agg.a(
        new AggRebuildSimple(this, isDiff),
        A.S_2.MODULE$.c());
      if (true == isDiff.a)
        regularOut = Build.MODULE$.create(agg.kind(), strategy, context);
      else regularOut = agg;
    } else {
      E.f_2 sinkIn = new E.f_2();
      E.f_2 sinkCompl = newTracker(policy);
      O.n_2 isDiff = O.n_2.a(false);
      A.R_2 strategy = (A.R_2) agg.a(new AggRebuild(this, sinkIn, sinkCompl, isDiff), A.S_2.MODULE$.c());
      if (true == isDiff.a) {
        Agg diffResult = Build.MODULE$.create(agg.kind(), strategy, context);
        policy.record(sinkIn, agg, !recurse, diffResult, context);
        regularOut = diffResult;
      } else regularOut = agg;
    }
    Agg out = regularOut;

    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext())))
      z.an.MODULE$.a(isStable((A.ad) out) && (out == agg || !Objects.equals(out, agg)));
    return out;
  }

  public Opt rewriteO(Opt o) {
    return rewriteO(o, Defaults.MODULE$.defaultPolicy());
  }

  public Opt rewriteO(Opt o, Policy c) {
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Flag.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      z.an.MODULE$.a(o.isSortedBy(context));
    }
    Opt regularOut;
    if ((true == o.isTrue()
      || true == o.isFalse()
      || true == isBackingEmpty()
      || true == !needsRewrite((Rewritable) o))) {
      regularOut = o;
    } else {
      O.n_2 isDiff = O.n_2.a(false);
      // Both sides share one isDiff, so a change on either side rebuilds the whole pair from both
      // results.
      A.R_2 strategy1 = (A.R_2) o.left().a(new OptLeft(this, c, isDiff), A.S_2.MODULE$.c());
      A.R_2 strategy2 = (A.R_2) o.right().a(new OptRight(this, c, isDiff), A.S_2.MODULE$.c());
      if (true == isDiff.a) {
        regularOut = Pair.MODULE$.create(strategy1.K(), strategy2.K(), c, context);
      } else
        regularOut = o;
    }
    Opt out = regularOut;

    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Check.MODULE$, PlanRewriterModule.MODULE$.assertionContext())))
      z.an.MODULE$.a(out == o || !Objects.equals(out, o));
    return out;
  }

  private boolean needsRewrite(Rewritable v) {
    // Keys come from backing.J() once per instance; withSource and limit build new instances
    // rather than reuse this cache.
    A.cQ keys = getCachedOrLoad();
    return !ArrayConversions.MODULE$.disjoint(v.leftKeys(), keys) ||
      !ArrayConversions.MODULE$.disjoint(v.rightKeys(), keys);
  }

  private A.cQ cachedKeys;
  // bit 1: resolved is initialised, bit 2: cachedKeys is initialised
  private volatile byte lazyBitmap;

  /**
   * Double-checked lazy init. Bits are read outside the lock and set only inside it, after the
   * field is written, so a reader that sees a bit set also sees the value. Both loaders lock this,
   * so their |= updates never lose each other's bit.
   */
  private A.cQ loadCachedValue() {
    synchronized (this) {
      if ((byte) (lazyBitmap & 2) == 0) {
        cachedKeys = backing.J();
        lazyBitmap |= 2;
      }
    }
    return cachedKeys;
  }

  private A.cQ getCachedOrLoad() {
    return ((byte) (lazyBitmap & 2) == 0) ? loadCachedValue() : cachedKeys;
  }

  public boolean isBackingEmpty() { return backing.C_(); }

  private boolean resolved;

  private boolean initResolved() {
    synchronized (this) {
      if ((byte) (lazyBitmap & 1) == 0) {
        resolved = backing.c(new ResolvedCheck(this));
        lazyBitmap |= 1;
      }
    }
    return resolved;
  }

  private boolean isResolved() { return ((byte) (lazyBitmap & 1) == 0) ? initResolved() : resolved; }

  private E.f_2 newTracker(Policy c) {
    // Returns null when the policy is not tracking; that null is what the rebuild visitors
    // receive.
    return (true == c.isTracking() ? new E.f_2() : (E.f_2) null);
  }

  public final DegreeOrdering context;

  public boolean isStable(A.ad items) {
    return All.MODULE$.all(items.K().c(new StableCheck(this)));
  }

  public PlanRewriter(A.bu backing, DegreeOrdering context) {
    this.backing = backing;
    this.context = context;
    InitAction initAction = new InitAction(this);
    if (O.p_2.a(((z.Q_2) Settings.MODULE$.assertions().current()).a(Verify.MODULE$, PlanRewriterModule.MODULE$.assertionContext()))) {
      z.an.MODULE$.a(All.MODULE$.all(this.backing.e().c(new InitStep(initAction))));
    }
  }

  public final A.bu backing;

}
