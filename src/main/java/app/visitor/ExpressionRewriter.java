package app.visitor;

import arith.Coefficient;
import arith.CoefficientConstants;
import encode.Application;
import encode.Atom;
import encode.AtomicTerm;
import encode.Bits;
import encode.Comparison;
import encode.Cond;
import encode.Expression;
import encode.FunctionBuilder;
import encode.Identity;
import encode.Implicits;
import encode.Keep;
import encode.Literal;
import encode.Marker;
import encode.NegSplitter;
import encode.Node;
import encode.Num;
import encode.Operator;
import encode.Ops;
import encode.Replace;
import encode.RewriteResult;
import encode.Rewriter;
import encode.SumSplitter;
import encode.Term;
import encode.Variable;
import func.ModCastFunction;
import pred.Cmp;
import quant.ExistsKind;
import scala.Function2;
import scala.MatchError;
import scala.Option;
import scala.Predef$;
import scala.Some;
import scala.Tuple2;
import scala.Tuple2$mcZZ$sp;
import scala.collection.Iterable;
import scala.collection.Seq;
import scala.collection.Seq$;
import scala.collection.SeqLike;
import scala.collection.immutable.List$;
import scala.runtime.BooleanRef;
import scala.runtime.BoxesRunTime;
import scala.runtime.IntRef;
import settings.SettingKey;
import settings.Settings;
import settings.SolverFlag;

/**
 * Rewrites expressions whose operators are the Rules bit-vector kinds into integer terms with
 * bounds. preVisit picks the argument each child is visited with (normalized, reduced modulo a
 * power of two, binder flag cleared, or assuming a formula). postVisit combines the children's VisitorRes
 * results. For these operators, child 0 is the bit width and the operands follow from index 1.
 */
public class ExpressionRewriter extends Rewriter {

  /**
   * Holds the single instance. It is set by the constructor, so any later construction replaces
   * it.
   */
  public static ExpressionRewriter MODULE$;

  static {
    // Runs once at class load; the constructor stores the instance in MODULE$.
    new ExpressionRewriter();
  }

  /**
   * Returns Keep to visit the children with one argument, or Replace with one argument per child,
   * in argument order. Every matching case returns at once, so the order of the checks decides
   * which rule wins.
   */
  public RewriteResult preVisit(Expression expr, VisitorArg arg) {
    boolean isTerm = false;
    Term term = null;
    boolean isApp = false;
    Application app = null;
    boolean isLeaf;
    // Literals and atoms have no children to split; they only apply the argument's pending
    // transform.
    if (expr instanceof Literal) {
      isLeaf = true;
    } else if (expr instanceof Atom) {
      isLeaf = true;
    } else {
      isLeaf = false;
    }
    RewriteResult result;
    if (isLeaf) {
      result = new Keep(this, arg.enterBinder());
    } else {
      if (expr instanceof Term) {
        isTerm = true;
        term = (Term) expr;
        // Only taken directly under a binder. The first child is visited with the flag cleared and
        // the second under the assumption of the split component.
        Option split = SumSplitter.MODULE$.unapply(term);
        if (!split.isEmpty() && arg.isUnderBinder()) {
          return new Replace(this,
              List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.clearUnderBinder(),
                  arg.assume((Term) ((Tuple2) split.get())._1())})));
        }
      }
      if (isTerm) {
        // As above, but the second child assumes the negation of the split component.
        Option split = NegSplitter.MODULE$.unapply(term);
        if (!split.isEmpty() && arg.isUnderBinder()) {
          return new Replace(this,
              List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.clearUnderBinder(),
                  arg.assume(((Term) ((Tuple2) split.get())._1()).negated())})));
        }
      }
      if (expr instanceof Application) {
        isApp = true;
        app = (Application) expr;
        ModCastFunction modCast = Rules.MODULE$.modCast();
        Operator fun = app.fun();
        // Null-safe equality, used throughout: a null rule matches only a null operator.
        if (modCast == null ? fun == null : modCast.equals(fun)) {
          Some matched = Seq$.MODULE$.unapplySeq(app.args());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(3) == 0) {
            Node first = (Node) ((SeqLike) matched.get()).apply(0);
            Node second = (Node) ((SeqLike) matched.get()).apply(1);
            if (first instanceof Num) {
              Num lower = (Num) first;
              if (second instanceof Num) {
                Num upper = (Num) second;
                // The first two args are numeric bounds, and the operand is reduced modulo the
                // size of that range. Example: bounds 0 and 255 give modulus 256.
                return new Replace(this,
                    List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(), arg.normalize(),
                        arg.withModulus(upper.value().minus(lower.value()).plus(CoefficientConstants.MODULE$.one()))})));
              }
            }
          }
        }
      }
      if (isApp) {
        // The bounds are normalized, the value is reduced modulo the range size, and the shift
        // amount is normalized so it stays exact.
        FunctionTypeRule shiftLeft = Rules.MODULE$.shiftLeftCast();
        Operator fun = app.fun();
        if (shiftLeft == null ? fun == null : shiftLeft.equals(fun)) {
          Some matched = Seq$.MODULE$.unapplySeq(app.args());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) >= 0) {
            Node first = (Node) ((SeqLike) matched.get()).apply(0);
            Node second = (Node) ((SeqLike) matched.get()).apply(1);
            if (first instanceof Num) {
              Num lower = (Num) first;
              if (second instanceof Num) {
                Num upper = (Num) second;
                return new Replace(this,
                    List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(), arg.normalize(),
                        arg.withModulus(upper.value().minus(lower.value()).plus(CoefficientConstants.MODULE$.one())),
                        arg.normalize()})));
              }
            }
          }
        }
      }
      if (isApp) {
        // The second argument is the bit count of the low part. The high-part child is given pow2
        // of it as a term, matching the multiplication done in postVisit.
        Negate concat = Rules.MODULE$.concat();
        Operator fun = app.fun();
        if (concat == null ? fun == null : concat.equals(fun)) {
          Some matched = Seq$.MODULE$.unapplySeq(app.args());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) >= 0) {
            Node second = (Node) ((SeqLike) matched.get()).apply(1);
            if (second instanceof Num) {
              Num bitsNum = (Num) second;
              Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
              if (!bits.isEmpty()) {
                return new Replace(this,
                    List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(), arg.normalize(),
                        arg.tighten(Rules.MODULE$.pow2(BoxesRunTime.unboxToInt(bits.get()))), arg.normalize()})));
              }
            }
          }
        }
      }
      if (isApp) {
        // As this class builds extract (see andWithConstant, orWithConstant and the lshr case),
        // the second and third numbers are the kept width and the low offset. Only bits below
        // their sum reach the result, so the operand is reduced modulo 2^(width+offset). Example:
        // width 8 and offset 4 give modulo 4096.
        Fn extract = Rules.MODULE$.extract();
        Operator fun = app.fun();
        if (extract == null ? fun == null : extract.equals(fun)) {
          Some matched = Seq$.MODULE$.unapplySeq(app.args());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(3) >= 0) {
            Node second = (Node) ((SeqLike) matched.get()).apply(1);
            Node third = (Node) ((SeqLike) matched.get()).apply(2);
            if (second instanceof Num) {
              Num highNum = (Num) second;
              Option high = CoefficientConstants.MODULE$.asInt(highNum.value());
              if (!high.isEmpty() && third instanceof Num) {
                Num lowNum = (Num) third;
                Option low = CoefficientConstants.MODULE$.asInt(lowNum.value());
                if (!low.isEmpty()) {
                  return new Replace(this,
                      List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(), arg.normalize(),
                          arg.normalize(), arg.withModulus(Rules.MODULE$.pow2(BoxesRunTime.unboxToInt(high.get()) + BoxesRunTime.unboxToInt(low.get())))})));
                }
              }
            }
          }
        }
      }
      // These operators only need their operands modulo 2^bits, bits being the first argument.
      // Example: 8 gives modulus 256.
      if (isApp) {
        Kind not = Rules.MODULE$.bvNot();
        Operator fun = app.fun();
        boolean arithmetic;
        if (not == null ? fun == null : not.equals(fun)) {
          arithmetic = true;
        } else {
          Kind neg = Rules.MODULE$.bvNeg();
          Operator fun1 = app.fun();
          if (neg == null ? fun1 == null : neg.equals(fun1)) {
            arithmetic = true;
          } else {
            Kind add = Rules.MODULE$.bvAdd();
            Operator fun2 = app.fun();
            if (add == null ? fun2 == null : add.equals(fun2)) {
              arithmetic = true;
            } else {
              Kind sub = Rules.MODULE$.bvSub();
              Operator fun3 = app.fun();
              if (sub == null ? fun3 == null : sub.equals(fun3)) {
                arithmetic = true;
              } else {
                Kind mul = Rules.MODULE$.bvMul();
                Operator fun4 = app.fun();
                if (mul == null ? fun4 == null : mul.equals(fun4)) {
                  arithmetic = true;
                } else {
                  Kind srem = Rules.MODULE$.bvSrem();
                  Operator fun5 = app.fun();
                  if (srem == null ? fun5 == null : srem.equals(fun5)) {
                    arithmetic = true;
                  } else {
                    arithmetic = false;
                  }
                }
              }
            }
          }
        }
        if (arithmetic) {
          Some matched = Seq$.MODULE$.unapplySeq(app.args());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
            Node first = (Node) ((SeqLike) matched.get()).apply(0);
            if (first instanceof Num) {
              Num bitsNum = (Num) first;
              Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
              if (!bits.isEmpty()) {
                return new Keep(this, arg.withModulus(Rules.MODULE$.pow2(BoxesRunTime.unboxToInt(bits.get()))));
              }
            }
          }
        }
      }
      if (isApp) {
        Kind shl = Rules.MODULE$.bvShl();
        Operator fun = app.fun();
        boolean shift;
        if (shl == null ? fun == null : shl.equals(fun)) {
          shift = true;
        } else {
          Kind ashr = Rules.MODULE$.bvAshr();
          Operator fun1 = app.fun();
          if (ashr == null ? fun1 == null : ashr.equals(fun1)) {
            shift = true;
          } else {
            shift = false;
          }
        }
        // Only the shifted value (child 1) can be reduced modulo 2^bits; the shift amount must
        // stay exact, so it is normalized.
        if (shift) {
          Some matched = Seq$.MODULE$.unapplySeq(app.args());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
            Node first = (Node) ((SeqLike) matched.get()).apply(0);
            if (first instanceof Num) {
              Num bitsNum = (Num) first;
              Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
              if (!bits.isEmpty()) {
                return new Replace(this,
                    List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(),
                        arg.withModulus(Rules.MODULE$.pow2(BoxesRunTime.unboxToInt(bits.get()))), arg.normalize()})));
              }
            }
          }
        }
      }
      if (expr instanceof Comparison) {
        Comparison comparison = (Comparison) expr;
        Cmp slt = Rules.MODULE$.bvSlt();
        Cmp predicate = comparison.predicate();
        boolean signedComparison;
        if (slt == null ? predicate == null : slt.equals(predicate)) {
          signedComparison = true;
        } else {
          Cmp sle = Rules.MODULE$.bvSle();
          Cmp predicate1 = comparison.predicate();
          if (sle == null ? predicate1 == null : sle.equals(predicate1)) {
            signedComparison = true;
          } else {
            signedComparison = false;
          }
        }
        // Both operands are reduced modulo 2^bits before the signed casts done in postVisit.
        if (signedComparison) {
          Some matched = Seq$.MODULE$.unapplySeq(comparison.args());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
            Node first = (Node) ((SeqLike) matched.get()).apply(0);
            if (first instanceof Num) {
              Num bitsNum = (Num) first;
              Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
              if (!bits.isEmpty()) {
                return new Keep(this, arg.withModulus(Rules.MODULE$.pow2(BoxesRunTime.unboxToInt(bits.get()))));
              }
            }
          }
        }
      }
      boolean clearsUnderBinder;
      // Identity and multiplication visit every child with the binder flag cleared.
      if (expr instanceof Identity) {
        clearsUnderBinder = true;
      } else if (expr instanceof Application) {
        Application application = (Application) expr;
        if (OpTests.MODULE$.isMultiplication(application.fun())) {
          clearsUnderBinder = true;
        } else {
          clearsUnderBinder = false;
        }
      } else {
        clearsUnderBinder = false;
      }
      if (clearsUnderBinder) {
        result = new Keep(this, arg.clearUnderBinder());
      } else if (expr instanceof Marker) {
        Marker marker = (Marker) expr;
        result = new Keep(this, arg.tighten(marker.value()));
      } else if (expr instanceof Cond) {
        result = new Replace(this,
            List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(), arg.clearUnderBinder(),
                arg.clearUnderBinder()})));
      } else {
        result = new Keep(this, arg.normalize());
      }
    }
    return result;
  }

  /**
   * Builds the VisitorRes for one node from its children's results, which are indexed like the
   * arguments. Unmatched nodes fall through to VisitorOps.fromTermWith.
   */
  public VisitorRes postVisit(Expression expr, VisitorArg arg, Seq children) {
    boolean isApp = false;
    Application app = null;
    boolean isComparison = false;
    Comparison comparison = null;
    if (expr instanceof Application) {
      isApp = true;
      app = (Application) expr;
      ModCastFunction modCast = Rules.MODULE$.modCast();
      Operator fun = app.fun();
      if (modCast == null ? fun == null : modCast.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(3) == 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          Node second = (Node) ((SeqLike) matched.get()).apply(1);
          if (first instanceof Num) {
            Num lower = (Num) first;
            if (second instanceof Num) {
              Num upper = (Num) second;
              // A null from tryCastTo means no cast applied, so the default result is used.
              VisitorRes cast = ((VisitorRes) children.last()).tryCastTo(lower.value(), upper.value(), arg);
              VisitorRes res;
              if (cast == null) {
                res = VisitorOps.MODULE$.fromTermWith(expr, children);
              } else {
                res = cast;
              }
              return res;
            }
          }
        }
      }
    }
    if (isApp) {
      Negate concat = Rules.MODULE$.concat();
      Operator fun = app.fun();
      if (concat == null ? fun == null : concat.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) >= 0) {
          Node second = (Node) ((SeqLike) matched.get()).apply(1);
          if (second instanceof Num) {
            Num bitsNum = (Num) second;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              // The high part is scaled by 2^bits and the low part added. Example: bits 8, high 3
              // and low 5 give 3*256 + 5 = 773.
              return ((VisitorRes) children.apply(2)).timesConstant(Rules.MODULE$.pow2(BoxesRunTime.unboxToInt(bits.get())))
                  .plus((VisitorRes) children.apply(3));
            }
          }
        }
      }
    }
    if (isApp) {
      Kind not = Rules.MODULE$.bvNot();
      Operator fun = app.fun();
      if (not == null ? fun == null : not.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) == 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              // The value is computed as -x - 1, then reduced to the width. Example: 8 bits with x
              // = 5 gives -6, then 250.
              return ((VisitorRes) children.last()).timesConstant(CoefficientConstants.MODULE$.minusOne())
                  .plusConstant(CoefficientConstants.MODULE$.minusOne()).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
            }
          }
        }
      }
    }
    if (isApp) {
      Kind neg = Rules.MODULE$.bvNeg();
      Operator fun = app.fun();
      if (neg == null ? fun == null : neg.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) == 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              // -x reduced to the width. Example: 8 bits with x = 5 gives -5, then 251.
              return ((VisitorRes) children.last()).timesConstant(CoefficientConstants.MODULE$.minusOne())
                  .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
            }
          }
        }
      }
    }
    if (isApp) {
      Kind add = Rules.MODULE$.bvAdd();
      Operator fun = app.fun();
      if (add == null ? fun == null : add.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              // Child 0 is the width, so the operands are children 1 and 2.
              return ((VisitorRes) children.apply(1)).plus((VisitorRes) children.apply(2))
                  .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
            }
          }
        }
      }
    }
    if (isApp) {
      Kind sub = Rules.MODULE$.bvSub();
      Operator fun = app.fun();
      if (sub == null ? fun == null : sub.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              // x - y is built as x + (-1)*y, then reduced to the width.
              return ((VisitorRes) children.apply(1))
                  .plus(((VisitorRes) children.apply(2)).timesConstant(CoefficientConstants.MODULE$.minusOne()))
                  .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
            }
          }
        }
      }
    }
    if (isApp) {
      Kind mul = Rules.MODULE$.bvMul();
      Operator fun = app.fun();
      if (mul == null ? fun == null : mul.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              // A constant's value is read from its lower bound. Multiplying by it keeps the term
              // linear; only two non-constant operands use the general product.
              return ((VisitorRes) children.apply(1)).isConstant()
                  ? ((VisitorRes) children.apply(2)).timesConstant(((VisitorRes) children.apply(1)).lower())
                      .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg)
                  : ((VisitorRes) children.apply(2)).isConstant()
                      ? ((VisitorRes) children.apply(1)).timesConstant(((VisitorRes) children.apply(2)).lower())
                          .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg)
                      : ((VisitorRes) children.apply(1)).times((VisitorRes) children.apply(2))
                          .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
            }
          }
        }
      }
    }
    // Placed after the bvMul case, so bvMul keeps its unsigned cast if OpTests also counts it as
    // multiplication.
    if (isApp && OpTests.MODULE$.isMultiplication(app.fun())) {
      Some matched = Seq$.MODULE$.unapplySeq(app.args());
      if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
        Node first = (Node) ((SeqLike) matched.get()).apply(0);
        if (first instanceof Num) {
          Num bitsNum = (Num) first;
          if (!CoefficientConstants.MODULE$.asInt(bitsNum.value()).isEmpty()) {
            return ((VisitorRes) children.apply(1)).isConstant()
                ? ((VisitorRes) children.apply(2)).timesConstant(((VisitorRes) children.apply(1)).lower())
                : ((VisitorRes) children.apply(2)).isConstant()
                    ? ((VisitorRes) children.apply(1)).timesConstant(((VisitorRes) children.apply(2)).lower())
                    : VisitorOps.MODULE$.fromTermWith(expr, children);
          }
        }
      }
    }
    if (isApp) {
      FunctionTypeRule shiftLeft = Rules.MODULE$.shiftLeftCast();
      Operator fun = app.fun();
      if (shiftLeft == null ? fun == null : shiftLeft.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          Node second = (Node) ((SeqLike) matched.get()).apply(1);
          if (first instanceof Num) {
            Num lower = (Num) first;
            if (second instanceof Num) {
              Num upper = (Num) second;
              // The result is defined only for a constant shift amount. A negative amount is
              // clamped to 0, so it multiplies by 1.
              return ((VisitorRes) children.apply(3)).isConstant()
                  ? ((VisitorRes) children.apply(2))
                      .timesConstant(Rules.MODULE$.pow2Big(
                          ((VisitorRes) children.apply(3)).lower().max(CoefficientConstants.MODULE$.zero())))
                      .castTo(lower.value(), upper.value(), arg)
                  : VisitorOps.MODULE$.fromTermWith(expr, children);
            }
          }
        }
      }
    }
    if (isApp) {
      FunctionTypeRule shiftRight = Rules.MODULE$.shiftRightCast();
      Operator fun = app.fun();
      if (shiftRight == null ? fun == null : shiftRight.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          Node second = (Node) ((SeqLike) matched.get()).apply(1);
          if (first instanceof Num) {
            Num lower = (Num) first;
            if (second instanceof Num) {
              Num upper = (Num) second;
              VisitorRes res;
              // As for the left shift, but dividing by 2^max(s, 0).
              if (((VisitorRes) children.apply(3)).isConstant()) {
                Coefficient divisor = Rules.MODULE$.pow2Big(
                    ((VisitorRes) children.apply(3)).lower().max(CoefficientConstants.MODULE$.zero()));
                res = ((VisitorRes) children.apply(2)).divideBy(divisor).castTo(lower.value(), upper.value(), arg);
              } else {
                res = VisitorOps.MODULE$.fromTermWith(expr, children);
              }
              return res;
            }
          }
        }
      }
    }
    if (isApp) {
      Kind shl = Rules.MODULE$.bvShl();
      Operator fun = app.fun();
      if (shl == null ? fun == null : shl.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              VisitorRes res;
              // A constant amount becomes a multiplication by a power of two. Otherwise the shift
              // is kept as shiftLeftCast over 0..maxUnsigned(bits).
              if (((VisitorRes) children.apply(2)).isConstant()) {
                res = ((VisitorRes) children.apply(1))
                    .timesConstant(Rules.MODULE$.pow2(((VisitorRes) children.apply(2)).lower().intValue()))
                    .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
              } else {
                Coefficient max = Rules.MODULE$.maxUnsigned(BoxesRunTime.unboxToInt(bits.get()));
                res = new VisitorRes(Ops.MODULE$.function(Rules.MODULE$.shiftLeftCast())
                    .apply(Predef$.MODULE$.wrapRefArray((Object[]) new Node[]{Ops.MODULE$.constant(CoefficientConstants.MODULE$.zero()),
                        Ops.MODULE$.constant(max), ((VisitorRes) children.apply(1)).term(),
                        ((VisitorRes) children.apply(2)).term()})),
                    CoefficientConstants.MODULE$.zero(), max);
              }
              return res;
            }
          }
        }
      }
    }
    if (isApp) {
      Kind lshr = Rules.MODULE$.bvLshr();
      Operator fun = app.fun();
      if (lshr == null ? fun == null : lshr.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              VisitorRes res;
              if (((VisitorRes) children.apply(2)).isConstant()) {
                Coefficient shift = ((VisitorRes) children.apply(2)).lower();
                Coefficient zero = CoefficientConstants.MODULE$.zero();
                VisitorRes shifted;
                // A zero shift returns the operand unchanged rather than building an extract.
                if (zero == null ? shift == null : zero.equals(shift)) {
                  shifted = (VisitorRes) children.apply(1);
                } else {
                  // A shift amount that asInt cannot convert throws MatchError.
                  Option shiftInt = CoefficientConstants.MODULE$.asInt(shift);
                  if (shiftInt.isEmpty()) {
                    throw new MatchError(shift);
                  }
                  // The low s bits are dropped and bits - s are kept. Example: bits 8 and s 3 keep
                  // 5 bits, bounded by maxUnsigned(5).
                  shifted = new VisitorRes(Ops.MODULE$.function(Rules.MODULE$.extract())
                      .apply(Predef$.MODULE$.wrapRefArray((Object[]) new Node[]{Ops.MODULE$.intConst(0),
                          Ops.MODULE$.intConst(BoxesRunTime.unboxToInt(bits.get()) - BoxesRunTime.unboxToInt(shiftInt.get())),
                          Ops.MODULE$.intConst(BoxesRunTime.unboxToInt(shiftInt.get())), ((VisitorRes) children.apply(1)).term()})),
                      CoefficientConstants.MODULE$.zero(),
                      Rules.MODULE$.maxUnsigned(BoxesRunTime.unboxToInt(bits.get()) - BoxesRunTime.unboxToInt(shiftInt.get())));
                }
                res = shifted;
              } else {
                Coefficient max = Rules.MODULE$.maxUnsigned(BoxesRunTime.unboxToInt(bits.get()));
                res = new VisitorRes(Ops.MODULE$.function(Rules.MODULE$.shiftRightCast())
                    .apply(Predef$.MODULE$.wrapRefArray((Object[]) new Node[]{Ops.MODULE$.constant(CoefficientConstants.MODULE$.zero()),
                        Ops.MODULE$.constant(max), ((VisitorRes) children.apply(1)).term(),
                        ((VisitorRes) children.apply(2)).term()})),
                    CoefficientConstants.MODULE$.zero(), max);
              }
              return res;
            }
          }
        }
      }
    }
    if (isApp) {
      Kind ashr = Rules.MODULE$.bvAshr();
      Operator fun = app.fun();
      if (ashr == null ? fun == null : ashr.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              VisitorRes res;
              if (((VisitorRes) children.apply(2)).isConstant()) {
                Coefficient shift = ((VisitorRes) children.apply(2)).lower();
                Coefficient zero = CoefficientConstants.MODULE$.zero();
                VisitorRes shifted;
                // A zero shift only needs the reduction to the width.
                if (zero == null ? shift == null : zero.equals(shift)) {
                  shifted = ((VisitorRes) children.apply(1)).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
                } else {
                  Option shiftInt = CoefficientConstants.MODULE$.asInt(shift);
                  if (shiftInt.isEmpty()) {
                    throw new MatchError(shift);
                  }
                  // The operand is read as signed, divided by 2^s, and reduced back to the width.
                  // Example: 8 bits with x = 240 (-16) and s = 2 give -4, then 252.
                  shifted = ((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg.normalize())
                      .divideBy(Rules.MODULE$.pow2(BoxesRunTime.unboxToInt(shiftInt.get())))
                      .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
                }
                res = shifted;
              } else {
                // A variable shift amount is kept as shiftRightCast over the signed range of the
                // width, applied to the signed operand.
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange == null) {
                  throw new MatchError(signedRange);
                }
                Tuple2 bounds = new Tuple2(signedRange.lower(), signedRange.upper());
                Coefficient lower = (Coefficient) bounds._1();
                Coefficient upper = (Coefficient) bounds._2();
                res = new VisitorRes(Ops.MODULE$.function(Rules.MODULE$.shiftRightCast())
                    .apply(Predef$.MODULE$.wrapRefArray((Object[]) new Node[]{Ops.MODULE$.constant(lower), Ops.MODULE$.constant(upper),
                        ((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg.normalize()).term(),
                        ((VisitorRes) children.apply(2)).term()})), lower, upper)
                    .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
              }
              return res;
            }
          }
        }
      }
    }
    if (isApp) {
      Kind and = Rules.MODULE$.bvAnd();
      Operator fun = app.fun();
      if (and == null ? fun == null : and.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              Tuple2 constness = new Tuple2$mcZZ$sp(((VisitorRes) children.apply(1)).isConstant(),
                  ((VisitorRes) children.apply(2)).isConstant());
              VisitorRes res;
              // Two constants fold. A single constant becomes a mask on the other operand. With no
              // constant the default result is used.
              if (true == constness._1$mcZ$sp() && true == constness._2$mcZ$sp()) {
                res = VisitorOps.MODULE$.fromConstant(
                    ((VisitorRes) children.apply(1)).lower().and(((VisitorRes) children.apply(2)).lower()));
              } else if (true == constness._1$mcZ$sp() && false == constness._2$mcZ$sp()) {
                res = andWithConstant((VisitorRes) children.apply(2), ((VisitorRes) children.apply(1)).lower(), bits);
              } else if (false == constness._1$mcZ$sp() && true == constness._2$mcZ$sp()) {
                res = andWithConstant((VisitorRes) children.apply(1), ((VisitorRes) children.apply(2)).lower(), bits);
              } else {
                if (false != constness._1$mcZ$sp() || false != constness._2$mcZ$sp()) {
                  throw new MatchError(constness);
                }
                res = VisitorOps.MODULE$.fromTermWith(expr, children);
              }
              return res;
            }
          }
        }
      }
    }
    if (isApp) {
      Kind or = Rules.MODULE$.bvOr();
      Operator fun = app.fun();
      if (or == null ? fun == null : or.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              Tuple2 constness = new Tuple2$mcZZ$sp(((VisitorRes) children.apply(1)).isConstant(),
                  ((VisitorRes) children.apply(2)).isConstant());
              VisitorRes res;
              // Same dispatch as for and, with orWithConstant.
              if (true == constness._1$mcZ$sp() && true == constness._2$mcZ$sp()) {
                res = VisitorOps.MODULE$.fromConstant(
                    ((VisitorRes) children.apply(1)).lower().or(((VisitorRes) children.apply(2)).lower()));
              } else if (true == constness._1$mcZ$sp() && false == constness._2$mcZ$sp()) {
                res = orWithConstant((VisitorRes) children.apply(2), ((VisitorRes) children.apply(1)).lower(), bits);
              } else if (false == constness._1$mcZ$sp() && true == constness._2$mcZ$sp()) {
                res = orWithConstant((VisitorRes) children.apply(1), ((VisitorRes) children.apply(2)).lower(), bits);
              } else {
                if (false != constness._1$mcZ$sp() || false != constness._2$mcZ$sp()) {
                  throw new MatchError(constness);
                }
                res = VisitorOps.MODULE$.fromTermWith(expr, children);
              }
              return res;
            }
          }
        }
      }
    }
    if (isApp) {
      Kind udiv = Rules.MODULE$.bvUdiv();
      Operator fun = app.fun();
      if (udiv == null ? fun == null : udiv.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              // The bounds of the result come from LengthTypeRule for the width; if it returns
              // null, MatchError is thrown.
              IndexTerm unsignedRange = LengthTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
              if (unsignedRange != null) {
                Tuple2 bounds = new Tuple2(unsignedRange.lower(), unsignedRange.upper());
                Coefficient lower = (Coefficient) bounds._1();
                Coefficient upper = (Coefficient) bounds._2();
                // division by zero yields the all-ones value
                return new VisitorRes(Ops.MODULE$.ite(
                    ((VisitorRes) children.apply(2)).term().eq(Ops.MODULE$.intConst(0)),
                    Ops.MODULE$.constant(upper),
                    Rules.MODULE$.arithmetic().udiv(((VisitorRes) children.apply(1)).term(),
                        ((VisitorRes) children.apply(2)).term())),
                    lower, upper);
              }
              throw new MatchError(unsignedRange);
            }
          }
        }
      }
    }
    if (isApp) {
      Kind urem = Rules.MODULE$.bvUrem();
      Operator fun = app.fun();
      if (urem == null ? fun == null : urem.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            // The bounds are 0 and the dividend's upper bound, since the remainder never exceeds
            // the dividend.
            if (!CoefficientConstants.MODULE$.asInt(bitsNum.value()).isEmpty()) {
              // remainder by zero yields the dividend
              return new VisitorRes(Ops.MODULE$.ite(
                  ((VisitorRes) children.apply(2)).term().eq(Ops.MODULE$.intConst(0)),
                  ((VisitorRes) children.apply(1)).term(),
                  Rules.MODULE$.arithmetic().urem(((VisitorRes) children.apply(1)).term(),
                      ((VisitorRes) children.apply(2)).term())),
                  CoefficientConstants.MODULE$.zero(), ((VisitorRes) children.apply(1)).upper());
            }
          }
        }
      }
    }
    if (isApp) {
      Kind sdiv = Rules.MODULE$.bvSdiv();
      Operator fun = app.fun();
      if (sdiv == null ? fun == null : sdiv.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              IndexTerm unsignedRange = LengthTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
              if (unsignedRange != null) {
                Coefficient unsignedMax = unsignedRange.upper();
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange != null) {
                  Tuple2 signedBounds = new Tuple2(signedRange.lower(), signedRange.upper());
                  Coefficient signedMin = (Coefficient) signedBounds._1();
                  Coefficient signedMax = (Coefficient) signedBounds._2();
                  Coefficient modulus = unsignedRange.modulus();
                  // Variable numbering is fixed by the binder order: 0 is x, 1 is y, 2 is the
                  // product, and 3 is the quotient, bound by the outermost eps. Adding or
                  // reordering binders means renumbering all four.
                  Variable quotient = Ops.MODULE$.variable(3);
                  // The child terms are shifted by 4 so they still point at the same outer
                  // bindings once wrapped in one eps and three exists. This count must equal the
                  // number of binders below.
                  Node shiftedX = Bits.MODULE$.shiftTerm(((VisitorRes) children.apply(1)).term(), 0, 4);
                  Option atomicX = AtomicTerm.MODULE$.unapply(shiftedX);
                  Tuple2 xBinding;
                  // An atomic term is used directly and its definition is just true. Its exists
                  // binder is still emitted, so the numbering above stays valid either way.
                  if (atomicX.isEmpty()) {
                    xBinding = new Tuple2(Ops.MODULE$.variable(0), Ops.MODULE$.variable(0).eq(shiftedX));
                  } else {
                    xBinding = new Tuple2(atomicX.get(), Ops.MODULE$.bool(true));
                  }
                  Tuple2 xPair = new Tuple2(xBinding._1(), xBinding._2());
                  Node x = (Node) xPair._1();
                  Term xDef = (Term) xPair._2();
                  // The operands are unsigned representatives, and x above signedMax means a
                  // negative value. negX is modulus - x, its magnitude.
                  Node negX = x.negate().plus(Ops.MODULE$.constant(modulus));
                  Node shiftedY = Bits.MODULE$.shiftTerm(((VisitorRes) children.apply(2)).term(), 0, 4);
                  Option atomicY = AtomicTerm.MODULE$.unapply(shiftedY);
                  Tuple2 yBinding;
                  if (atomicY.isEmpty()) {
                    yBinding = new Tuple2(Ops.MODULE$.variable(1), Ops.MODULE$.variable(1).eq(shiftedY));
                  } else {
                    yBinding = new Tuple2(atomicY.get(), Ops.MODULE$.bool(true));
                  }
                  Tuple2 yPair = new Tuple2(yBinding._1(), yBinding._2());
                  Node y = (Node) yPair._1();
                  Term yDef = (Term) yPair._2();
                  Node negY = y.negate().plus(Ops.MODULE$.constant(modulus));
                  Node product = Rules.MODULE$.arithmetic().mul(quotient, y);
                  Option atomicProduct = AtomicTerm.MODULE$.unapply(product);
                  Tuple2 productBinding;
                  if (atomicProduct.isEmpty()) {
                    productBinding = new Tuple2(Ops.MODULE$.variable(2), Ops.MODULE$.variable(2).eq(product));
                  } else {
                    productBinding = new Tuple2(atomicProduct.get(), Ops.MODULE$.bool(true));
                  }
                  Tuple2 productPair = new Tuple2(productBinding._1(), productBinding._2());
                  Node prod = (Node) productPair._1();
                  Term productDef = (Term) productPair._2();
                  // negProduct is quotient*modulus - prod, which equals -(quotient * (y -
                  // modulus)): the negated product with y read as signed.
                  Node negProduct = prod.negate().plus(quotient.times(modulus));
                  VisitorRes divisor = (VisitorRes) children.apply(2);
                  if (divisor != null) {
                    Tuple2 divisorBounds = new Tuple2(divisor.lower(), divisor.upper());
                    Coefficient divisorLower = (Coefficient) divisorBounds._1();
                    Coefficient divisorUpper = (Coefficient) divisorBounds._2();
                    // Each case is left out only when the divisor's bounds rule it out. A null
                    // bound counts as unbounded and keeps the case. zeroCase drops out once the
                    // lower bound is positive. positiveCase drops out once y is certainly above
                    // signedMax or at most 0. negativeCase drops out once the upper bound is at
                    // most signedMax.
                    boolean zeroCase = !(divisorLower != null && divisorLower.signum() > 0);
                    boolean positiveCase = !(divisorLower != null && divisorLower.greaterThan(signedMax)
                        || divisorUpper != null && divisorUpper.signum() <= 0);
                    boolean negativeCase = !(divisorUpper != null && !divisorUpper.greaterThan(signedMax));
                    // The eps binder is outermost, so the result is variable 3, the quotient. Its
                    // bounds run from signedMin, for a negative quotient, up to unsignedMax, the
                    // value a zero divisor gives for non-negative x. unsignedCast then maps it
                    // back into the unsigned range. A zero divisor yields 1 when x is above
                    // signedMax and unsignedMax otherwise.
                    return new VisitorRes(Ops.MODULE$.eps(Ops.MODULE$.exists(Ops.MODULE$.exists(Ops.MODULE$.exists(
                        xDef.andAlso(yDef)
                            .andAlso(productDef)
                            .andAlso((zeroCase
                                ? y.eq(Ops.MODULE$.intConst(0))
                                    .and(quotient.eq(Ops.MODULE$.ite(x.gt(Ops.MODULE$.constant(signedMax)),
                                        Ops.MODULE$.constant(CoefficientConstants.MODULE$.one()),
                                        Ops.MODULE$.constant(unsignedMax))))
                                : Ops.MODULE$.bool(false))
                                .orElse(positiveCase
                                    ? x.leq(Ops.MODULE$.constant(signedMax)).and(y.gt(Ops.MODULE$.intConst(0)))
                                        .and(y.leq(Ops.MODULE$.constant(signedMax))).and(prod.leq(x))
                                        .and(prod.gt(x.minus(y)))
                                        .or(x.gt(Ops.MODULE$.constant(signedMax)).and(y.gt(Ops.MODULE$.intConst(0)))
                                            .and(y.leq(Ops.MODULE$.constant(signedMax)))
                                            .and(prod.negate().leq(negX))
                                            .and(prod.negate().gt(negX.minus(y))))
                                    : Ops.MODULE$.bool(false))
                                .orElse(negativeCase
                                    ? x.leq(Ops.MODULE$.constant(signedMax)).and(y.gt(Ops.MODULE$.constant(signedMax)))
                                        .and(negProduct.negate().leq(x)).and(negProduct.negate().gt(x.minus(negY)))
                                        .or(x.gt(Ops.MODULE$.constant(signedMax))
                                            .and(y.gt(Ops.MODULE$.constant(signedMax)))
                                            .and(negProduct.leq(negX)).and(negProduct.gt(negX.minus(negY))))
                                    : Ops.MODULE$.bool(false))))))),
                        signedMin, unsignedMax).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
                  }
                  throw new MatchError(divisor);
                }
                throw new MatchError(signedRange);
              }
              throw new MatchError(unsignedRange);
            }
          }
        }
      }
    }
    if (isApp) {
      Kind srem = Rules.MODULE$.bvSrem();
      Operator fun = app.fun();
      if (srem == null ? fun == null : srem.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              // Both operands are cast to signed with the normalized argument. A zero divisor
              // returns the dividend, and the signed result is then reduced back to the width.
              VisitorArg normalized = arg.normalize();
              IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
              if (signedRange != null) {
                Tuple2 bounds = new Tuple2(signedRange.lower(), signedRange.upper());
                Coefficient lower = (Coefficient) bounds._1();
                Coefficient upper = (Coefficient) bounds._2();
                return new VisitorRes(Ops.MODULE$.ite(
                    ((VisitorRes) children.apply(2)).term().eq(Ops.MODULE$.intConst(0)),
                    ((VisitorRes) children.apply(1)).term(),
                    Rules.MODULE$.arithmetic().srem(
                        ((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), normalized).term(),
                        ((VisitorRes) children.apply(2)).signedCast(BoxesRunTime.unboxToInt(bits.get()), normalized).term())),
                    lower, upper).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
              }
              throw new MatchError(signedRange);
            }
          }
        }
      }
    }
    if (isApp) {
      Kind smod = Rules.MODULE$.bvSmod();
      Operator fun = app.fun();
      if (smod == null ? fun == null : smod.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              IndexTerm unsignedRange = LengthTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
              if (unsignedRange != null) {
                unsignedRange.upper();
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange != null) {
                  Tuple2 signedBounds = new Tuple2(signedRange.lower(), signedRange.upper());
                  Coefficient signedMin = (Coefficient) signedBounds._1();
                  Coefficient signedMax = (Coefficient) signedBounds._2();
                  Coefficient modulus = unsignedRange.modulus();
                  // Shifted by 5 for the eps plus four exists wrapped around the body; keep this
                  // equal to the binder count.
                  Node shiftedX = Bits.MODULE$.shiftTerm(((VisitorRes) children.apply(1)).term(), 0, 5);
                  Option atomicX = AtomicTerm.MODULE$.unapply(shiftedX);
                  Tuple2 xBinding;
                  if (atomicX.isEmpty()) {
                    xBinding = new Tuple2(Ops.MODULE$.variable(0), Ops.MODULE$.variable(0).eq(shiftedX));
                  } else {
                    xBinding = new Tuple2(atomicX.get(), Ops.MODULE$.bool(true));
                  }
                  Tuple2 xPair = new Tuple2(xBinding._1(), xBinding._2());
                  Node x = (Node) xPair._1();
                  Term xDef = (Term) xPair._2();
                  Node shiftedY = Bits.MODULE$.shiftTerm(((VisitorRes) children.apply(2)).term(), 0, 5);
                  Option atomicY = AtomicTerm.MODULE$.unapply(shiftedY);
                  Tuple2 yBinding;
                  if (atomicY.isEmpty()) {
                    yBinding = new Tuple2(Ops.MODULE$.variable(1), Ops.MODULE$.variable(1).eq(shiftedY));
                  } else {
                    yBinding = new Tuple2(atomicY.get(), Ops.MODULE$.bool(true));
                  }
                  Tuple2 yPair = new Tuple2(yBinding._1(), yBinding._2());
                  Node y = (Node) yPair._1();
                  Term yDef = (Term) yPair._2();
                  // Here the remainder (variable 4) is bound by the outermost eps and is the
                  // result. A zero divisor yields x. For a positive y the remainder lies in [0,
                  // y), and for y above signedMax it lies in (y - modulus, 0], so its sign follows
                  // the divisor. Example with modulus 256: x = 249 (-7) and y = 2 give 7 = 2q - r
                  // + 2, so q = 3 and r = 1.
                  Variable quotient = Ops.MODULE$.variable(3);
                  Variable remainder = Ops.MODULE$.variable(4);
                  Node product = Rules.MODULE$.arithmetic().mul(quotient, y);
                  Option atomicProduct = AtomicTerm.MODULE$.unapply(product);
                  Tuple2 productBinding;
                  if (atomicProduct.isEmpty()) {
                    productBinding = new Tuple2(Ops.MODULE$.variable(2), Ops.MODULE$.variable(2).eq(product));
                  } else {
                    productBinding = new Tuple2(atomicProduct.get(), Ops.MODULE$.bool(true));
                  }
                  Tuple2 productPair = new Tuple2(productBinding._1(), productBinding._2());
                  Node prod = (Node) productPair._1();
                  Term productDef = (Term) productPair._2();
                  Node negProduct = prod.negate().plus(quotient.times(modulus));
                  VisitorRes divisor = (VisitorRes) children.apply(2);
                  if (divisor != null) {
                    Tuple2 divisorBounds = new Tuple2(divisor.lower(), divisor.upper());
                    Coefficient divisorLower = (Coefficient) divisorBounds._1();
                    Coefficient divisorUpper = (Coefficient) divisorBounds._2();
                    boolean zeroCase = !(divisorLower != null && divisorLower.signum() > 0);
                    boolean positiveCase = !(divisorLower != null && divisorLower.greaterThan(signedMax)
                        || divisorUpper != null && divisorUpper.signum() <= 0);
                    boolean negativeCase = !(divisorUpper != null && !divisorUpper.greaterThan(signedMax));
                    // For y in (0, signedMax], prod <= x < prod + y picks the truncated quotient.
                    // Example: if modulus is 256 and signedMax is 127, x = 249 (-7) and y = 2 give
                    // negX = 7. Then -2q must lie in (5, 7], so q = -3.
                    return new VisitorRes(Ops.MODULE$.eps(Ops.MODULE$.exists(Ops.MODULE$.exists(Ops.MODULE$.exists(
                        Ops.MODULE$.exists(xDef.andAlso(yDef)
                            .andAlso(productDef)
                            .andAlso((zeroCase ? y.eq(Ops.MODULE$.intConst(0)).and(remainder.eq(x))
                                : Ops.MODULE$.bool(false))
                                .orElse(positiveCase
                                    ? x.leq(Ops.MODULE$.constant(signedMax)).and(y.gt(Ops.MODULE$.intConst(0)))
                                        .and(y.leq(Ops.MODULE$.constant(signedMax))).and(x.eq(prod.plus(remainder)))
                                        .and(remainder.geq(Ops.MODULE$.intConst(0))).and(remainder.lt(y))
                                        .or(x.gt(Ops.MODULE$.constant(signedMax)).and(y.gt(Ops.MODULE$.intConst(0)))
                                            .and(y.leq(Ops.MODULE$.constant(signedMax)))
                                            .and(x.negate().plus(Ops.MODULE$.constant(modulus))
                                                .eq(prod.minus(remainder).plus(y)))
                                            .and(remainder.geq(Ops.MODULE$.intConst(0))).and(remainder.lt(y)))
                                    : Ops.MODULE$.bool(false))
                                .orElse(negativeCase
                                    ? x.leq(Ops.MODULE$.constant(signedMax)).and(y.gt(Ops.MODULE$.constant(signedMax)))
                                        .and(x.eq(negProduct.plus(remainder)))
                                        .and(remainder.leq(Ops.MODULE$.intConst(0)))
                                        .and(remainder.gt(y.minus(Ops.MODULE$.constant(modulus))))
                                        .or(x.gt(Ops.MODULE$.constant(signedMax))
                                            .and(y.gt(Ops.MODULE$.constant(signedMax)))
                                            .and(x.negate().plus(Ops.MODULE$.constant(modulus))
                                                .eq(negProduct.minus(remainder)))
                                            .and(remainder.leq(Ops.MODULE$.intConst(0)))
                                            .and(remainder.gt(y.minus(Ops.MODULE$.constant(modulus)))))
                                    : Ops.MODULE$.bool(false)))))))),
                        signedMin, signedMax).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
                  }
                  throw new MatchError(divisor);
                }
                throw new MatchError(signedRange);
              }
              throw new MatchError(unsignedRange);
            }
          }
        }
      }
    }
    if (expr instanceof Comparison) {
      isComparison = true;
      comparison = (Comparison) expr;
      Cmp ult = Rules.MODULE$.bvUlt();
      Cmp predicate = comparison.predicate();
      if (ult == null ? predicate == null : ult.equals(predicate)) {
        // Unsigned comparisons compare the unsigned terms directly.
        return VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).term().lt(((VisitorRes) children.apply(2)).term()));
      }
    }
    if (isComparison) {
      Cmp ule = Rules.MODULE$.bvUle();
      Cmp predicate = comparison.predicate();
      if (ule == null ? predicate == null : ule.equals(predicate)) {
        return VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).term().leq(((VisitorRes) children.apply(2)).term()));
      }
    }
    if (isComparison) {
      Cmp slt = Rules.MODULE$.bvSlt();
      Cmp predicate = comparison.predicate();
      if (slt == null ? predicate == null : slt.equals(predicate)) {
        Some matched = Seq$.MODULE$.unapplySeq(comparison.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              VisitorRes res;
              // These shortcuts avoid signed casts. x < 0 holds exactly when unsigned x is above
              // signedMax, and -1 < y holds exactly when unsigned y is at most signedMax.
              if (((VisitorRes) children.apply(2)).isConstant()
                  && ((VisitorRes) children.apply(2)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).lower().isZero()) {
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange == null) {
                  throw new MatchError(signedRange);
                }
                Coefficient signedMax = signedRange.upper();
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg)
                    .term().gt(Ops.MODULE$.constant(signedMax)));
              } else if (((VisitorRes) children.apply(1)).isConstant()
                  && ((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).lower().isMinusOne()) {
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange == null) {
                  throw new MatchError(signedRange);
                }
                Coefficient signedMax = signedRange.upper();
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(2)).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg)
                    .term().leq(Ops.MODULE$.constant(signedMax)));
              } else {
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).term()
                    .lt(((VisitorRes) children.apply(2)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).term()));
              }
              return res;
            }
          }
        }
      }
    }
    if (isComparison) {
      Cmp sle = Rules.MODULE$.bvSle();
      Cmp predicate = comparison.predicate();
      if (sle == null ? predicate == null : sle.equals(predicate)) {
        Some matched = Seq$.MODULE$.unapplySeq(comparison.args());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Node first = (Node) ((SeqLike) matched.get()).apply(0);
          if (first instanceof Num) {
            Num bitsNum = (Num) first;
            Option bits = CoefficientConstants.MODULE$.asInt(bitsNum.value());
            if (!bits.isEmpty()) {
              VisitorRes res;
              // Here x <= -1 holds exactly when unsigned x is above signedMax, and 0 <= y holds
              // exactly when unsigned y is at most signedMax.
              if (((VisitorRes) children.apply(2)).isConstant()
                  && ((VisitorRes) children.apply(2)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).lower().isMinusOne()) {
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange == null) {
                  throw new MatchError(signedRange);
                }
                Coefficient signedMax = signedRange.upper();
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg)
                    .term().gt(Ops.MODULE$.constant(signedMax)));
              } else if (((VisitorRes) children.apply(1)).isConstant()
                  && ((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).lower().isZero()) {
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange == null) {
                  throw new MatchError(signedRange);
                }
                Coefficient signedMax = signedRange.upper();
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(2)).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg)
                    .term().leq(Ops.MODULE$.constant(signedMax)));
              } else {
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).term()
                    .leq(((VisitorRes) children.apply(2)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).term()));
              }
              return res;
            }
          }
        }
      }
    }
    return VisitorOps.MODULE$.fromTermWith(expr, children);
  }

  @Override
  public Object postVisit(Expression expr, Object arg, Seq children) {
    // Bridges the untyped visitor interface; an arg that is not a VisitorArg throws
    // ClassCastException.
    return postVisit(expr, (VisitorArg) arg, children);
  }

  @Override
  public RewriteResult preVisit(Expression expr, Object arg) {
    // Same bridge as for postVisit.
    return preVisit(expr, (VisitorArg) arg);
  }

  /**
   * operand AND mask for a constant mask. The result is bounded by 0 and mask, because AND never
   * sets bits outside mask. bitsOption must hold a width; its content is read without a check.
   */
  private final VisitorRes andWithConstant(VisitorRes operand, Coefficient mask, Option bitsOption) {
    Seq blocks = Rules.MODULE$.bitBlocks(mask);
    Some single = Seq$.MODULE$.unapplySeq(blocks);
    VisitorRes result;
    // This branch is taken only for a zero mask, which the debug flag checks. The AND is then 0.
    if (!single.isEmpty() && single.get() != null && ((SeqLike) single.get()).lengthCompare(1) == 0) {
      SettingKey debugKey = Rules.MODULE$.debugKey();
      if (BoxesRunTime.unboxToBoolean(((Function2) Settings.MODULE$.current().value()).apply(SolverFlag.MODULE$, debugKey))) {
        util.Assertions.check(mask.isZero());
      }
      result = VisitorOps.MODULE$.fromConstant(CoefficientConstants.MODULE$.zero());
    } else {
      Some pair = Seq$.MODULE$.unapplySeq(blocks);
      if (!pair.isEmpty() && pair.get() != null && ((SeqLike) pair.get()).lengthCompare(2) == 0) {
        int start = BoxesRunTime.unboxToInt(((SeqLike) pair.get()).apply(0));
        int length = BoxesRunTime.unboxToInt(((SeqLike) pair.get()).apply(1));
        // A single block starting at bit 0 keeps the low length bits, so extract is used. Example:
        // 8 bits and mask 15 build extract(4, 4, 0, x); x = 53 gives 5.
        if (0 == start) {
          FunctionBuilder extract = new FunctionBuilder(Rules.MODULE$.extract());
          Node[] extractArgs = new Node[4];
          extractArgs[0] = new Num(CoefficientConstants.MODULE$.of(BoxesRunTime.unboxToInt(bitsOption.get()) - length));
          extractArgs[1] = new Num(CoefficientConstants.MODULE$.of(length));
          extractArgs[2] = new Num(CoefficientConstants.MODULE$.of(0));
          extractArgs[3] = operand.term();
          return new VisitorRes(extract.apply(Predef$.MODULE$.wrapRefArray((Object[]) extractArgs)),
              CoefficientConstants.MODULE$.zero(), mask);
        }
      }
      // Other masks are encoded as an exists over variable 0, equal to the shifted operand and
      // constrained per mask block.
      Seq masked = Rules.MODULE$.maskBlocks(blocks, BoxesRunTime.unboxToInt(bitsOption.get()));
      Iterable constraints = (Iterable) masked.map(new AndMaskFn(IntRef.create(0), BooleanRef.create(true), bitsOption), Seq$.MODULE$.canBuildFrom());
      Term constraint = Ops.MODULE$.conjunction(constraints.iterator(), Implicits.MODULE$.formulaEvidence());
      int bits = BoxesRunTime.unboxToInt(bitsOption.get());
      // Upper bound 2^bits - 1; 8 bits give 255.
      IndexTerm range = new IndexTerm(CoefficientConstants.MODULE$.zero(),
          CoefficientConstants.MODULE$.of(2).pow(bits).minus(CoefficientConstants.MODULE$.one()));
      Term definition = new Variable(0).eq((Node) Bits.MODULE$.shiftExpression((Expression) operand.term(), 0, 2))
          .and(constraint);
      Atom bounded = range.restrict(new Literal(ExistsKind.MODULE$, definition));
      result = new VisitorRes(bounded, CoefficientConstants.MODULE$.zero(), mask);
    }
    return result;
  }

  /**
   * operand OR mask for a constant mask. The result is bounded below by mask, because OR keeps
   * every mask bit, and above by maxUnsigned(bits).
   */
  private final VisitorRes orWithConstant(VisitorRes operand, Coefficient mask, Option bitsOption) {
    Seq blocks = Rules.MODULE$.bitBlocks(mask);
    Some single = Seq$.MODULE$.unapplySeq(blocks);
    VisitorRes result;
    // Only a zero mask takes this branch, so the operand is returned unchanged.
    if (!single.isEmpty() && single.get() != null && ((SeqLike) single.get()).lengthCompare(1) == 0) {
      SettingKey debugKey = Rules.MODULE$.debugKey();
      if (BoxesRunTime.unboxToBoolean(((Function2) Settings.MODULE$.current().value()).apply(SolverFlag.MODULE$, debugKey))) {
        util.Assertions.check(mask.isZero());
      }
      result = operand;
    } else {
      Some pair = Seq$.MODULE$.unapplySeq(blocks);
      if (!pair.isEmpty() && pair.get() != null && ((SeqLike) pair.get()).lengthCompare(2) == 0) {
        int start = BoxesRunTime.unboxToInt(((SeqLike) pair.get()).apply(0));
        int length = BoxesRunTime.unboxToInt(((SeqLike) pair.get()).apply(1));
        // A single block reaching the top bit keeps the low start bits of the operand and adds
        // mask. Example: 8 bits and mask 240 (start 4, length 4) with x = 53 give 5 + 240 = 245.
        if (start + length == BoxesRunTime.unboxToInt(bitsOption.get())) {
          FunctionBuilder extract = new FunctionBuilder(Rules.MODULE$.extract());
          Node[] extractArgs = new Node[4];
          extractArgs[0] = new Num(CoefficientConstants.MODULE$.of(length));
          extractArgs[1] = new Num(CoefficientConstants.MODULE$.of(start));
          extractArgs[2] = new Num(CoefficientConstants.MODULE$.of(0));
          extractArgs[3] = operand.term();
          Application extracted = extract.apply(Predef$.MODULE$.wrapRefArray((Object[]) extractArgs));
          return new VisitorRes(extracted.plus(new Num(mask)), mask,
              Rules.MODULE$.maxUnsigned(BoxesRunTime.unboxToInt(bitsOption.get())));
        }
      }
      // General masks use the same exists encoding as andWithConstant, with OrMaskFn constraints.
      Seq masked = Rules.MODULE$.maskBlocks(blocks, BoxesRunTime.unboxToInt(bitsOption.get()));
      Iterable constraints = (Iterable) masked.map(new OrMaskFn(IntRef.create(0), BooleanRef.create(true), bitsOption), Seq$.MODULE$.canBuildFrom());
      Term constraint = Ops.MODULE$.conjunction(constraints.iterator(), Implicits.MODULE$.formulaEvidence());
      int bits = BoxesRunTime.unboxToInt(bitsOption.get());
      IndexTerm range = new IndexTerm(CoefficientConstants.MODULE$.zero(),
          CoefficientConstants.MODULE$.of(2).pow(bits).minus(CoefficientConstants.MODULE$.one()));
      Term definition = new Variable(0).eq((Node) Bits.MODULE$.shiftExpression((Expression) operand.term(), 0, 2))
          .and(constraint);
      Atom bounded = range.restrict(new Literal(ExistsKind.MODULE$, definition));
      result = new VisitorRes(bounded, mask, Rules.MODULE$.maxUnsigned(BoxesRunTime.unboxToInt(bitsOption.get())));
    }
    return result;
  }

  /**
   * Any call replaces MODULE$ with the new instance.
   */
  public ExpressionRewriter() {
    MODULE$ = this;
  }
}
