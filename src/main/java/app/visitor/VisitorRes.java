package app.visitor;

import encode.Expression;
import encode.Expressions;
import encode.TermBuilder;
import encode.ApplyTerm;
import encode.IntLiteral;
import encode.SumTerm;
import encode.Term;
import encode.CoefficientTerm;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import scala.Function2;
import scala.MatchError;
import scala.Predef$;
import scala.Product;
import scala.Product$class;
import scala.Serializable;
import scala.Some;
import scala.Tuple2;
import scala.collection.Iterator;
import scala.collection.immutable.List$;
import scala.runtime.BoxesRunTime;
import scala.runtime.ScalaRunTime$;
import x.SettingKey;
import x.Mode;
import util.Settings;

/** Result of visiting an expression: the rebuilt expression with optional lower and upper bounds. */
public class VisitorRes implements Product, Serializable {

    /**
     * A null lower or upper means no known bound on that side.
     */
    private final Expression term;
    private final Coefficient lower;
    private final Coefficient upper;

    
    public VisitorRes (Expression term, Coefficient lower, Coefficient upper) {
        this.term = term;
        this.lower = lower;
        this.upper = upper;
        Product$class.$init$(this);
    }

    public Expression getTerm() {
        return term;
    }
    public Coefficient lower() {
        return lower;
    }
    public Coefficient upper() {
        return upper;
    }

    /** The expression this result represents, cast as a term. */
    public Term term() {
        // Throws ClassCastException when the expression is not a Term, for example a Formula.
        return (Term) this.getTerm();
    }

    /** Casts the term into [lo, hi] unless tryCastTo already yields a result. */
    public VisitorRes castTo(Coefficient lo, Coefficient hi, VisitorArg w) {
        VisitorRes x;
        x = this.tryCastTo(lo, hi, w);
        // Null from tryCastTo means no shortcut applies. The term is then wrapped in the cast
        // function, and the result's bounds are exactly lo and hi.
        if (x == null) {
            VisitorRes cast ;
              cast = new VisitorRes(TermBuilder.MODULE$.build(Support.MODULE$.castFunction())
                .apply(Predef$.MODULE$.wrapRefArray((Object[]) new Term[]{Expressions.MODULE$.constantOf(lo), Expressions.MODULE$.constantOf(hi), term()}))
                , lo, hi);
            x = cast;
        }
        return x;
    }

    /** Casts into the range from zero to the upper bound for n. */
    public VisitorRes unsignedCast(int n, VisitorArg w) {
        return this.castTo(CoefficientConstants.MODULE$.zero(), Support.MODULE$.maxUnsigned(n), w);
    }

    /** Casts into the bounds of the sort that IndexTypeRule gives for i. */
    public VisitorRes signedCast(int i, VisitorArg w) {
        IndexTerm sort = IndexTypeRule.MODULE$.forBits(i);
        VisitorRes v;
        if (sort == null) {
            throw new MatchError(sort);
        } else {
            Tuple2 bounds = new Tuple2(sort.lower(), sort.upper());
            Coefficient lo = (Coefficient) bounds._1();
            Coefficient hi = (Coefficient) bounds._2();
              v = this.castTo(lo, hi, w);
        }
        return v;
    }

    /**
     * Returns this when no cast is needed, a copy shifted by a multiple of the
     * range size when both bounds then fit, and null otherwise.
     */
    public VisitorRes tryCastTo(Coefficient lo, Coefficient hi, VisitorArg w) {
        // Number of values in the range. Example: lo 0 and hi 7 give 8.
        Coefficient scale = hi.minus((lo)).plus(CoefficientConstants.MODULE$.one());
        VisitorRes intersection;
        // When the argument's modulus divides the range size, this is returned unchanged and
        // the bounds are not adjusted.
        if (w.getModulus() instanceof Some && ((Coefficient) ((Some) w.getModulus()).x()).divides(scale)) {
            intersection = this;
        } else if (this.lower() != null && this.upper() != null) {
            // Both quotients are equal only when lower and upper fall in the same block of range
            // size. Example: lo 0, hi 7, lower 16, upper 23 give 2 and 2, a shift of 16 and new
            // bounds 0 to 7.
            Coefficient newLb = this.lower().minus((lo)).div((scale));
            Coefficient newUb = hi.minus(this.upper()).div((scale)).negate();
            if (newLb == null ? newUb == null : newLb.equals(newUb)) {
                Coefficient factor;
                VisitorRes shifted;
                if (newLb.isZero()) {
                    shifted = this;
                } else {
                    factor = newLb.times(scale);
                      Coefficient nlb = this.lower().minus(factor);
                       Coefficient nub = this.upper().minus(factor);
                    shifted = new VisitorRes(this.term().minus(Expressions.MODULE$.constantOf(factor)), nlb, nub);
                }
                intersection = shifted;
            } else {
                intersection = null;
            }
        } else {
            // Without both bounds no shift can be derived, so null is returned.
            intersection = null;
        }
        return intersection;
    }

    /** True if lower == upper (a point-interval). */
    public boolean isConstant() {
        if (this.lower() != null && this.upper() != null) {
            Coefficient a = this.lower();
            Coefficient b = this.upper();
            if (a == null ? b == null : a.equals(b)) {
                return true;
                              }
        }
        return false;
    }

    /** Result for the sum of this term and the term of v. */
    public VisitorRes plus(VisitorRes v) {
        VisitorRes sum = VisitorOps.MODULE$.buildResult(new SumTerm(this.term(), v.term()),
                List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorRes[]{this, v})));
        return sum;
    }

    /** Result for this term plus the constant c. */
    public VisitorRes plusConstant(Coefficient c) {
        // Adding zero returns this.
        return (c.isZero()) ? this : this.plus(new VisitorRes(Expressions.MODULE$.constantOf(c), c, c));
    }

    /** Result for this term multiplied by c. */
    public VisitorRes timesConstant(Coefficient c) {
        VisitorRes v;
        // Multiplying by one returns this.
        if (c.isOne()) {
            v = this;
        } else {
            v = VisitorOps.MODULE$.buildResult(new CoefficientTerm(c, this.term()),
                    List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorRes[]{this})));
        }
        return v;
    }

    /** Result for the product of this term and the term of v. */
    public VisitorRes times(VisitorRes v) {
        VisitorRes product = VisitorOps.MODULE$.buildResult(new ApplyTerm(Support.MODULE$.arithmetic().mulFunction(),
                List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new Term[]{this.term(), v.term()}))),
                List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new VisitorRes[]{this, v})));
        return product;
    }

    /** Result for this term divided by the positive divisor. */
    public VisitorRes divideBy(Coefficient divisor) {
        Settings debug = Settings.MODULE$;
        Mode key = Support.MODULE$.assertionKey();
        Settings checkedSettings = debug;
        SettingKey flag = SettingKey.MODULE$;
        // Checked only when the assertion setting is on.
        if (BoxesRunTime.unboxToBoolean(((Function2) checkedSettings.enabledChecks().value()).apply(flag, key))) {
            util.Assertions.check(divisor.signum() > 0);
        }
        TermOps multiplication = Support.MODULE$.arithmetic();
        Term current = this.term();
        Expressions expressions = Expressions.MODULE$;
        Term term = TermOps.divide(multiplication, current, new IntLiteral(divisor));
        Coefficient l = lower();
        Coefficient newLower;
        if (l == null) {
            newLower = null;
        } else if (l.signum() <= 0) {
            newLower = (Coefficient) l.divMod(divisor)._1();
        } else {
            newLower = CoefficientConstants.MODULE$.zero();
        }
        Coefficient u = upper();
        Coefficient newUpper;
        if (u == null) {
            newUpper = null;
        } else if (u.signum() >= 0) {
            newUpper = (Coefficient) u.divMod(divisor)._1();
        } else {
            newUpper = CoefficientConstants.MODULE$.zero();
        }
        VisitorRes quotient = new VisitorRes(term, newLower, newUpper);
        return quotient;
    }

    // — Product — 

    @Override
    public String productPrefix() {
        String s = "VisitorRes";
        return s;
    }

    @Override
    public int productArity() {
        int x = 3;
        return x;
    }

    @Override
    public Object productElement(int n) {
        Object o;
        switch (n) {
            case 0 -> o = this.getTerm();
            case 1 -> o = this.lower();
            case 2 -> o = this.upper();
            default -> throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(n).toString());
        }
        return o;
    }

    @Override
    public Iterator<Object> productIterator() {
        Iterator<Object> x = ScalaRunTime$.MODULE$.typedProductIterator(this);
        return x;
    }

    @Override
    public boolean canEqual(Object other) {
        boolean z = other instanceof VisitorRes;
        return z;
    }

    @Override
    public int hashCode() {
        int x = ScalaRunTime$.MODULE$._hashCode(this);
        return x;
    }

    @Override
    public String toString() {
        String x = ScalaRunTime$.MODULE$._toString(this);
        return x;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (this != o) {
            boolean sameClass;
            if (o instanceof VisitorRes) {
                sameClass = true;
            } else {
                sameClass = false;
            }
              if (sameClass) {
                VisitorRes other = (VisitorRes) o;
                 {
                    Expression t1 = this.getTerm();
                    Expression t2 = other.getTerm();
                    if (t1 == null ? t2 == null : t1.equals(t2)) {
                        Coefficient e1 = this.lower();
                        Coefficient e2 = other.lower();
                        if (e1 == null ? e2 == null : e1.equals(e2)) {
                            Coefficient e3 = this.upper();
                            Coefficient e4 = other.upper();
                            if ((e3 == null ? e4 == null : e3.equals(e4)) && other.canEqual(this)) {
                                result = true;
                                return result;
                            }
                        }
                    }
                }
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }
}
