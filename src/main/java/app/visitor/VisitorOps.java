/*
 * Singleton that builds VisitorRes values, each pairing an expression with Coefficient bounds
 * where null means unknown. fromTermWith rebuilds a parent from its child results through TermOf,
 * then buildResult derives bounds by the kind of term: literals are exact, sums add, coefficient
 * products scale, if-then-else takes the hull of its branches, and multiplication takes the
 * extremes of the corner products. Symbols and other applications take their bounds from their
 * sort, while formulas and any other terms get none. The arithmetic methods of VisitorRes call
 * buildResult with the child results each term kind expects.
 */
package app.visitor;

import encode.Expression;
import encode.Formula;
import encode.ApplyTerm;
import encode.IntLiteral;
import encode.SumTerm;
import encode.SymbolTerm;
import encode.Term;
import encode.TermIte;
import encode.CoefficientTerm;
import numbers.Coefficient;
import scala.MatchError;
import scala.Option;
import scala.Serializable;
import scala.Some;
import scala.Tuple2;
import scala.Tuple4;
import scala.collection.Seq;
import scala.collection.Seq$;
import scala.collection.SeqLike;
import sorts.IntervalSort;
import sorts.Sort;
import sorts.SortOf;

/** Builds visitor results for expressions. */
public class VisitorOps implements Serializable {

    /**
     * Set by the constructor, which the static block runs once when the class loads.
     */
    public static VisitorOps MODULE$;

    static {
        new VisitorOps();
    }

    public VisitorRes fromConstant(Coefficient c) {
        // A constant gets exact bounds, with lower and upper both equal to c.
        return new VisitorRes(new IntLiteral(c), c, c);
    }

    /** Result for an expression without known bounds. */
    public VisitorRes fromTerm(Expression term) {
        return new VisitorRes(term, null, null);
    }

    /** Rebuilds the expression from the children's expressions, then computes its bounds. */
    public VisitorRes fromTermWith(Expression term, Seq n) {
        VisitorRes v ;
        // With no children, term.update is skipped and the expression is used as given.
        if (n.isEmpty()) {
            v = this.buildResult(term, n);
        } else {
            Expression view = term.update((Seq) n.map(new TermOf(), Seq$.MODULE$.canBuildFrom()));
            v = this.buildResult(view, n);
        }
        return v;
    }

    /**
     * nv must hold the child results in the term's argument order; a wrong count for a sum,
     * coefficient product, if-then-else or multiplication raises MatchError.
     */
    public VisitorRes buildResult(Expression term, Seq nv) {
        VisitorRes x;
        // Formulas are tested first and never carry bounds.
        if (term instanceof Formula) {
            x = new VisitorRes(term, null, null);
            return x;
        } else if (term instanceof IntLiteral) {
            IntLiteral c = (IntLiteral) term;
            x = new VisitorRes(term, c.value(), c.value());
              return x;
        } else {
            if (term instanceof SumTerm) {
                Some children = Seq$.MODULE$.unapplySeq(nv);
                  // unapplySeq together with lengthCompare(2) requires exactly two child results.
                  if (!children.isEmpty() && children.get() != null && ((SeqLike) children.get()).lengthCompare(2) == 0) {
                    VisitorRes left = (VisitorRes) ((SeqLike) children.get()).apply(0);
                    VisitorRes right = (VisitorRes) ((SeqLike) children.get()).apply(1);
                    if (left != null && right != null) {
                        Tuple4 quad = new Tuple4(left.lower(), left.upper(), right.lower(), right.upper());
                        Coefficient e1 = (Coefficient) quad._1();
                        Coefficient e2 = (Coefficient) quad._2();
                        Coefficient e3 = (Coefficient) quad._3();
                        Coefficient e4 = (Coefficient) quad._4();
                        // A bound of the sum is known only when both sides know it. Example: [1,3]
                        // + [2,5] gives [3,8], while [1,null] + [2,5] gives [3,null].
                        Object lowerSum = e1 != null && e3 != null ? e1.plus(e3) : null;
                        Object upperSum = e2 != null && e4 != null ? e2.plus(e4) : null;
                        x = new VisitorRes(term, (Coefficient) lowerSum, (Coefficient) upperSum);
                        return x;
                    }
                }
                throw new MatchError((Object) nv);
              } else if (term instanceof CoefficientTerm) {
                CoefficientTerm times = (CoefficientTerm) term;
                Some children = Seq$.MODULE$.unapplySeq(nv);
                  if (!children.isEmpty() && children.get() != null && ((SeqLike) children.get()).lengthCompare(1) == 0) {
                    VisitorRes vr = (VisitorRes) ((SeqLike) children.get()).apply(0);
                    if (vr != null) {
                        Tuple2 pair = new Tuple2(vr.lower(), vr.upper());
                        Coefficient l = (Coefficient) pair._1();
                        Coefficient u = (Coefficient) pair._2();
                        Object scaled;
                        // A non-negative factor keeps the order of the bounds and a negative one
                        // swaps them. Example: [2,5] times -3 gives lower -15 and upper -6.
                        if (times.coefficient().signum() >= 0) {
                            Object scaledLower = l == null ? null : l.times(times.coefficient());
                            Object scaledUpper;
                            if (u == null) {
                                scaledUpper = null;
                            } else {
                                scaledUpper = u.times(times.coefficient());
                            }
                            scaled = new VisitorRes(term, (Coefficient) scaledLower, (Coefficient) scaledUpper);
                        } else {
                            Object scaledUpper;
                            if (u == null) {
                                scaledUpper = null;
                            } else {
                                scaledUpper = u.times(times.coefficient());
                            }
                            Object scaledLower;
                            if (l == null) {
                                scaledLower = null;
                            } else {
                                scaledLower = l.times(times.coefficient());
                            }
                            // The arguments are reversed so that the lower slot receives u times
                            // the coefficient.
                            scaled = new VisitorRes(term, (Coefficient) scaledUpper, (Coefficient) scaledLower);
                        }
                        x = (VisitorRes) scaled;
                        return x;
                    }
                }
                throw new MatchError((Object) nv);
            }

            if (term instanceof TermIte) {
                Some children = Seq$.MODULE$.unapplySeq(nv);
                  if (!children.isEmpty() && children.get() != null && ((SeqLike) children.get()).lengthCompare(3) == 0) {
                    // Child 0 is the condition and its bounds are ignored; only the branch results
                    // at indices 1 and 2 count.
                    VisitorRes bVr = (VisitorRes) ((SeqLike) children.get()).apply(1);
                    VisitorRes cVr = (VisitorRes) ((SeqLike) children.get()).apply(2);
                    if (bVr != null && cVr != null) {
                        Tuple4 quad = new Tuple4(bVr.lower(), bVr.upper(), cVr.lower(), cVr.upper());
                        Coefficient e1 = (Coefficient) quad._1();
                        Coefficient e2 = (Coefficient) quad._2();
                        Coefficient e3 = (Coefficient) quad._3();
                        Coefficient e4 = (Coefficient) quad._4();
                        // The result covers both branches. Example: [1,4] and [3,9] give [1,9],
                        // and a missing bound on either side leaves that bound unknown.
                        Object lowerMin = e1 != null && e3 != null ? e1.min(e3) : null;
                        Object upperMax = e2 != null && e4 != null ? e2.max(e4) : null;
                        x = new VisitorRes(term, (Coefficient) lowerMin, (Coefficient) upperMax);
                        return x;
                    }
                }
                throw new MatchError((Object) nv);
              } else if (term instanceof ApplyTerm) {
                ApplyTerm app = (ApplyTerm) term;
                  // Only multiplication gets interval arithmetic here; other applications fall
                  // through to the sort lookup below.
                  if (TermOps.MODULE$.isMultiplication(app.getOperator())) {
                    Some children = Seq$.MODULE$.unapplySeq(nv);
                      if (!children.isEmpty() && children.get() != null && ((SeqLike) children.get()).lengthCompare(2) == 0) {
                        VisitorRes aVr = (VisitorRes) ((SeqLike) children.get()).apply(0);
                        VisitorRes bVr = (VisitorRes) ((SeqLike) children.get()).apply(1);
                        if (aVr != null && bVr != null) {
                            Tuple4 quad = new Tuple4(aVr.lower(), aVr.upper(), bVr.lower(), bVr.upper());
                            Coefficient e1 = (Coefficient) quad._1();
                            Coefficient e2 = (Coefficient) quad._2();
                            Coefficient e3 = (Coefficient) quad._3();
                            Coefficient e4 = (Coefficient) quad._4();
                            // Any unknown bound leaves the whole product unbounded.
                            if (e1 == null || e3 == null || e2 == null || e4 == null) {
                                x = new VisitorRes(term, null, null);
                                return x;
                            }
                            // The min and max of the four corner products bound the product.
                            // Example: [-2,3] times [4,5] gives corners -8, -10, 12 and 15, so the
                            // result is [-10,15].
                            Coefficient ac = e1.times((e3));
                            Coefficient ad = e1.times((e4));
                            Coefficient bc = e2.times((e3));
                            Coefficient bd = e2.times((e4));
                            x = new VisitorRes(term, ac.min((ad)).min((bc)).min((bd)),
                                    ac.max((ad)).max((bc)).max((bd)));
                            return x;
                        }
                    }
                    throw new MatchError((Object) nv);
                }
            }

            boolean hasSort;
            // Symbols and non-multiplication applications take their bounds from their sort.
            if (term instanceof SymbolTerm) {
                hasSort = true;
            } else if (term instanceof ApplyTerm) {
                hasSort = true;
            } else {
                hasSort = false;
            }

            if (hasSort) {
                Sort bounds = SortOf.MODULE$.apply((Term) term);
                // A IndexTerm gives both bounds. For an IntervalSort, None maps to null. Any
                // other sort leaves the term unbounded.
                if (bounds instanceof IndexTerm) {
                    IndexTerm cf = (IndexTerm) bounds;
                    x = new VisitorRes(term, cf.lower(), cf.upper());
                    return x;
                } else if (bounds instanceof IntervalSort) {
                    IntervalSort bq = (IntervalSort) bounds;
                    Coefficient value;
                    Option lower;
                    lower = bq.lower();
                    if (lower.isEmpty()) {
                        value = null;
                    } else {
                        value = (Coefficient) lower.get();
                    }

                    Coefficient lowerValue = value;
                    Option upper;
                    upper = bq.upper();
                    if (upper.isEmpty()) {
                        value = null;
                    } else {
                        value = (Coefficient) upper.get();
                    }

                    Coefficient upperValue = value;
                    x = new VisitorRes(term, lowerValue, upperValue);
                    return x;
                }

                x = new VisitorRes(term, null, null);
                return x;
            } else {
                // Any other term kind stays unbounded.
                x = new VisitorRes(term, null, null);
                return x;
            }
        }
    }

    /**
     * Deserialization returns the existing singleton instead of a second instance.
     */
    private Object readResolve() {
        return MODULE$;
    }
    
    public VisitorOps() {
        MODULE$ = this;
    }
}
