/*
 * Singleton registry for the theory's symbols, with helpers for powers of two, mask runs, cast
 * bounds and the search for definitions. Each symbol is created once by a field initialiser and
 * always returned as that same object, so callers can compare symbols by identity. The static
 * block runs the constructor, which sets MODULE$.
 */
package app.visitor;

import app.expr.UniExpr;
import app.types.Eval;
import app.types.Signature;
import expr.build.NodeFactory;
import expr.build.Tree;
import monomial.Degree;
import monomial.DegreeOrdering;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import scala.Function1;
import scala.MatchError;
import scala.Tuple2;
import scala.collection.IndexedSeq;
import scala.collection.Iterator;
import scala.collection.Iterator$;
import scala.collection.Seq;
import scala.collection.immutable.Set;
import scala.collection.mutable.ArrayBuffer;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;
import scala.math.Numeric;
import scala.collection.Seq$;
import symbols.FunctionSymbol;
import symbols.Predicate;
import x.Mode;

/**
 * The modular-integer theory: the cast predicate cast(lo, hi, x, r) (castType), which says that r
 * is x reduced into [lo, hi] modulo the size of that range, with its function cast(lo, hi, x)
 * (castFunction), and the shift-cast predicate (lo, hi, x, s, r) (shiftCastType), r the cast of
 * x·2^s, with its function (shiftLeftCast); powers of two; and what the cast-atom simplification
 * (PlanFactory) asks of the theory. For the bit-vector rewriter (ExpressionRewriter) it holds the
 * bit-vector operators and comparisons, each with the width n as its argument 0 (bvadd(n, x, y)),
 * and the integer functions that they are rewritten into: the casts, shiftRightCast(lo, hi, x, s)
 * (the cast of ⌊x / 2^s⌋), concat(h, m, hi, lo) = hi·2^m + lo and extract(h, w, o, x) =
 * ⌊x / 2^o⌋ mod 2^w, where h (the bits above) is not read.
 */
public final class Support {

  /**
   * The constructor assigns this field, so it is null until the class is initialised, and any
   * further new Support() replaces it.
   */
  public static Support MODULE$;

  static {
    new Support();
  }

  /**
   * shiftLeftCast below reuses this same instance as its predicate, and CastType forwards to it,
   * so all three share one typing.
   */
  private final FunctionType shiftCastType = new FunctionType("shift_cast");
  private final CastType castType = new CastType("cast");
  private final FunctionTypeRule shiftLeftCast = new FunctionTypeRule("shift_cast", shiftCastType);
  private final FunctionTypeRule shiftRightCast = new FunctionTypeRule("shift_right_cast", new FunctionType("shift_right_cast"));
  /**
   * Arity 3: lo, hi and x, the cast predicate without its result.
   */
  private final FunctionSymbol castFunction = new FunctionSymbol("cast", 3, false, false);
  private final FunctionSymbol concat = new FunctionSymbol("concat", 4, false, false);
  private final FunctionSymbol extract = new FunctionSymbol("extract", 4, false, false);
  /**
   * The unary operators take arity 2 and the binary ones and comparisons below take 3, because
   * argument 0 is always the width n.
   */
  private final FunctionSymbol bvNot = new FunctionSymbol("bvnot", 2, false, false);
  private final FunctionSymbol bvNeg = new FunctionSymbol("bvneg", 2, false, false);
  private final FunctionSymbol bvAdd = new FunctionSymbol("bvadd", 3, false, false);
  private final FunctionSymbol bvSub = new FunctionSymbol("bvsub", 3, false, false);
  private final FunctionSymbol bvMul = new FunctionSymbol("bvmul", 3, false, false);
  private final FunctionSymbol bvShl = new FunctionSymbol("bvshl", 3, false, false);
  private final FunctionSymbol bvLshr = new FunctionSymbol("bvlshr", 3, false, false);
  private final FunctionSymbol bvAshr = new FunctionSymbol("bvashr", 3, false, false);
  private final FunctionSymbol bvAnd = new FunctionSymbol("bvand", 3, false, false);
  private final FunctionSymbol bvOr = new FunctionSymbol("bvor", 3, false, false);
  private final FunctionSymbol bvUdiv = new FunctionSymbol("bvudiv", 3, false, false);
  private final FunctionSymbol bvUrem = new FunctionSymbol("bvurem", 3, false, false);
  private final FunctionSymbol bvSdiv = new FunctionSymbol("bvsdiv", 3, false, false);
  private final FunctionSymbol bvSrem = new FunctionSymbol("bvsrem", 3, false, false);
  private final FunctionSymbol bvSmod = new FunctionSymbol("bvsmod", 3, false, false);
  private final Predicate bvUlt = new Predicate("bvult", 3);
  private final Predicate bvUle = new Predicate("bvule", 3);
  private final Predicate bvSlt = new Predicate("bvslt", 3);
  private final Predicate bvSle = new Predicate("bvsle", 3);
  /**
   * Ignores its argument; every call returns an empty iterator.
   */
  private final Function1 emptyPlan = new AbstractFunction1<Object, Object>() {
    @Override
    public Object apply(Object term) {
      return Iterator$.MODULE$.empty();
    }
  };

  public Signature castType() {
    return castType;
  }

  public FunctionType shiftCastType() {
    return shiftCastType;
  }

  public FunctionTypeRule shiftLeftCast() {
    return shiftLeftCast;
  }

  public FunctionTypeRule shiftRightCast() {
    return shiftRightCast;
  }

  public FunctionSymbol castFunction() {
    return castFunction;
  }

  public FunctionSymbol concat() {
    return concat;
  }

  public FunctionSymbol extract() {
    return extract;
  }

  public FunctionSymbol bvNot() {
    return bvNot;
  }

  public FunctionSymbol bvNeg() {
    return bvNeg;
  }

  public FunctionSymbol bvAdd() {
    return bvAdd;
  }

  public FunctionSymbol bvSub() {
    return bvSub;
  }

  public FunctionSymbol bvMul() {
    return bvMul;
  }

  public FunctionSymbol bvShl() {
    return bvShl;
  }

  public FunctionSymbol bvLshr() {
    return bvLshr;
  }

  public FunctionSymbol bvAshr() {
    return bvAshr;
  }

  public FunctionSymbol bvAnd() {
    return bvAnd;
  }

  public FunctionSymbol bvOr() {
    return bvOr;
  }

  public FunctionSymbol bvUdiv() {
    return bvUdiv;
  }

  public FunctionSymbol bvUrem() {
    return bvUrem;
  }

  public FunctionSymbol bvSdiv() {
    return bvSdiv;
  }

  public FunctionSymbol bvSrem() {
    return bvSrem;
  }

  public FunctionSymbol bvSmod() {
    return bvSmod;
  }

  public Predicate bvUlt() {
    return bvUlt;
  }

  public Predicate bvUle() {
    return bvUle;
  }

  public Predicate bvSlt() {
    return bvSlt;
  }

  public Predicate bvSle() {
    return bvSle;
  }

  // The integer product, division and remainder.
  public TermOps arithmetic() {
    return TermOps.MODULE$;
  }

  // The context of the rewriter's assertions in the switch (util.Settings), the bit-vector operators' own.
  public Mode assertionKey() {
    return Mode.MODULE$;
  }

  /**
   * The lengths of the runs of equal bits of a mask from bit 0 up to its top bit, zeros first:
   * 15 gives [0, 4], 240 [4, 4], 60 [2, 4], and 0 gives [0], the only result of one run.
   */
  public Seq bitBlocks(Coefficient mask) {
    ArrayBuffer runs = new ArrayBuffer();
    // ones is the kind of the run being counted. Starting at false makes the first entry a run of
    // zeros, which has length 0 when bit 0 is set.
    boolean ones = false;
    int length = 0;
    // The loop stops at bitLength, so zeros above the top set bit are never counted here;
    // maskBlocks adds them. For 0 the loop does not run.
    for (int bit = 0; bit < mask.bitLength(); bit++) {
      // A bit whose kind differs from the current run closes that run. For 60 (111100), bits 0 and
      // 1 give a zero run of 2, bit 2 closes it and starts a run of ones, and bits 2 to 5 make
      // that run 4.
      if (mask.and(pow2(bit)).isZero() == ones) {
        runs.$plus$eq(BoxesRunTime.boxToInteger(length));
        ones = !ones;
        length = 0;
      }
      length++;
    }
    // The last run is never closed inside the loop, so it is pushed here; this also means the
    // result is never empty.
    return runs.$plus$eq(BoxesRunTime.boxToInteger(length));
  }

  // The runs of bitBlocks with the zeros above the top bit up to width n: 60 at 8 gives [2, 4, 2].
  public Seq maskBlocks(Seq blocks, int n) {
    // If the runs already cover n or more bits, the list comes back unchanged, so a mask wider
    // than n keeps its extra runs.
    int used = BoxesRunTime.unboxToInt(blocks.sum(Numeric.IntIsIntegral$.MODULE$));
    return used < n ? (Seq) blocks.$colon$plus(BoxesRunTime.boxToInteger(n - used), Seq$.MODULE$.canBuildFrom()) : blocks;
  }

  // 2^n
  public Coefficient pow2(int n) {
    return CoefficientConstants.MODULE$.apply(2).pow(n);
  }

  // 2^n - 1, the greatest unsigned integer of width n
  public Coefficient maxUnsigned(int n) {
    return pow2(n).minus(CoefficientConstants.MODULE$.one());
  }

  // 2^c
  public Coefficient pow2(Coefficient c) {
    // intValue narrows the exponent to an int first, so c must fit in one.
    return pow2(c.intValue());
  }

  // 2^s mod m
  public Coefficient pow2Mod(Coefficient s, Coefficient m) {
    // The full power 2^s is computed before the reduction, so the cost grows with s. For s = 10
    // and m = 7: 1024 mod 7 = 2.
    return pow2(s).divMod(m)._2();
  }

  // The bounds (lo, hi) of a cast or a shift-cast: its first two arguments, which are constants.
  public Tuple2 coefficientPair(Seq args) {
    Tree lower = (Tree) args.apply(0);
    Tree upper = (Tree) args.apply(1);
    // A bound that is not constant throws MatchError carrying that tree, the same failure a Scala
    // pattern match gives; lower is checked first.
    if (!lower.isConstant()) {
      throw new MatchError(lower);
    }
    if (!upper.isConstant()) {
      throw new MatchError(upper);
    }
    return new Tuple2(lower.constant(), upper.constant());
  }

  // The size of a cast or a shift-cast atom's range: the modulus that it reduces by.
  public Coefficient coefficientOf(UniExpr atom) {
    // The last argument sort of a cast or shift-cast is the IndexTerm of its result; the cast
    // throws ClassCastException for any other sort.
    return ((IndexTerm) Eval.MODULE$.of(atom).last()).modulus();
  }

  /**
   * The step k for a term t that the cast atom definition defines, t = y - j·M' (M' its modulus):
   * k·t may be replaced by k·y modulo the given modulus M when M divides k·M', so the least such k
   * is M / gcd(M, M').
   */
  public Coefficient coefficientFor(UniExpr definition, Coefficient modulus, DegreeOrdering order) {
    // Example: with M = 12 and a definition of modulus 8, gcd is 4, so k = 3, and 3·8 = 24 is a
    // multiple of 12.
    return modulus.divide(modulus.gcd(coefficientOf(definition)));
  }

  /**
   * The cast atoms cast(lo, hi, y, t) among atoms that define the term t: their result is t, and t
   * ranks above the terms of y, so y - t leads with -t.
   */
  public Iterator definitionsOf(IndexedSeq atoms, DegreeOrdering order, Degree t) {
    // Matches are collected into a buffer before its iterator is returned, so the whole scan
    // finishes before the caller reads anything.
    ArrayBuffer found = new ArrayBuffer();
    Iterator it = atoms.iterator();
    while (it.hasNext()) {
      UniExpr atom = (UniExpr) it.next();
      Tree definition = atom.arg(2).minus(atom.arg(3), order);
      // All three tests must hold: the result is exactly the wrapped t, the difference leads with
      // t, and its leading coefficient is -1. For cast(0, 255, x, t) with t ranked above x, the
      // difference is x - t, which passes.
      if (atom.arg(3).equals(NodeFactory.MODULE$.wrap(t, order)) && t.equals(definition.firstDegree())
          && definition.firstCoef().equals(CoefficientConstants.MODULE$.minusOne())) {
        found.$plus$eq(atom);
      }
    }
    return found.iterator();
  }

  // The index of a plan with no cast atom: no term is defined.
  public Function1 emptyPlan() {
    return emptyPlan;
  }

  // The cast atoms that a plan's index is built from, as a set.
  public Set rowSpec(IndexedSeq atoms) {
    // Order and duplicates are dropped.
    return atoms.toSet();
  }

  public Support() {
    // Java runs the field initialisers before this body, so MODULE$ is published only after every
    // symbol exists.
    MODULE$ = this;
  }

}
