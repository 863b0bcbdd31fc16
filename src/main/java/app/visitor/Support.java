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

/**
 * The modular-integer theory: the cast predicate cast(lo, hi, x, r) (castType), which says that r
 * is x reduced into [lo, hi] modulo the size of that range, and the shift-cast predicate
 * (lo, hi, x, s, r) (shiftCastType), r the cast of x·2^s, with its function (shiftLeftCast); powers of
 * two; and what the cast-atom simplification (PlanFactory) asks of the theory.
 */
public final class Support {

  public static Support MODULE$;

  static {
    new Support();
  }

  private final FunctionType shiftCastType = new FunctionType("shift_cast");
  private final CastType castType = new CastType("cast");
  private final FunctionTypeRule shiftLeftCast = new FunctionTypeRule("shift_cast", shiftCastType);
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
    return pow2(c.intValue());
  }

  // 2^s mod m
  public Coefficient pow2Mod(Coefficient s, Coefficient m) {
    return pow2(s).divMod(m)._2();
  }

  // The bounds (lo, hi) of a cast or a shift-cast: its first two arguments, which are constants.
  public Tuple2 coefficientPair(Seq args) {
    Tree lower = (Tree) args.apply(0);
    Tree upper = (Tree) args.apply(1);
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
    return ((IndexTerm) Eval.MODULE$.of(atom).last()).modulus();
  }

  /**
   * The step k for a term t that the cast atom definition defines, t = y - j·M' (M' its modulus):
   * k·t may be replaced by k·y modulo the given modulus M when M divides k·M', so the least such k
   * is M / gcd(M, M').
   */
  public Coefficient coefficientFor(UniExpr definition, Coefficient modulus, DegreeOrdering order) {
    return modulus.divide(modulus.gcd(coefficientOf(definition)));
  }

  /**
   * The cast atoms cast(lo, hi, y, t) among atoms that define the term t: their result is t, and t
   * ranks above the terms of y, so y - t leads with -t.
   */
  public Iterator definitionsOf(IndexedSeq atoms, DegreeOrdering order, Degree t) {
    ArrayBuffer found = new ArrayBuffer();
    Iterator it = atoms.iterator();
    while (it.hasNext()) {
      UniExpr atom = (UniExpr) it.next();
      Tree definition = atom.arg(2).minus(atom.arg(3), order);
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
    return atoms.toSet();
  }

  public Support() {
    MODULE$ = this;
  }

}
