package app.visitor;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import app.expr.Build;
import expr.build.Tree;
import app.expr.UniExpr;
import app.model.Config;
import app.model.Context;
import inference.Equation;
import inference.Formula;
import app.plan.Splitter;
import app.types.Eval;
import app.types.Signature;
import app.types.Term;
import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.collection.Seq$;
import scala.collection.immutable.List$;

/**
 * Rewrites cast and shift-cast atoms using the splits of their index
 * arguments.
 */
public final class ProjectionRewriter extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;
  private final Splitter splitter;
  private final Context context;
  private final boolean strict;
  private final Config config;

  /**
   * @param rewriter the owning scan plan (not stored).
   * @param splitter splits an index into a leading coefficient and a residual tail.
   * @param context a transitional transformation context.
   * @param strict whether to use a strict division context.
   * @param config an immutable basic configuration.
   */
  public ProjectionRewriter(ScanAnyPlan rewriter, Splitter splitter, Context context, boolean strict,
      Config config) {
    this.splitter = splitter;
    this.context = context;
    this.strict = strict;
    this.config = config;
  }

  /**
   * Rewrites the given cast or shift-cast atom.
   *
   * @param expr node expression to rewrite.
   * @return rewritten node or input unmodified.
   */
  public Formula rewrite(UniExpr expr) {
    Signature type = expr.type();
    Signature castType = Support.MODULE$.castType();
    // The null-safe comparison lets a null node type match a null cast signature instead of
    // throwing.
    if (castType == null ? type == null : castType.equals(type)) {
      // cast atom: both splits of the third argument are needed
      scala.Option lead = splitter.lowerBound(expr.arg(2), strict);
      scala.Option rest = splitter.upperBound(expr.arg(2), strict);
      // The rewrite needs both splits of the third argument. If either is missing, the node is
      // returned unchanged.
      if (lead instanceof scala.Some && rest instanceof scala.Some) {
        scala.Tuple2 leadSplit = (scala.Tuple2) lead.get();
        scala.Tuple2 restSplit = (scala.Tuple2) rest.get();
        Term term = (Term) Eval.MODULE$.of(expr).last();
        // Evaluating a cast atom must give an IndexTerm. Any other term throws MatchError carrying
        // that term.
        if (!(term instanceof IndexTerm)) {
          throw new scala.MatchError(term);
        }
        IndexTerm bounds = (IndexTerm) term;
        // Both sides are divided by the modulus. For example, a lead of 9, a lower bound of 3 and a
        // modulus of 1 give 6 here.
        Coefficient lhsc = ((Coefficient) leadSplit._1()).minus(bounds.lower()).div(bounds.modulus());
        // This mirrors the line above but negates. An upper bound of 3, a rest coefficient of 9
        // and a modulus of 1 also give 6, so the node is rewritten.
        Coefficient rhsc = bounds.upper().minus((Coefficient) restSplit._1()).div(bounds.modulus()).negate();
        // When the two coefficients differ, execution falls through and the node is returned as
        // is.
        if (lhsc == null ? rhsc == null : lhsc.equals(rhsc)) {
          Equation rhs = new Equation(expr.arg(2)
              .minus(expr.arg(3).offsetBy(lhsc.times(bounds.modulus())), config));
          // The recorded origin joins both split residues with the original node, so the context
          // sees everything rhs was derived from.
          context.record(
              (scala.collection.Seq) ((scala.collection.TraversableLike) ((scala.collection.TraversableLike) leadSplit._2())
                  .$plus$plus((scala.collection.GenTraversableOnce) restSplit._2(), Seq$.MODULE$.canBuildFrom()))
                  .$plus$plus(List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new UniExpr[]{expr})),
                      Seq$.MODULE$.canBuildFrom()),
              rhs, config, Support.MODULE$
          );
          return rhs;
        }
      }
      return expr;
    }
    FunctionType shiftCastType = Support.MODULE$.shiftCastType();
    // A node that is neither a cast nor a shift-cast atom throws MatchError with its type.
    if (shiftCastType == null ? type != null : !shiftCastType.equals(type)) {
      throw new scala.MatchError(type);
    }
    // When the third argument is zero, the fourth argument is dropped and the node becomes an
    // ordinary cast.
    if (expr.arg(2).isZero()) {
      // rebuilt as a cast atom without the fourth argument
      UniExpr rhs = Build.MODULE$.make(
          Support.MODULE$.castType(),
          Predef$.MODULE$.wrapRefArray(new Tree[]{expr.arg(0), expr.arg(1), expr.arg(2), expr.arg(4)}),
          config
      );
      context.record(
          List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new UniExpr[]{expr})), rhs, config, Support.MODULE$
      );
      return rhs;
    } else if (expr.arg(3).isConstant()) {
      // rebuilt as a cast atom with the third argument rescaled
      Term term = (Term) Eval.MODULE$.of(expr).last();
      if (!(term instanceof IndexTerm)) {
        throw new scala.MatchError(term);
      }
      IndexTerm index = (IndexTerm) term;
      UniExpr rhs = Build.MODULE$.make(
          Support.MODULE$.castType(),
          Predef$.MODULE$.wrapRefArray(new Tree[]{expr.arg(0), expr.arg(1),
              expr.arg(2).scaled(Support.MODULE$.pow2Mod(
                  expr.arg(3).constant().max(CoefficientConstants.MODULE$.zero()), index.modulus())),
              expr.arg(4)}),
          config
      );
      context.record(
          List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new UniExpr[]{expr})), rhs, config, Support.MODULE$
      );
      return rhs;
    } else {
      scala.Option lead = splitter.lowerBound(expr.arg(3), strict);
      if (lead instanceof scala.Some) {
        scala.Tuple2 split = (scala.Tuple2) lead.get();
        Coefficient coefficient = (Coefficient) split._1();
        // Only a leading coefficient of positive degree is moved. Otherwise the node comes back
        // unchanged.
        if (coefficient.signum() > 0) {
          // move the leading coefficient from the fourth argument into the third
          UniExpr rhs = Build.MODULE$.make(
              Support.MODULE$.shiftCastType(),
              Predef$.MODULE$.wrapRefArray(new Tree[]{expr.arg(0), expr.arg(1),
                  expr.arg(2).scaled(Support.MODULE$.pow2(coefficient)),
                  expr.arg(3).offsetBy(coefficient.negate()),
                  expr.arg(4)}),
              config
          );
          // The recorded origin includes the split residue as well as the original node.
          context.record(
              (scala.collection.Seq) ((scala.collection.TraversableLike) split._2())
                  .$plus$plus(List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new UniExpr[]{expr})),
                      Seq$.MODULE$.canBuildFrom()),
              rhs, config, Support.MODULE$
          );
          return rhs;
        }
      }
      return expr;
    }
  }

  /**
   * This is the generic entry point. A non-UniExpr argument fails the cast with
   * ClassCastException.
   */
  @Override
  public final Object apply(Object expr) {
    return rewrite((UniExpr) expr);
  }

}
