package app.visitor;

import encode.ConjunctionPattern;
import encode.DisjunctionPattern;
import encode.Formula;
import encode.GeqPattern;
import encode.IntLiteral;
import encode.NotFormula;
import encode.Variable;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import scala.MatchError;
import scala.None$;
import scala.Option;
import scala.Product;
import scala.Product$class;
import scala.Serializable;
import scala.Some;
import scala.Tuple2;
import scala.collection.Iterator;
import scala.collection.immutable.List;
import scala.collection.immutable.List$;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;
import scala.runtime.ObjectRef;
import scala.runtime.ScalaRunTime$;
import scala.runtime.Statics;

/**
 * Argument passed down while visiting an expression: an optional
 * expression, the list of per-variable bound pairs and a flag.
 */
public class VisitorArg implements Product, Serializable {

    /**
     * Optional Coefficient. assume and tighten replace or reduce it; normalize drops it.
     */
    private final Option expr;
    /**
     * Holds one Tuple2 of (Option lower, Option upper) per variable. Variable.index() selects the
     * entry, and List.apply throws IndexOutOfBoundsException past the end.
     */
    private final List state;
    /**
     * Set only by applyTransform. Every other builder clears it.
     */
    private final boolean negative;

    
    public VisitorArg (Option expr, List state, boolean negative) {
        this.expr = expr;
        this.state = state;
        this.negative = negative;
        // Runs the Product trait initializer after the fields are set.
        Product$class.$init$(this);
    }

    public Option getExpr() {
        return expr;
    }
    public List getState() {
        return state;
    }
    public boolean isNegated() {
        return negative;
    }

    // ── Builder helpers ───────────────────────────────────────────────────────

    /** Uses e as the expression and clears the flag, unless the current expression divides e. */
    public VisitorArg assume(Coefficient e) {
        VisitorArg w;
        // When the current expression divides e, the expression is kept and only the flag is
        // cleared. A missing expression always takes e.
        if (getExpr() instanceof Some && ((Coefficient) ((Some) getExpr()).x()).divides(e)) {
            w = clearNegation();
        } else {
            w = this.copyWith(new Some(e), currentState(), false);
        }
        return w;
    }

    /** Divides the expression by its gcd with e when that exceeds one; clears the flag. */
    public VisitorArg tighten(Coefficient e) {
        VisitorArg w;
        if (getExpr() instanceof Some) {
            // Example: expression 12 and e 8 give gcd 4, so the expression becomes 3. A gcd of one
            // leaves the expression unchanged.
            Coefficient e1 = ((Coefficient) ((Some) getExpr()).x()).gcd(e);
              if (e1.greaterThan(CoefficientConstants.MODULE$.one())) {
                w = this.copyWith(new Some(((Coefficient) ((Some) getExpr()).x()).div(e1)), currentState(), false);
            } else {
                w = clearNegation();
            }
        } else {
            w = clearNegation();
        }
        return w;
    }

    /** Drop expr; clear negated. */
    public VisitorArg normalize() {
        VisitorArg w ;
        // Returns the same instance when there is nothing to drop, so no copy is made.
        if (!getExpr().isDefined() && !isNegated()) {
            w = this;
        } else {
            w = copyWith(None$.MODULE$, currentState(), false);
        }
        return w;
    }

    /** Keeps the expression, prepends an empty bound pair to the state and sets the flag. */
    public VisitorArg applyTransform() {
        // The new empty pair goes to the head, so every earlier entry moves up one index. Entry 0
        // is always the newest.
        Tuple2 e = new Tuple2(None$.MODULE$, None$.MODULE$);
        List m = this.getState().$colon$colon(e);
        VisitorArg w = copyWith(currentExpr(), m, true);
        return w;
    }

    /** Clear the negated flag. */
      public VisitorArg clearNegation() {
        // Returns this when the flag is already clear.
        return this.isNegated() ? this.copyWith(currentExpr(), currentState(), false) : this;
    }

    /**
         * Narrows the state using the bounds a formula implies and clears the flag. */
    public VisitorArg withTerm(Formula term) {
        // The list is immutable, so the recursive helper stores each updated list back into this
        // shared reference.
        ObjectRef<List> state = ObjectRef.create(getState());
        propagateAssignment(term, false, (state));
        List m = state.elem;
        VisitorArg w = copyWith(currentExpr(), (List) m, false);
        return w;
    }

    /**
     * Always allocates a new instance, even when every field is unchanged.
     */
    public VisitorArg copyWith(Option expr, List state, boolean negated) {
        return new VisitorArg(expr, state, negated);
    }

    public Option currentExpr() {
        return this.getExpr();
    }
    public List currentState() {
        return this.getState();
    }


    // — Product — 

    @Override
    public String productPrefix() {
         return "VisitorArg";
    }

    @Override
    public int productArity() {
        return 3;
    }

    @Override
    public Object productElement(int n) {
        Object s;
        switch (n) {
            case 0 -> s = this.getExpr();
            case 1 -> s = this.getState();
            case 2 -> s = BoxesRunTime.boxToBoolean(this.isNegated());
            // Any index outside 0 to 2 throws.
            default -> throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(n).toString());
        }
        return s;
    }

    @Override
    public Iterator<Object> productIterator() {
        Iterator<Object> iterator = ScalaRunTime$.MODULE$.typedProductIterator(this);
        return iterator;
    }

    @Override
    public boolean canEqual(Object other) {
        boolean z = other instanceof VisitorArg;
        return z;
    }

    @Override
    public int hashCode() {
        // Mixes the three fields in the same order equals compares them. The flag contributes one
        // of two fixed values.
        int i = Statics.mix(-889275714, Statics.anyHash(this.getExpr()));
        i = Statics.mix(i, Statics.anyHash(this.getState()));
        i = Statics.mix(i, this.isNegated() ? 1231 : 1237);
        i = Statics.finalizeHash(i, 3);
        return i;
    }

    @Override
    public String toString() {
        String s = ScalaRunTime$.MODULE$._toString(this);
        return s;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (this != o) {
            boolean sameClass;
            if (o instanceof VisitorArg) {
                sameClass = true;
            } else {
                sameClass = false;
            }
              if (sameClass) {
                VisitorArg other = (VisitorArg) o;
                 {
                    Option e1 = this.getExpr();
                    Option e2 = other.getExpr();
                    if (e1 == null ? e2 == null : e1.equals(e2)) {
                        List s1 = this.getState();
                        List s2 = other.getState();
                        // canEqual is checked last, with the roles reversed, so a subclass that
                        // narrows it can refuse equality symmetrically.
                        if ((s1 == null ? s2 == null : s1.equals(s2)) && this.isNegated() == other.isNegated() && other.canEqual(this)) {
                            result = true;
                            return result;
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

    /** Walks conjunctions (disjunctions under negation) and records bounds from variable/literal comparisons. */
    private void propagateAssignment (Formula term, boolean negated, ObjectRef<List> s) {
        // Loops instead of recursing on the right-hand side. Each NotFormula toggles negation. By
        // De Morgan, a negated disjunction is split like a plain conjunction: the left side is
        // handled recursively and the loop continues on the right.
        boolean z = true;
        while (z) {
            if (term instanceof NotFormula) {
                Formula sub = ((NotFormula) term).subformula();
                negated = !negated;
                term = sub;
                z = true;
            } else {
                Option conj = ConjunctionPattern.MODULE$.unapply(term);
                if (!conj.isEmpty() && !negated) {
                    propagateAssignment((Formula) ((Tuple2) conj.get())._1(), negated, s);
                    term = (Formula) ((Tuple2) conj.get())._2();
                    z = true;
                } else {
                    Option disj = DisjunctionPattern.MODULE$.unapply(term);
                    if (!disj.isEmpty() && negated) {
                        propagateAssignment((Formula) ((Tuple2) disj.get())._1(), negated, s);
                        term = (Formula) ((Tuple2) disj.get())._2();
                        z = true;
                    } else {
                        Option geq = GeqPattern.MODULE$.unapply(term);
                        BoxedUnit done;
                        find: {
                              // For variable >= literal outside negation, the lower bound rises to
                              // the larger of the old bound and the literal. Example: lower 3 with
                              // x >= 5 gives 5, and a missing lower gives 5.
                              if (!geq.isEmpty() && ((Tuple2) geq.get())._1() instanceof Variable) {
                                Variable variable = (Variable) ((Tuple2) geq.get())._1();
                                if (((Tuple2) geq.get())._2() instanceof IntLiteral) {
                                    IntLiteral literal = (IntLiteral) ((Tuple2) geq.get())._2();
                                     if (!negated) {
                                        Tuple2 bounds = (Tuple2) ((List) s.elem).apply(variable.index());
                                        if (bounds != null) {
                                            Tuple2 pair = new Tuple2(bounds._1(), bounds._2());
                                            Option lower = (Option) pair._1();
                                            Option upper = (Option) pair._2();
                                            
                                            s.elem = (List) ((List) s.elem).updated(variable.index(), new Tuple2(new Some(((Coefficient) (!lower.isEmpty() ? lower.get() : literal.value())).max(literal.value())), upper), List$.MODULE$.canBuildFrom());
                                            done = BoxedUnit.UNIT;
                                            break find;
                                        }
                                        // Reached only when the stored entry is null.
                                        throw new MatchError((Object) bounds);
                                    }
                                }
                            }

                            // Checks the mirrored shape literal >= variable. Example: upper 10
                            // with 7 >= x gives 7.
                            Option reversed = GeqPattern.MODULE$.unapply(term);
                            BoxedUnit reversedDone;
                            find2: {
                                if (!reversed.isEmpty() && ((Tuple2) reversed.get())._1() instanceof IntLiteral) {
                                    IntLiteral literal = (IntLiteral) ((Tuple2) reversed.get())._1();
                                    if (((Tuple2) reversed.get())._2() instanceof Variable) {
                                        Variable variable = (Variable) ((Tuple2) reversed.get())._2();
                                        if (!negated) {
                                            Tuple2 bounds = (Tuple2) ((List) s.elem).apply(variable.index());
                                            if (bounds != null) {
                                                Tuple2 pair = new Tuple2(bounds._1(), bounds._2());
                                                Option lower = (Option) pair._1();
                                                Option upper = (Option) pair._2();
                                                s.elem = (List) ((List) s.elem).updated(variable.index(), new Tuple2(lower, new Some(((Coefficient) (!upper.isEmpty() ? upper.get() : literal.value())).min(literal.value()))), List$.MODULE$.canBuildFrom());
                                                BoxedUnit updated = BoxedUnit.UNIT;
                                                reversedDone = updated;
                                                break find2;
                                            }
                                            throw new MatchError((Object) bounds);
                                          } else {
                                            BoxedUnit skipped = BoxedUnit.UNIT;
                                            reversedDone =  skipped;
                                            break find2;
                                        }
                                    }
                                }
                                // Any other formula shape leaves the state unchanged.
                                BoxedUnit unmatched = BoxedUnit.UNIT;
                                reversedDone = unmatched;
                            }
                            done = reversedDone;
                        }
                        BoxedUnit outcome = done;
                        return ;
                    }
                }
            }
        }
    }
}
