/*
 * Translates bit-vector operations into integer terms that carry a lower and an upper bound,
 * working one tree node at a time. preVisit chooses the VisitorArg each child is visited with. It
 * returns either Keep with a single argument or Replace with a list indexed by child. postVisit
 * then combines the children's VisitorRes results into the node's own. In both methods the
 * operator cases are tested in sequence and the first match returns. Unrecognized nodes get a
 * normalized argument and are rebuilt by VisitorOps.fromTermWith. Wrapping results go back to the
 * unsigned width through unsignedCast, and signed operations pass through signedCast first.
 */
package app.visitor;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import encode.ApplyTerm;
import encode.EpsilonTerm;
import encode.AtomicTerm;
import encode.Bits;
import encode.Atom;
import encode.TermIte;
import encode.Expression;
import encode.OperatorApplier;
import encode.SumTerm;
import encode.Expressions;
import encode.Keep;
import encode.CompoundTerm;
import encode.CoefficientTerm;
import encode.DisjunctionPattern;
import encode.Term;
import encode.IntLiteral;
import encode.TermBuilder;
import encode.TermFactory;
import encode.Replace;
import encode.RewriteResult;
import encode.SmtPrinter;
import encode.Rewriter;
import encode.ConjunctionPattern;
import encode.Formula;
import encode.Variable;
import symbols.FunctionSymbol;
import symbols.Predicate;
import ops.ExistsOp;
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
import x.Mode;
import util.Settings;
import x.SettingKey;

/**
 * Rewrites expressions whose operators are the Support bit-vector kinds into integer terms with
 * bounds. preVisit picks the argument each child is visited with (normalized, reduced modulo a
 * power of two, binder flag cleared, or assuming a formula). postVisit combines the children's VisitorRes
 * results. For these operators, child 0 is the bit width and the operands follow from index 1.
 */
public class ExpressionRewriter extends Rewriter {

  /**
   * The single shared instance. The constructor assigns it, so it is set once the static
   * initializer below has run and is null before that.
   */
  public static ExpressionRewriter MODULE$;

  static {
    // The new object is not stored here because the constructor itself writes it into MODULE$.
    new ExpressionRewriter();
  }

  /**
   * Works on a node before its children. Each block below recognizes one operator shape and
   * returns at once, so a node that fits several shapes gets the first. Cases that depend on a
   * width apply only when child 0 is an IntLiteral whose value CoefficientConstants.unapply turns
   * into an int. Otherwise the case is skipped, not rejected, and the node reaches the later
   * blocks and finally a Keep with the normalized argument.
   */
  public RewriteResult preVisit(Expression expr, VisitorArg arg) {
    // These flags carry one instanceof test and its cast forward, so later blocks can check the
    // node kind without repeating it. isTerm and term are set only for formulas, and isApp and app
    // only for applications.
    boolean isTerm = false;
    Formula term = null;
    boolean isApp = false;
    ApplyTerm app = null;
    boolean isLeaf;
    // Quantifiers and epsilon terms are binders: their body is visited with a new bound entry and
    // the binder flag set.
    if (expr instanceof CompoundTerm) {
      isLeaf = true;
    } else if (expr instanceof EpsilonTerm) {
      isLeaf = true;
    } else {
      isLeaf = false;
    }
    RewriteResult result;
    if (isLeaf) {
      result = new Keep(this, arg.enterBinder());
    } else {
      if (expr instanceof Formula) {
        isTerm = true;
        term = (Formula) expr;
        // Only taken directly under a binder. The first child is visited with the flag cleared and
        // the second under the assumption of the split component.
        Option split = ConjunctionPattern.MODULE$.unapply(term);
        if (!split.isEmpty() && arg.isUnderBinder()) {
          // The list has two entries, one per component the conjunction pattern splits out.
          // Outside a binder, or when the pattern does not match, the formula falls through to the
          // later cases.
          return new Replace(this,
              List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.clearUnderBinder(),
                  arg.assume((Formula) ((Tuple2) split.get())._1())})));
        }
      }
      if (isTerm) {
        Option split = DisjunctionPattern.MODULE$.unapply(term);
        if (!split.isEmpty() && arg.isUnderBinder()) {
          // Same shape as the conjunction case, except that the second child is visited under the
          // assumption that the first split component is false, through negated().
          return new Replace(this,
              List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.clearUnderBinder(),
                  arg.assume(((Formula) ((Tuple2) split.get())._1()).negated())})));
        }
      }
      if (expr instanceof ApplyTerm) {
        isApp = true;
        app = (ApplyTerm) expr;
        // Cast into the literal range [lower, upper]. The two bounds are visited normalized, and
        // the value is reduced modulo the size of the range, upper - lower + 1. For example,
        // bounds -128 and 127 give modulus 256, and bounds 0 and 15 give modulus 16. Both bounds
        // must be IntLiterals for this case to apply.
        FunctionSymbol modCast = Support.MODULE$.castFunction();
        FunctionSymbol fun = app.getOperator();
        if (modCast == null ? fun == null : modCast.equals(fun)) {
          Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
          // lengthCompare(3) == 0 requires exactly three arguments, so a cast with any other count
          // falls through to the later cases.
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(3) == 0) {
            Term first = (Term) ((SeqLike) matched.get()).apply(0);
            Term second = (Term) ((SeqLike) matched.get()).apply(1);
            if (first instanceof IntLiteral) {
              IntLiteral lower = (IntLiteral) first;
              if (second instanceof IntLiteral) {
                IntLiteral upper = (IntLiteral) second;
                return new Replace(this,
                    List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(), arg.normalize(),
                        arg.withModulus(upper.value().minus(lower.value()).plus(CoefficientConstants.MODULE$.one()))})));
              }
            }
          }
        }
      }
      if (isApp) {
        // The left shift with a cast takes the two range literals, the shifted value and the shift
        // amount. Only the value (child 2) is reduced modulo the range size, as in the plain cast.
        // The amount (child 3) stays normalized because postVisit uses its lower bound as an
        // exponent of two.
        FunctionTypeRule shiftLeft = Support.MODULE$.shiftLeftCast();
        FunctionSymbol fun = app.getOperator();
        if (shiftLeft == null ? fun == null : shiftLeft.equals(fun)) {
          Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) >= 0) {
            Term first = (Term) ((SeqLike) matched.get()).apply(0);
            Term second = (Term) ((SeqLike) matched.get()).apply(1);
            if (first instanceof IntLiteral) {
              IntLiteral lower = (IntLiteral) first;
              if (second instanceof IntLiteral) {
                IntLiteral upper = (IntLiteral) second;
                // Four entries: both range literals, then the value taken modulo the range size,
                // then the normalized amount. With bounds 0 and 255 the value gets modulus 256.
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
        // Concatenation: child 1 is the literal width of the low part, child 2 the high part and
        // child 3 the low part. This matches postVisit, which computes child2 * 2^bits + child3.
        FunctionSymbol concat = Support.MODULE$.concat();
        FunctionSymbol fun = app.getOperator();
        if (concat == null ? fun == null : concat.equals(fun)) {
          Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) >= 0) {
            Term second = (Term) ((SeqLike) matched.get()).apply(1);
            if (second instanceof IntLiteral) {
              IntLiteral bitsNum = (IntLiteral) second;
              Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
              if (!bits.isEmpty()) {
                // Only the high part is visited with tighten(2^bits), for example tighten(256)
                // when the low part is 8 bits wide. The width literal and the low part are
                // normalized.
                return new Replace(this,
                    List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(), arg.normalize(),
                        arg.tighten(Support.MODULE$.pow2(BoxesRunTime.unboxToInt(bits.get()))), arg.normalize()})));
              }
            }
          }
        }
      }
      if (isApp) {
        // Extraction reads int literals at indices 1 and 2, with the operand at index 3. Both
        // literals must have int values for the case to apply.
        FunctionSymbol extract = Support.MODULE$.extract();
        FunctionSymbol fun = app.getOperator();
        if (extract == null ? fun == null : extract.equals(fun)) {
          Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(3) >= 0) {
            Term second = (Term) ((SeqLike) matched.get()).apply(1);
            Term third = (Term) ((SeqLike) matched.get()).apply(2);
            if (second instanceof IntLiteral) {
              IntLiteral highNum = (IntLiteral) second;
              Option high = CoefficientConstants.MODULE$.unapply(highNum.value());
              if (!high.isEmpty() && third instanceof IntLiteral) {
                IntLiteral lowNum = (IntLiteral) third;
                Option low = CoefficientConstants.MODULE$.unapply(lowNum.value());
                if (!low.isEmpty()) {
                  // The literals are normalized, and the operand is taken modulo 2 raised to the
                  // sum of the two literals. For example, literals 3 and 2 give modulus 2^5 = 32.
                  return new Replace(this,
                      List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(), arg.normalize(),
                          arg.normalize(), arg.withModulus(Support.MODULE$.pow2(BoxesRunTime.unboxToInt(high.get()) + BoxesRunTime.unboxToInt(low.get())))})));
                }
              }
            }
          }
        }
      }
      // Groups bvNot, bvNeg, bvAdd, bvSub, bvMul and bvSrem. postVisit ends each of these with an
      // unsignedCast to the width, so here they all share a single modulus.
      if (isApp) {
        FunctionSymbol not = Support.MODULE$.bvNot();
        FunctionSymbol fun = app.getOperator();
        boolean arithmetic;
        if (not == null ? fun == null : not.equals(fun)) {
          arithmetic = true;
        } else {
          FunctionSymbol neg = Support.MODULE$.bvNeg();
          FunctionSymbol fun1 = app.getOperator();
          if (neg == null ? fun1 == null : neg.equals(fun1)) {
            arithmetic = true;
          } else {
            FunctionSymbol add = Support.MODULE$.bvAdd();
            FunctionSymbol fun2 = app.getOperator();
            if (add == null ? fun2 == null : add.equals(fun2)) {
              arithmetic = true;
            } else {
              FunctionSymbol sub = Support.MODULE$.bvSub();
              FunctionSymbol fun3 = app.getOperator();
              if (sub == null ? fun3 == null : sub.equals(fun3)) {
                arithmetic = true;
              } else {
                FunctionSymbol mul = Support.MODULE$.bvMul();
                FunctionSymbol fun4 = app.getOperator();
                if (mul == null ? fun4 == null : mul.equals(fun4)) {
                  arithmetic = true;
                } else {
                  FunctionSymbol srem = Support.MODULE$.bvSrem();
                  FunctionSymbol fun5 = app.getOperator();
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
          Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
            Term first = (Term) ((SeqLike) matched.get()).apply(0);
            if (first instanceof IntLiteral) {
              IntLiteral bitsNum = (IntLiteral) first;
              Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
              if (!bits.isEmpty()) {
                // Keep gives every child, the width literal included, the same modulus 2^bits. A
                // width of 8 gives modulus 256 and a width of 32 gives 2^32.
                return new Keep(this, arg.withModulus(Support.MODULE$.pow2(BoxesRunTime.unboxToInt(bits.get()))));
              }
            }
          }
        }
      }
      // bvShl and bvAshr reduce only the shifted value modulo 2^bits. The width literal and the
      // shift amount stay normalized, because postVisit compares the amount against the width or
      // uses it as an exponent.
      if (isApp) {
        FunctionSymbol shl = Support.MODULE$.bvShl();
        FunctionSymbol fun = app.getOperator();
        boolean shift;
        if (shl == null ? fun == null : shl.equals(fun)) {
          shift = true;
        } else {
          FunctionSymbol ashr = Support.MODULE$.bvAshr();
          FunctionSymbol fun1 = app.getOperator();
          if (ashr == null ? fun1 == null : ashr.equals(fun1)) {
            shift = true;
          } else {
            shift = false;
          }
        }
        if (shift) {
          Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
            Term first = (Term) ((SeqLike) matched.get()).apply(0);
            if (first instanceof IntLiteral) {
              IntLiteral bitsNum = (IntLiteral) first;
              Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
              if (!bits.isEmpty()) {
                // Three entries: the normalized width literal, the value modulo 2^bits (256 at
                // width 8), and the normalized shift amount.
                return new Replace(this,
                    List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(),
                        arg.withModulus(Support.MODULE$.pow2(BoxesRunTime.unboxToInt(bits.get()))), arg.normalize()})));
              }
            }
          }
        }
      }
      // The signed comparisons bvSlt and bvSle give all children modulus 2^bits. Before casting
      // the operands, postVisit normalizes its own argument for the comparison itself.
      if (expr instanceof Atom) {
        Atom comparison = (Atom) expr;
        Predicate slt = Support.MODULE$.bvSlt();
        Predicate predicate = comparison.predicate();
        boolean signedComparison;
        if (slt == null ? predicate == null : slt.equals(predicate)) {
          signedComparison = true;
        } else {
          Predicate sle = Support.MODULE$.bvSle();
          Predicate predicate1 = comparison.predicate();
          if (sle == null ? predicate1 == null : sle.equals(predicate1)) {
            signedComparison = true;
          } else {
            signedComparison = false;
          }
        }
        if (signedComparison) {
          Some matched = Seq$.MODULE$.unapplySeq(comparison.arguments());
          if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
            Term first = (Term) ((SeqLike) matched.get()).apply(0);
            if (first instanceof IntLiteral) {
              IntLiteral bitsNum = (IntLiteral) first;
              Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
              if (!bits.isEmpty()) {
                // Same modulus for every child as in the arithmetic group. At width 16 this is
                // 65536.
                return new Keep(this, arg.withModulus(Support.MODULE$.pow2(BoxesRunTime.unboxToInt(bits.get()))));
              }
            }
          }
        }
      }
      boolean clearsUnderBinder;
      // Sums and products visit every child with the binder flag cleared.
      if (expr instanceof SumTerm) {
        clearsUnderBinder = true;
      } else if (expr instanceof ApplyTerm) {
        ApplyTerm application = (ApplyTerm) expr;
        if (TermOps.MODULE$.isMultiplication(application.getOperator())) {
          clearsUnderBinder = true;
        } else {
          clearsUnderBinder = false;
        }
      } else {
        clearsUnderBinder = false;
      }
      if (clearsUnderBinder) {
        result = new Keep(this, arg.clearUnderBinder());
      } else if (expr instanceof CoefficientTerm) {
        // A coefficient marker visits its children with the argument tightened by the marker's own
        // coefficient.
        CoefficientTerm marker = (CoefficientTerm) expr;
        result = new Keep(this, arg.tighten(marker.coefficient()));
      } else if (expr instanceof TermIte) {
        // An if-then-else gets a three-entry list. The condition is normalized, while both
        // branches are visited with only the binder flag cleared instead of being normalized.
        result = new Replace(this,
            List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorArg[]{arg.normalize(), arg.clearUnderBinder(),
                arg.clearUnderBinder()})));
      } else {
        // Default for every node no block above matched, including the unsigned comparisons bvUlt
        // and bvUle: all children are visited normalized.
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
    // As in preVisit, these flags let later blocks reuse one instanceof test. isComparison is set
    // only once the node is known to be an Atom.
    boolean isApp = false;
    ApplyTerm app = null;
    boolean isComparison = false;
    Atom comparison = null;
    if (expr instanceof ApplyTerm) {
      isApp = true;
      app = (ApplyTerm) expr;
      FunctionSymbol modCast = Support.MODULE$.castFunction();
      FunctionSymbol fun = app.getOperator();
      if (modCast == null ? fun == null : modCast.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(3) == 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          Term second = (Term) ((SeqLike) matched.get()).apply(1);
          if (first instanceof IntLiteral) {
            IntLiteral lower = (IntLiteral) first;
            if (second instanceof IntLiteral) {
              IntLiteral upper = (IntLiteral) second;
              // The value being cast is the last child. A null from tryCastTo makes the node be
              // rebuilt from its children by fromTermWith instead.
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
      FunctionSymbol concat = Support.MODULE$.concat();
      FunctionSymbol fun = app.getOperator();
      if (concat == null ? fun == null : concat.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) >= 0) {
          Term second = (Term) ((SeqLike) matched.get()).apply(1);
          if (second instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) second;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              // Concatenation is the high part scaled by the low part's width, plus the low part.
              // With bits = 8, a high part of 3 and a low part of 5 give 3 * 256 + 5 = 773.
              return ((VisitorRes) children.apply(2)).timesConstant(Support.MODULE$.pow2(BoxesRunTime.unboxToInt(bits.get())))
                  .plus((VisitorRes) children.apply(3));
            }
          }
        }
      }
    }
    if (isApp) {
      FunctionSymbol not = Support.MODULE$.bvNot();
      FunctionSymbol fun = app.getOperator();
      if (not == null ? fun == null : not.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        // bvNot requires exactly two arguments, the width and one operand, because it reads the
        // operand as children.last().
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) == 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              // The complement is computed as -x - 1 and then cast to the width. At width 8, x = 5
              // gives -6, which read modulo 256 is 250, the 8-bit complement of 5.
              return ((VisitorRes) children.last()).timesConstant(CoefficientConstants.MODULE$.minusOne())
                  .plusConstant(CoefficientConstants.MODULE$.minusOne()).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
            }
          }
        }
      }
    }
    if (isApp) {
      FunctionSymbol neg = Support.MODULE$.bvNeg();
      FunctionSymbol fun = app.getOperator();
      if (neg == null ? fun == null : neg.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) == 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              // Negation is -x followed by the cast to the width. At width 8, x = 1 gives -1,
              // which read modulo 256 is 255.
              return ((VisitorRes) children.last()).timesConstant(CoefficientConstants.MODULE$.minusOne())
                  .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
            }
          }
        }
      }
    }
    if (isApp) {
      FunctionSymbol add = Support.MODULE$.bvAdd();
      FunctionSymbol fun = app.getOperator();
      if (add == null ? fun == null : add.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              // Children 1 and 2 are the addends, and their integer sum may exceed the width
              // before the cast. At width 8, 200 + 100 = 300, which read modulo 256 is 44.
              return ((VisitorRes) children.apply(1)).plus((VisitorRes) children.apply(2))
                  .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
            }
          }
        }
      }
    }
    if (isApp) {
      FunctionSymbol sub = Support.MODULE$.bvSub();
      FunctionSymbol fun = app.getOperator();
      if (sub == null ? fun == null : sub.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              // Subtraction is built as a + (-1) * b so that it reuses plus and timesConstant. At
              // width 8, 3 - 5 = -2 becomes 254 after the cast.
              return ((VisitorRes) children.apply(1))
                  .plus(((VisitorRes) children.apply(2)).timesConstant(CoefficientConstants.MODULE$.minusOne()))
                  .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
            }
          }
        }
      }
    }
    if (isApp) {
      FunctionSymbol mul = Support.MODULE$.bvMul();
      FunctionSymbol fun = app.getOperator();
      if (mul == null ? fun == null : mul.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              // When either factor is constant, its lower bound serves as the constant value and
              // the product stays a scalar multiple of the other factor, such as 3 * x. times is
              // used only when both factors vary. Each form is then cast to the width.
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
    // Placed after the bvMul case, so bvMul keeps its unsigned cast if TermOps also counts it as
    // multiplication. The integer product has no width: its two factors are children 0 and 1.
    if (isApp && TermOps.MODULE$.isMultiplication(app.getOperator())) {
      Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
      if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) == 0) {
            // Exactly two factors are required. A constant factor gives a scalar multiple. When
            // both factors vary, the node is rebuilt unchanged by fromTermWith, so no product of
            // two varying terms and no cast is produced here.
            return ((VisitorRes) children.apply(0)).isConstant()
                ? ((VisitorRes) children.apply(1)).timesConstant(((VisitorRes) children.apply(0)).lower())
                : ((VisitorRes) children.apply(1)).isConstant()
                    ? ((VisitorRes) children.apply(0)).timesConstant(((VisitorRes) children.apply(1)).lower())
                    : VisitorOps.MODULE$.fromTermWith(expr, children);
      }
    }
    if (isApp) {
      FunctionTypeRule shiftLeft = Support.MODULE$.shiftLeftCast();
      FunctionSymbol fun = app.getOperator();
      if (shiftLeft == null ? fun == null : shiftLeft.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          Term second = (Term) ((SeqLike) matched.get()).apply(1);
          if (first instanceof IntLiteral) {
            IntLiteral lower = (IntLiteral) first;
            if (second instanceof IntLiteral) {
              IntLiteral upper = (IntLiteral) second;
              // Children are the two range literals, the value (child 2) and the amount (child 3).
              // A constant amount k turns the shift into multiplication by 2^max(k, 0), followed
              // by castTo the literal range. So k = 3 multiplies by 8, and a negative k multiplies
              // by 1. A varying amount rebuilds the node unchanged.
              return ((VisitorRes) children.apply(3)).isConstant()
                  ? ((VisitorRes) children.apply(2))
                      .timesConstant(Support.MODULE$.pow2(
                          ((VisitorRes) children.apply(3)).lower().max(CoefficientConstants.MODULE$.zero())))
                      .castTo(lower.value(), upper.value(), arg)
                  : VisitorOps.MODULE$.fromTermWith(expr, children);
            }
          }
        }
      }
    }
    if (isApp) {
      FunctionTypeRule shiftRight = Support.MODULE$.shiftRightCast();
      FunctionSymbol fun = app.getOperator();
      if (shiftRight == null ? fun == null : shiftRight.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          Term second = (Term) ((SeqLike) matched.get()).apply(1);
          if (first instanceof IntLiteral) {
            IntLiteral lower = (IntLiteral) first;
            if (second instanceof IntLiteral) {
              IntLiteral upper = (IntLiteral) second;
              VisitorRes res;
              if (((VisitorRes) children.apply(3)).isConstant()) {
                Coefficient divisor = Support.MODULE$.pow2(
                    ((VisitorRes) children.apply(3)).lower().max(CoefficientConstants.MODULE$.zero()));
                // A constant amount k divides the value by 2^max(k, 0) before the range cast. So k
                // = 2 divides by 4, and a negative k divides by 1.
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
      FunctionSymbol shl = Support.MODULE$.bvShl();
      FunctionSymbol fun = app.getOperator();
      if (shl == null ? fun == null : shl.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              VisitorRes res;
              // A constant amount is capped at the width before 2^amount is formed, so the
              // exponent is an int no larger than bits. At width 8 an amount of 10 becomes 8: the
              // value is multiplied by 256, which read modulo 256 is 0.
              if (((VisitorRes) children.apply(2)).isConstant()) {
                res = ((VisitorRes) children.apply(1))
                    .timesConstant(Support.MODULE$.pow2(((VisitorRes) children.apply(2)).lower().min(CoefficientConstants.MODULE$.apply(BoxesRunTime.unboxToInt(bits.get()))).intValue()))
                    .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
              } else {
                // A varying amount becomes a shiftLeftCast term whose two literals are 0 and
                // maxUnsigned(bits). That same pair is used as the result's bounds.
                Coefficient max = Support.MODULE$.maxUnsigned(BoxesRunTime.unboxToInt(bits.get()));
                res = new VisitorRes(TermBuilder.MODULE$.build(Support.MODULE$.shiftLeftCast())
                    .apply(Predef$.MODULE$.wrapRefArray((Object[]) new Term[]{Expressions.MODULE$.constantOf(CoefficientConstants.MODULE$.zero()),
                        Expressions.MODULE$.constantOf(max), ((VisitorRes) children.apply(1)).term(),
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
      FunctionSymbol lshr = Support.MODULE$.bvLshr();
      FunctionSymbol fun = app.getOperator();
      if (lshr == null ? fun == null : lshr.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              VisitorRes res;
              if (((VisitorRes) children.apply(2)).isConstant()) {
                Coefficient shift = ((VisitorRes) children.apply(2)).lower();
                Coefficient zero = CoefficientConstants.MODULE$.zero();
                VisitorRes shifted;
                // An amount of zero returns child 1 as it is, without any cast.
                if (zero == null ? shift == null : zero.equals(shift)) {
                  shifted = (VisitorRes) children.apply(1);
                } else if (!CoefficientConstants.MODULE$.apply(BoxesRunTime.unboxToInt(bits.get())).greaterThan(shift)) {
                  // A shift by the width or more leaves no bit set.
                  shifted = VisitorOps.MODULE$.fromConstant(zero);
                } else {
                  // A shift amount below the width converts to an int.
                  Option shiftInt = CoefficientConstants.MODULE$.unapply(shift);
                  if (shiftInt.isEmpty()) {
                    throw new MatchError(shift);
                  }
                  // For an amount k below the width, the result is an extract of the operand with
                  // literals 0, bits - k and k, and the bounds shrink to [0, maxUnsigned(bits -
                  // k)]. Width 8 and k = 3 give literals 0, 5, 3 and an upper bound of
                  // maxUnsigned(5).
                  shifted = new VisitorRes(TermBuilder.MODULE$.build(Support.MODULE$.extract())
                      .apply(Predef$.MODULE$.wrapRefArray((Object[]) new Term[]{Expressions.MODULE$.constantOf(0),
                          Expressions.MODULE$.constantOf(BoxesRunTime.unboxToInt(bits.get()) - BoxesRunTime.unboxToInt(shiftInt.get())),
                          Expressions.MODULE$.constantOf(BoxesRunTime.unboxToInt(shiftInt.get())), ((VisitorRes) children.apply(1)).term()})),
                      CoefficientConstants.MODULE$.zero(),
                      Support.MODULE$.maxUnsigned(BoxesRunTime.unboxToInt(bits.get()) - BoxesRunTime.unboxToInt(shiftInt.get())));
                }
                res = shifted;
              } else {
                // A varying amount gives a shiftRightCast term over the full unsigned range [0,
                // maxUnsigned(bits)], with those same bounds.
                Coefficient max = Support.MODULE$.maxUnsigned(BoxesRunTime.unboxToInt(bits.get()));
                res = new VisitorRes(TermBuilder.MODULE$.build(Support.MODULE$.shiftRightCast())
                    .apply(Predef$.MODULE$.wrapRefArray((Object[]) new Term[]{Expressions.MODULE$.constantOf(CoefficientConstants.MODULE$.zero()),
                        Expressions.MODULE$.constantOf(max), ((VisitorRes) children.apply(1)).term(),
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
      FunctionSymbol ashr = Support.MODULE$.bvAshr();
      FunctionSymbol fun = app.getOperator();
      if (ashr == null ? fun == null : ashr.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              VisitorRes res;
              if (((VisitorRes) children.apply(2)).isConstant()) {
                Coefficient shift = ((VisitorRes) children.apply(2)).lower();
                Coefficient zero = CoefficientConstants.MODULE$.zero();
                VisitorRes shifted;
                if (zero == null ? shift == null : zero.equals(shift)) {
                  // An amount of zero only needs the operand cast to the width.
                  shifted = ((VisitorRes) children.apply(1)).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
                } else {
                  Option shiftInt = CoefficientConstants.MODULE$.unapply(shift);
                  if (shiftInt.isEmpty()) {
                    throw new MatchError(shift);
                  }
                  // Otherwise the operand is read as signed under a normalized argument, divided
                  // by 2^k, and cast back to the width. At width 8, 240 reads as -16. Dividing by
                  // 4 for k = 2 gives -4, which read modulo 256 is 252.
                  shifted = ((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg.normalize())
                      .divideBy(Support.MODULE$.pow2(BoxesRunTime.unboxToInt(shiftInt.get())))
                      .unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
                }
                res = shifted;
              } else {
                // A varying amount uses the signed range for the width in two places: as the
                // shiftRightCast literals and as the interim bounds. MatchError is thrown if
                // forBits returns null.
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange == null) {
                  throw new MatchError(signedRange);
                }
                Tuple2 bounds = new Tuple2(signedRange.lower(), signedRange.upper());
                Coefficient lower = (Coefficient) bounds._1();
                Coefficient upper = (Coefficient) bounds._2();
                // The shifted value is the operand already read as signed. Only the finished term
                // is cast to the unsigned width.
                res = new VisitorRes(TermBuilder.MODULE$.build(Support.MODULE$.shiftRightCast())
                    .apply(Predef$.MODULE$.wrapRefArray((Object[]) new Term[]{Expressions.MODULE$.constantOf(lower), Expressions.MODULE$.constantOf(upper),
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
      FunctionSymbol and = Support.MODULE$.bvAnd();
      FunctionSymbol fun = app.getOperator();
      if (and == null ? fun == null : and.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              // The pair records which of the two operands is constant. Exactly one of the four
              // combinations below applies.
              Tuple2 constness = new Tuple2$mcZZ$sp(((VisitorRes) children.apply(1)).isConstant(),
                  ((VisitorRes) children.apply(2)).isConstant());
              VisitorRes res;
              // Both constant: the result is the AND of the two constants, so 12 and 10 give 8.
              // One constant: it becomes the mask passed to andWithConstant together with the
              // other operand. Neither constant: the node is rebuilt unchanged.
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
      FunctionSymbol or = Support.MODULE$.bvOr();
      FunctionSymbol fun = app.getOperator();
      if (or == null ? fun == null : or.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              Tuple2 constness = new Tuple2$mcZZ$sp(((VisitorRes) children.apply(1)).isConstant(),
                  ((VisitorRes) children.apply(2)).isConstant());
              VisitorRes res;
              if (true == constness._1$mcZ$sp() && true == constness._2$mcZ$sp()) {
                // Both constant: the result is the OR of the two constants, so 12 and 10 give 14.
                // One constant: it becomes the mask in orWithConstant. Neither constant: the node
                // is rebuilt unchanged.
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
      FunctionSymbol udiv = Support.MODULE$.bvUdiv();
      FunctionSymbol fun = app.getOperator();
      if (udiv == null ? fun == null : udiv.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              // The bounds of the result come from LengthTypeRule for the width; if it returns
              // null, MatchError is thrown.
              IndexTerm unsignedRange = LengthTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
              if (unsignedRange != null) {
                // Child 1 is divided by child 2. The result bounds are the lower and upper values
                // LengthTypeRule reports for the width.
                Tuple2 bounds = new Tuple2(unsignedRange.lower(), unsignedRange.upper());
                Coefficient lower = (Coefficient) bounds._1();
                Coefficient upper = (Coefficient) bounds._2();
                // division by zero yields the all-ones value
                return new VisitorRes(Expressions.MODULE$.ite(
                    ((VisitorRes) children.apply(2)).term().eq(Expressions.MODULE$.constantOf(0)),
                    Expressions.MODULE$.constantOf(upper),
                    Support.MODULE$.arithmetic().udiv(((VisitorRes) children.apply(1)).term(),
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
      FunctionSymbol urem = Support.MODULE$.bvUrem();
      FunctionSymbol fun = app.getOperator();
      if (urem == null ? fun == null : urem.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            // The bounds are [0, upper bound of the dividend]. An unsigned remainder is never
            // larger than its dividend, and the zero-divisor branch returns the dividend itself.
            if (!CoefficientConstants.MODULE$.unapply(bitsNum.value()).isEmpty()) {
              // remainder by zero yields the dividend
              return new VisitorRes(Expressions.MODULE$.ite(
                  ((VisitorRes) children.apply(2)).term().eq(Expressions.MODULE$.constantOf(0)),
                  ((VisitorRes) children.apply(1)).term(),
                  Support.MODULE$.arithmetic().urem(((VisitorRes) children.apply(1)).term(),
                      ((VisitorRes) children.apply(2)).term())),
                  CoefficientConstants.MODULE$.zero(), ((VisitorRes) children.apply(1)).upper());
            }
          }
        }
      }
    }
    if (isApp) {
      FunctionSymbol sdiv = Support.MODULE$.bvSdiv();
      FunctionSymbol fun = app.getOperator();
      if (sdiv == null ? fun == null : sdiv.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              IndexTerm unsignedRange = LengthTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
              if (unsignedRange != null) {
                Coefficient unsignedMax = unsignedRange.upper();
                // Signed division on unsigned encodings. Values above signedMax encode negatives
                // whose magnitude is modulus - value. The quotient is the value of an epsilon term
                // over three exists binders. Each of x, y and the product is either an atomic term
                // used directly, with SmtPrinter.nonZeroBoolTerm as its definition, or a bound
                // variable 0, 1 or 2 tied to the term by equality.
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange != null) {
                  Tuple2 signedBounds = new Tuple2(signedRange.lower(), signedRange.upper());
                  Coefficient signedMin = (Coefficient) signedBounds._1();
                  Coefficient signedMax = (Coefficient) signedBounds._2();
                  Coefficient modulus = unsignedRange.modulus();
                  // Variable 3 is the quotient. With the three exists binders innermost, index 3
                  // refers to the epsilon binder, so the epsilon term evaluates to this quotient.
                  Variable quotient = TermFactory.MODULE$.variable(3);
                  // The child term ends up under four binders, the epsilon and three exists, so
                  // its variable indices are shifted by 4.
                  Term shiftedX = Bits.MODULE$.shiftTerm(((VisitorRes) children.apply(1)).term(), 0, 4);
                  Option atomicX = AtomicTerm.MODULE$.unapply(shiftedX);
                  Tuple2 xBinding;
                  if (atomicX.isEmpty()) {
                    xBinding = new Tuple2(TermFactory.MODULE$.variable(0), TermFactory.MODULE$.variable(0).eq(shiftedX));
                  } else {
                    xBinding = new Tuple2(atomicX.get(), SmtPrinter.MODULE$.nonZeroBoolTerm());
                  }
                  Tuple2 xPair = new Tuple2(xBinding._1(), xBinding._2());
                  Term x = (Term) xPair._1();
                  Formula xDef = (Formula) xPair._2();
                  // negX = modulus - x, the magnitude of x when x encodes a negative value. At
                  // width 8, x = 249 gives negX = 7.
                  Term negX = x.negate().plus(Expressions.MODULE$.constantOf(modulus));
                  Term shiftedY = Bits.MODULE$.shiftTerm(((VisitorRes) children.apply(2)).term(), 0, 4);
                  Option atomicY = AtomicTerm.MODULE$.unapply(shiftedY);
                  Tuple2 yBinding;
                  if (atomicY.isEmpty()) {
                    yBinding = new Tuple2(TermFactory.MODULE$.variable(1), TermFactory.MODULE$.variable(1).eq(shiftedY));
                  } else {
                    yBinding = new Tuple2(atomicY.get(), SmtPrinter.MODULE$.nonZeroBoolTerm());
                  }
                  Tuple2 yPair = new Tuple2(yBinding._1(), yBinding._2());
                  Term y = (Term) yPair._1();
                  Formula yDef = (Formula) yPair._2();
                  // negY is built the same way. At width 8, y = 254 gives negY = 2.
                  Term negY = y.negate().plus(Expressions.MODULE$.constantOf(modulus));
                  Term product = Support.MODULE$.arithmetic().mul(quotient, y);
                  Option atomicProduct = AtomicTerm.MODULE$.unapply(product);
                  Tuple2 productBinding;
                  if (atomicProduct.isEmpty()) {
                    productBinding = new Tuple2(TermFactory.MODULE$.variable(2), TermFactory.MODULE$.variable(2).eq(product));
                  } else {
                    productBinding = new Tuple2(atomicProduct.get(), SmtPrinter.MODULE$.nonZeroBoolTerm());
                  }
                  Tuple2 productPair = new Tuple2(productBinding._1(), productBinding._2());
                  Term prod = (Term) productPair._1();
                  Formula productDef = (Formula) productPair._2();
                  // negProduct = q * modulus - q * y = q * negY, the quotient times the magnitude
                  // of a negative divisor.
                  Term negProduct = prod.negate().plus(quotient.times(modulus));
                  VisitorRes divisor = (VisitorRes) children.apply(2);
                  if (divisor != null) {
                    Tuple2 divisorBounds = new Tuple2(divisor.lower(), divisor.upper());
                    Coefficient divisorLower = (Coefficient) divisorBounds._1();
                    Coefficient divisorUpper = (Coefficient) divisorBounds._2();
                    // Each of the three cases is kept unless the divisor's bounds rule it out, and
                    // a null bound rules nothing out. zeroCase stays unless the lower bound is
                    // positive. positiveCase stays unless the divisor is surely above signedMax or
                    // at most 0. negativeCase stays unless the upper bound is at most signedMax.
                    // At width 8, divisor bounds [1, 10] leave only positiveCase.
                    boolean zeroCase = !(divisorLower != null && divisorLower.signum() > 0);
                    boolean positiveCase = !(divisorLower != null && divisorLower.greaterThan(signedMax)
                        || divisorUpper != null && divisorUpper.signum() <= 0);
                    boolean negativeCase = !(divisorUpper != null && !divisorUpper.greaterThan(signedMax));
                    // Zero divisor: the quotient is 1 for a dividend above signedMax and
                    // unsignedMax otherwise. Positive divisor: x - y < q * y <= x, so 7 and 2 give
                    // 3. A negative dividend uses negX the same way, giving -3 for x = 249 at
                    // width 8. Negative divisor: q * negY is bounded the same way, giving q = -3
                    // for 7 and 254. The bounds span signedMin to unsignedMax before the final
                    // cast.
                    return new VisitorRes(TermFactory.MODULE$.epsilon(TermFactory.MODULE$.exists(TermFactory.MODULE$.exists(TermFactory.MODULE$.exists(
                        xDef.andAlso(yDef)
                            .andAlso(productDef)
                            .andAlso((zeroCase
                                ? y.eq(Expressions.MODULE$.constantOf(0))
                                    .and(quotient.eq(Expressions.MODULE$.ite(x.gt(Expressions.MODULE$.constantOf(signedMax)),
                                        Expressions.MODULE$.constantOf(CoefficientConstants.MODULE$.one()),
                                        Expressions.MODULE$.constantOf(unsignedMax))))
                                : SmtPrinter.MODULE$.zeroBoolTerm())
                                .orElse(positiveCase
                                    ? x.leq(Expressions.MODULE$.constantOf(signedMax)).and(y.gt(Expressions.MODULE$.constantOf(0)))
                                        .and(y.leq(Expressions.MODULE$.constantOf(signedMax))).and(prod.leq(x))
                                        .and(prod.gt(x.minus(y)))
                                        .or(x.gt(Expressions.MODULE$.constantOf(signedMax)).and(y.gt(Expressions.MODULE$.constantOf(0)))
                                            .and(y.leq(Expressions.MODULE$.constantOf(signedMax)))
                                            .and(prod.negate().leq(negX))
                                            .and(prod.negate().gt(negX.minus(y))))
                                    : SmtPrinter.MODULE$.zeroBoolTerm())
                                .orElse(negativeCase
                                    ? x.leq(Expressions.MODULE$.constantOf(signedMax)).and(y.gt(Expressions.MODULE$.constantOf(signedMax)))
                                        .and(negProduct.negate().leq(x)).and(negProduct.negate().gt(x.minus(negY)))
                                        .or(x.gt(Expressions.MODULE$.constantOf(signedMax))
                                            .and(y.gt(Expressions.MODULE$.constantOf(signedMax)))
                                            .and(negProduct.leq(negX)).and(negProduct.gt(negX.minus(negY))))
                                    : SmtPrinter.MODULE$.zeroBoolTerm())))))),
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
      FunctionSymbol srem = Support.MODULE$.bvSrem();
      FunctionSymbol fun = app.getOperator();
      if (srem == null ? fun == null : srem.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              // Signed remainder reads every operand as signed under a normalized argument. The
              // signed range for the width gives the bounds before the final cast.
              VisitorArg normalized = arg.normalize();
              IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
              if (signedRange != null) {
                Tuple2 bounds = new Tuple2(signedRange.lower(), signedRange.upper());
                Coefficient lower = (Coefficient) bounds._1();
                Coefficient upper = (Coefficient) bounds._2();
                // A zero divisor returns the signed dividend. Otherwise srem is applied to the two
                // signed operands.
                return new VisitorRes(Expressions.MODULE$.ite(
                    ((VisitorRes) children.apply(2)).signedCast(BoxesRunTime.unboxToInt(bits.get()), normalized).term().eq(Expressions.MODULE$.constantOf(0)),
                    ((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), normalized).term(),
                    Support.MODULE$.arithmetic().srem(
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
      FunctionSymbol smod = Support.MODULE$.bvSmod();
      FunctionSymbol fun = app.getOperator();
      if (smod == null ? fun == null : smod.equals(fun)) {
        Some matched = Seq$.MODULE$.unapplySeq(app.getArgs());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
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
                  // As in bvSdiv, but the child terms sit under five binders, the epsilon and four
                  // exists, so they are shifted by 5.
                  Term shiftedX = Bits.MODULE$.shiftTerm(((VisitorRes) children.apply(1)).term(), 0, 5);
                  Option atomicX = AtomicTerm.MODULE$.unapply(shiftedX);
                  Tuple2 xBinding;
                  if (atomicX.isEmpty()) {
                    xBinding = new Tuple2(TermFactory.MODULE$.variable(0), TermFactory.MODULE$.variable(0).eq(shiftedX));
                  } else {
                    xBinding = new Tuple2(atomicX.get(), SmtPrinter.MODULE$.nonZeroBoolTerm());
                  }
                  Tuple2 xPair = new Tuple2(xBinding._1(), xBinding._2());
                  Term x = (Term) xPair._1();
                  Formula xDef = (Formula) xPair._2();
                  Term shiftedY = Bits.MODULE$.shiftTerm(((VisitorRes) children.apply(2)).term(), 0, 5);
                  Option atomicY = AtomicTerm.MODULE$.unapply(shiftedY);
                  Tuple2 yBinding;
                  if (atomicY.isEmpty()) {
                    yBinding = new Tuple2(TermFactory.MODULE$.variable(1), TermFactory.MODULE$.variable(1).eq(shiftedY));
                  } else {
                    yBinding = new Tuple2(atomicY.get(), SmtPrinter.MODULE$.nonZeroBoolTerm());
                  }
                  Tuple2 yPair = new Tuple2(yBinding._1(), yBinding._2());
                  Term y = (Term) yPair._1();
                  Formula yDef = (Formula) yPair._2();
                  // Variable 3 is an exists-bound quotient. Variable 4 is bound by the epsilon, so
                  // the term evaluates to this remainder.
                  Variable quotient = TermFactory.MODULE$.variable(3);
                  Variable remainder = TermFactory.MODULE$.variable(4);
                  Term product = Support.MODULE$.arithmetic().mul(quotient, y);
                  Option atomicProduct = AtomicTerm.MODULE$.unapply(product);
                  Tuple2 productBinding;
                  if (atomicProduct.isEmpty()) {
                    productBinding = new Tuple2(TermFactory.MODULE$.variable(2), TermFactory.MODULE$.variable(2).eq(product));
                  } else {
                    productBinding = new Tuple2(atomicProduct.get(), SmtPrinter.MODULE$.nonZeroBoolTerm());
                  }
                  Tuple2 productPair = new Tuple2(productBinding._1(), productBinding._2());
                  Term prod = (Term) productPair._1();
                  Formula productDef = (Formula) productPair._2();
                  Term negProduct = prod.negate().plus(quotient.times(modulus));
                  VisitorRes divisor = (VisitorRes) children.apply(2);
                  if (divisor != null) {
                    Tuple2 divisorBounds = new Tuple2(divisor.lower(), divisor.upper());
                    Coefficient divisorLower = (Coefficient) divisorBounds._1();
                    Coefficient divisorUpper = (Coefficient) divisorBounds._2();
                    // Cases are chosen exactly as in bvSdiv, and a null bound rules nothing out.
                    boolean zeroCase = !(divisorLower != null && divisorLower.signum() > 0);
                    boolean positiveCase = !(divisorLower != null && divisorLower.greaterThan(signedMax)
                        || divisorUpper != null && divisorUpper.signum() <= 0);
                    boolean negativeCase = !(divisorUpper != null && !divisorUpper.greaterThan(signedMax));
                    // Zero divisor: the remainder is x. Positive divisor: x = q * y + r with 0 <=
                    // r < y; a negative x uses negX = q * y - r + y instead, so x = 249 and y = 2
                    // at width 8 give q = 3 and r = 1. Negative divisor: x = q * negY + r with r
                    // in (y - modulus, 0], so 7 and 254 give q = 4 and r = -1, which becomes 255
                    // after the cast.
                    return new VisitorRes(TermFactory.MODULE$.epsilon(TermFactory.MODULE$.exists(TermFactory.MODULE$.exists(TermFactory.MODULE$.exists(
                        TermFactory.MODULE$.exists(xDef.andAlso(yDef)
                            .andAlso(productDef)
                            .andAlso((zeroCase ? y.eq(Expressions.MODULE$.constantOf(0)).and(remainder.eq(x))
                                : SmtPrinter.MODULE$.zeroBoolTerm())
                                .orElse(positiveCase
                                    ? x.leq(Expressions.MODULE$.constantOf(signedMax)).and(y.gt(Expressions.MODULE$.constantOf(0)))
                                        .and(y.leq(Expressions.MODULE$.constantOf(signedMax))).and(x.eq(prod.plus(remainder)))
                                        .and(remainder.geq(Expressions.MODULE$.constantOf(0))).and(remainder.lt(y))
                                        .or(x.gt(Expressions.MODULE$.constantOf(signedMax)).and(y.gt(Expressions.MODULE$.constantOf(0)))
                                            .and(y.leq(Expressions.MODULE$.constantOf(signedMax)))
                                            .and(x.negate().plus(Expressions.MODULE$.constantOf(modulus))
                                                .eq(prod.minus(remainder).plus(y)))
                                            .and(remainder.geq(Expressions.MODULE$.constantOf(0))).and(remainder.lt(y)))
                                    : SmtPrinter.MODULE$.zeroBoolTerm())
                                .orElse(negativeCase
                                    ? x.leq(Expressions.MODULE$.constantOf(signedMax)).and(y.gt(Expressions.MODULE$.constantOf(signedMax)))
                                        .and(x.eq(negProduct.plus(remainder)))
                                        .and(remainder.leq(Expressions.MODULE$.constantOf(0)))
                                        .and(remainder.gt(y.minus(Expressions.MODULE$.constantOf(modulus))))
                                        .or(x.gt(Expressions.MODULE$.constantOf(signedMax))
                                            .and(y.gt(Expressions.MODULE$.constantOf(signedMax)))
                                            .and(x.negate().plus(Expressions.MODULE$.constantOf(modulus))
                                                .eq(negProduct.minus(remainder)))
                                            .and(remainder.leq(Expressions.MODULE$.constantOf(0)))
                                            .and(remainder.gt(y.minus(Expressions.MODULE$.constantOf(modulus)))))
                                    : SmtPrinter.MODULE$.zeroBoolTerm()))))))),
                        signedMin, unsignedRange.upper()).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg);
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
    if (expr instanceof Atom) {
      isComparison = true;
      comparison = (Atom) expr;
      Predicate ult = Support.MODULE$.bvUlt();
      Predicate predicate = comparison.predicate();
      if (ult == null ? predicate == null : ult.equals(predicate)) {
        // Unsigned less-than compares the integer terms of children 1 and 2 directly, with no cast
        // and no normalization.
        return VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).term().lt(((VisitorRes) children.apply(2)).term()));
      }
    }
    if (isComparison) {
      Predicate ule = Support.MODULE$.bvUle();
      Predicate predicate = comparison.predicate();
      if (ule == null ? predicate == null : ule.equals(predicate)) {
        // Unsigned less-or-equal is handled the same way, comparing children 1 and 2 with leq.
        return VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).term().leq(((VisitorRes) children.apply(2)).term()));
      }
    }
    if (isComparison) {
      Predicate slt = Support.MODULE$.bvSlt();
      Predicate predicate = comparison.predicate();
      if (slt == null ? predicate == null : slt.equals(predicate)) {
        Some matched = Seq$.MODULE$.unapplySeq(comparison.arguments());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              VisitorRes res;
              // A comparison needs the operands' full values, even under a binder that keeps a modulus.
              arg = arg.normalize();
              // When the right operand is the constant zero, x < 0 becomes the unsigned test x >
              // signedMax. At width 8 that is x > 127.
              if (((VisitorRes) children.apply(2)).isConstant()
                  && ((VisitorRes) children.apply(2)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).lower().isZero()) {
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange == null) {
                  throw new MatchError(signedRange);
                }
                Coefficient signedMax = signedRange.upper();
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg)
                    .term().gt(Expressions.MODULE$.constantOf(signedMax)));
              } else if (((VisitorRes) children.apply(1)).isConstant()
                  && ((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).lower().isMinusOne()) {
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange == null) {
                  throw new MatchError(signedRange);
                }
                Coefficient signedMax = signedRange.upper();
                // With a constant -1 on the left, -1 < y holds exactly when y is non-negative. The
                // test becomes unsigned y <= signedMax, which is y <= 127 at width 8.
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(2)).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg)
                    .term().leq(Expressions.MODULE$.constantOf(signedMax)));
              } else {
                // Otherwise both operands are read as signed and compared with lt.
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
      Predicate sle = Support.MODULE$.bvSle();
      Predicate predicate = comparison.predicate();
      if (sle == null ? predicate == null : sle.equals(predicate)) {
        Some matched = Seq$.MODULE$.unapplySeq(comparison.arguments());
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(1) >= 0) {
          Term first = (Term) ((SeqLike) matched.get()).apply(0);
          if (first instanceof IntLiteral) {
            IntLiteral bitsNum = (IntLiteral) first;
            Option bits = CoefficientConstants.MODULE$.unapply(bitsNum.value());
            if (!bits.isEmpty()) {
              VisitorRes res;
              // A comparison needs the operands' full values, even under a binder that keeps a modulus.
              arg = arg.normalize();
              // x <= -1 is the same as x < 0, so a constant -1 on the right also gives the
              // unsigned test x > signedMax.
              if (((VisitorRes) children.apply(2)).isConstant()
                  && ((VisitorRes) children.apply(2)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).lower().isMinusOne()) {
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange == null) {
                  throw new MatchError(signedRange);
                }
                Coefficient signedMax = signedRange.upper();
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg)
                    .term().gt(Expressions.MODULE$.constantOf(signedMax)));
              } else if (((VisitorRes) children.apply(1)).isConstant()
                  && ((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).lower().isZero()) {
                IndexTerm signedRange = IndexTypeRule.MODULE$.forBits(BoxesRunTime.unboxToInt(bits.get()));
                if (signedRange == null) {
                  throw new MatchError(signedRange);
                }
                Coefficient signedMax = signedRange.upper();
                // With a constant zero on the left, 0 <= y becomes unsigned y <= signedMax.
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(2)).unsignedCast(BoxesRunTime.unboxToInt(bits.get()), arg)
                    .term().leq(Expressions.MODULE$.constantOf(signedMax)));
              } else {
                // Otherwise both operands are read as signed and compared with leq.
                res = VisitorOps.MODULE$.fromTerm(((VisitorRes) children.apply(1)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).term()
                    .leq(((VisitorRes) children.apply(2)).signedCast(BoxesRunTime.unboxToInt(bits.get()), arg).term()));
              }
              return res;
            }
          }
        }
      }
    }
    // Fallback for every node no case above matched, including known operators whose width literal
    // has no int value.
    return VisitorOps.MODULE$.fromTermWith(expr, children);
  }

  @Override
  public Object postVisit(Expression expr, Object arg, Seq children) {
    // Bridge for the generic Rewriter signature. The argument is cast to VisitorArg, so any other
    // type raises ClassCastException.
    return postVisit(expr, (VisitorArg) arg, children);
  }

  @Override
  public RewriteResult preVisit(Expression expr, Object arg) {
    // Bridge for preVisit with the same cast as postVisit.
    return preVisit(expr, (VisitorArg) arg);
  }

  /**
   * Computes operand AND a constant mask, with bounds [0, mask], since an AND never exceeds either
   * constant operand. bitsOption holds the width and must be defined. Support.bitBlocks describes
   * the mask as a sequence of ints, and only its one- and two-element shapes get special handling.
   */
  private final VisitorRes andWithConstant(VisitorRes operand, Coefficient mask, Option bitsOption) {
    Seq blocks = Support.MODULE$.bitBlocks(mask);
    Some single = Seq$.MODULE$.unapplySeq(blocks);
    VisitorRes result;
    // A one-element block list is treated as a zero mask; the assertion checks this when the
    // assertion key is enabled in Settings.
    if (!single.isEmpty() && single.get() != null && ((SeqLike) single.get()).lengthCompare(1) == 0) {
      Mode debugKey = Support.MODULE$.assertionKey();
      if (BoxesRunTime.unboxToBoolean(((Function2) Settings.MODULE$.enabledChecks().value()).apply(SettingKey.MODULE$, debugKey))) {
        util.Assertions.check(mask.isZero());
      }
      // Anything AND zero is zero, so the result is the constant 0.
      result = VisitorOps.MODULE$.fromConstant(CoefficientConstants.MODULE$.zero());
    } else {
      Some pair = Seq$.MODULE$.unapplySeq(blocks);
      if (!pair.isEmpty() && pair.get() != null && ((SeqLike) pair.get()).lengthCompare(2) == 0) {
        int start = BoxesRunTime.unboxToInt(((SeqLike) pair.get()).apply(0));
        int length = BoxesRunTime.unboxToInt(((SeqLike) pair.get()).apply(1));
        // With two entries starting at 0, the result is an extract of the operand with literals
        // bits - length, length and 0. Width 8 and blocks [0, 3] give literals 5, 3 and 0.
        if (0 == start) {
          OperatorApplier extract = new OperatorApplier(Support.MODULE$.extract());
          Term[] extractArgs = new Term[4];
          extractArgs[0] = new IntLiteral(CoefficientConstants.MODULE$.apply(BoxesRunTime.unboxToInt(bitsOption.get()) - length));
          extractArgs[1] = new IntLiteral(CoefficientConstants.MODULE$.apply(length));
          extractArgs[2] = new IntLiteral(CoefficientConstants.MODULE$.apply(0));
          extractArgs[3] = operand.term();
          return new VisitorRes(extract.apply(Predef$.MODULE$.wrapRefArray((Object[]) extractArgs)),
              CoefficientConstants.MODULE$.zero(), mask);
        }
      }
      // For any other mask, maskBlocks combines the blocks with the width, and AndMaskFn turns
      // each element into a formula.
      Seq masked = Support.MODULE$.maskBlocks(blocks, BoxesRunTime.unboxToInt(bitsOption.get()));
      // A new IntRef at 0 and BooleanRef at true are created for each call and shared by every
      // element the map visits.
      Iterable constraints = (Iterable) masked.map(new AndMaskFn(IntRef.create(0), BooleanRef.create(true), bitsOption), Seq$.MODULE$.canBuildFrom());
      Formula constraint = Expressions.MODULE$.conjunction(constraints.iterator());
      int bits = BoxesRunTime.unboxToInt(bitsOption.get());
      // The restriction range is [0, 2^bits - 1], which is [0, 255] at width 8.
      IndexTerm range = new IndexTerm(CoefficientConstants.MODULE$.zero(),
          CoefficientConstants.MODULE$.apply(2).pow(bits).minus(CoefficientConstants.MODULE$.one()));
      // Variable 0 is equated with the operand, whose indices are shifted by 2 for the binders it
      // is placed under, and the mask formulas are conjoined.
      Formula definition = new Variable(0).eq((Term) Bits.MODULE$.shiftTerm((Expression) operand.term(), 0, 2))
          .and(constraint);
      EpsilonTerm bounded = range.restrict(new CompoundTerm(ExistsOp.MODULE$, definition));
      // The result bounds are [0, mask], not the restriction range.
      result = new VisitorRes(bounded, CoefficientConstants.MODULE$.zero(), mask);
    }
    return result;
  }

  /**
   * Computes operand OR a constant mask, with bounds [mask, maxUnsigned(bits)], since an OR never
   * yields less than its constant operand. It recognizes the same block shapes as andWithConstant.
   */
  private final VisitorRes orWithConstant(VisitorRes operand, Coefficient mask, Option bitsOption) {
    Seq blocks = Support.MODULE$.bitBlocks(mask);
    Some single = Seq$.MODULE$.unapplySeq(blocks);
    VisitorRes result;
    if (!single.isEmpty() && single.get() != null && ((SeqLike) single.get()).lengthCompare(1) == 0) {
      Mode debugKey = Support.MODULE$.assertionKey();
      if (BoxesRunTime.unboxToBoolean(((Function2) Settings.MODULE$.enabledChecks().value()).apply(SettingKey.MODULE$, debugKey))) {
        util.Assertions.check(mask.isZero());
      }
      // A zero mask leaves the operand unchanged, so the operand is returned as is.
      result = operand;
    } else {
      Some pair = Seq$.MODULE$.unapplySeq(blocks);
      if (!pair.isEmpty() && pair.get() != null && ((SeqLike) pair.get()).lengthCompare(2) == 0) {
        int start = BoxesRunTime.unboxToInt(((SeqLike) pair.get()).apply(0));
        int length = BoxesRunTime.unboxToInt(((SeqLike) pair.get()).apply(1));
        // Two entries that end exactly at the width lead to an extract with literals length, start
        // and 0. Width 8 with blocks [5, 3] gives literals 3, 5 and 0.
        if (start + length == BoxesRunTime.unboxToInt(bitsOption.get())) {
          OperatorApplier extract = new OperatorApplier(Support.MODULE$.extract());
          Term[] extractArgs = new Term[4];
          extractArgs[0] = new IntLiteral(CoefficientConstants.MODULE$.apply(length));
          extractArgs[1] = new IntLiteral(CoefficientConstants.MODULE$.apply(start));
          extractArgs[2] = new IntLiteral(CoefficientConstants.MODULE$.apply(0));
          extractArgs[3] = operand.term();
          ApplyTerm extracted = extract.apply(Predef$.MODULE$.wrapRefArray((Object[]) extractArgs));
          // The mask is added to the extracted part, and the lower bound is the mask itself.
          return new VisitorRes(extracted.plus(new IntLiteral(mask)), mask,
              Support.MODULE$.maxUnsigned(BoxesRunTime.unboxToInt(bitsOption.get())));
        }
      }
      // General masks are handled as in andWithConstant, but with OrMaskFn and its own fresh
      // IntRef and BooleanRef.
      Seq masked = Support.MODULE$.maskBlocks(blocks, BoxesRunTime.unboxToInt(bitsOption.get()));
      Iterable constraints = (Iterable) masked.map(new OrMaskFn(IntRef.create(0), BooleanRef.create(true), bitsOption), Seq$.MODULE$.canBuildFrom());
      Formula constraint = Expressions.MODULE$.conjunction(constraints.iterator());
      int bits = BoxesRunTime.unboxToInt(bitsOption.get());
      IndexTerm range = new IndexTerm(CoefficientConstants.MODULE$.zero(),
          CoefficientConstants.MODULE$.apply(2).pow(bits).minus(CoefficientConstants.MODULE$.one()));
      Formula definition = new Variable(0).eq((Term) Bits.MODULE$.shiftTerm((Expression) operand.term(), 0, 2))
          .and(constraint);
      EpsilonTerm bounded = range.restrict(new CompoundTerm(ExistsOp.MODULE$, definition));
      // The bounds run from the mask up to maxUnsigned of the width.
      result = new VisitorRes(bounded, mask, Support.MODULE$.maxUnsigned(BoxesRunTime.unboxToInt(bitsOption.get())));
    }
    return result;
  }

  /**
   * Construction stores the instance in MODULE$, which the static initializer relies on.
   */
  public ExpressionRewriter() {
    MODULE$ = this;
  }
}
