/*
 * Immutable Product holding the context handed down during a visit: an optional modulus, a list of
 * (lower, upper) Option pairs indexed by Variable.index, and a binder flag. Every builder returns
 * either this, when nothing changes, or a new instance made through copyWith, so an instance is
 * never altered after construction. enterBinder pushes a fresh empty pair onto the head of the
 * list, so the newest pair sits at index 0. assume walks a formula with propagateAssignment,
 * threading the list through an ObjectRef so that recursive calls see earlier updates. equals and
 * hashCode compare all three fields.
 */
package app.visitor;

import encode.ConjunctionPattern;
import encode.DisjunctionPattern;
import encode.Formula;
import encode.GeqPattern;
import encode.IntLiteral;
import encode.Negation;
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
 * modulus, the list of per-variable bound pairs and a flag.
 */
public class VisitorArg implements Product, Serializable {

    /**
     * Optional Coefficient: the parent needs the value only modulo it. withModulus and tighten
     * replace or reduce it; normalize drops it.
     */
    private final Option modulus;
    /**
     * Pairs of Option Coefficient bounds, read and replaced by position through Variable.index in
     * propagateAssignment.
     */
    private final List state;
    /**
     * True for the body of a binder: set only by enterBinder. Every other builder clears it.
     */
    private final boolean underBinder;

    
    public VisitorArg (Option modulus, List state, boolean underBinder) {
        this.modulus = modulus;
        this.state = state;
        this.underBinder = underBinder;
        // Runs the Product trait initializer after the three fields are set.
        Product$class.$init$(this);
    }

    public Option getModulus() {
        return modulus;
    }
    public List getState() {
        return state;
    }
    public boolean isUnderBinder() {
        return underBinder;
    }

    // ── Builder helpers ───────────────────────────────────────────────────────

    /** Uses e as the modulus and clears the flag, unless the current modulus divides e. */
    public VisitorArg withModulus(Coefficient e) {
        VisitorArg w;
        // When the current modulus divides e, the modulus is kept and only the flag is
        // cleared. A missing modulus always takes e.
        if (getModulus() instanceof Some && ((Coefficient) ((Some) getModulus()).x()).divides(e)) {
            w = clearUnderBinder();
        } else {
            // Example: modulus 5 with e 12 gives modulus 12, while modulus 4 takes the branch
            // above and stays 4 because 4 divides 12.
            w = this.copyWith(new Some(e), getState(), false);
        }
        return w;
    }

    /** Divides the modulus by its gcd with e when that exceeds one; clears the flag. */
    public VisitorArg tighten(Coefficient e) {
        VisitorArg w;
        if (getModulus() instanceof Some) {
            // Example: modulus 12 and e 8 give gcd 4, so the modulus becomes 3. A gcd of one
            // leaves the modulus unchanged.
            Coefficient e1 = ((Coefficient) ((Some) getModulus()).x()).gcd(e);
              if (e1.greaterThan(CoefficientConstants.MODULE$.one())) {
                w = this.copyWith(new Some(((Coefficient) ((Some) getModulus()).x()).div(e1)), getState(), false);
            } else {
                w = clearUnderBinder();
            }
        } else {
            // Without a modulus there is nothing to reduce, so only the flag is cleared.
            w = clearUnderBinder();
        }
        return w;
    }

    /** Drop the modulus; clear the flag. */
    public VisitorArg normalize() {
        VisitorArg w ;
        // Returns the same instance when there is neither a modulus nor a set flag, and otherwise
        // a copy that keeps the state list.
        if (!getModulus().isDefined() && !isUnderBinder()) {
            w = this;
        } else {
            w = copyWith(None$.MODULE$, getState(), false);
        }
        return w;
    }

    /** Keeps the modulus, prepends an empty bound pair to the state and sets the flag. */
    public VisitorArg enterBinder() {
        Tuple2 e = new Tuple2(None$.MODULE$, None$.MODULE$);
        // $colon$colon is Scala's prepend, so the new pair becomes index 0 and every existing pair
        // moves up by one index.
        List m = this.getState().$colon$colon(e);
        VisitorArg w = copyWith(getModulus(), m, true);
        return w;
    }

    /** Clear the flag. */
      public VisitorArg clearUnderBinder() {
        // Callers may get the same instance back when the flag is already clear.
        return this.isUnderBinder() ? this.copyWith(getModulus(), getState(), false) : this;
    }

    /**
         * Narrows the state using the bounds a formula implies and clears the flag. */
    public VisitorArg assume(Formula term) {
        // The ObjectRef lets propagateAssignment and its recursive calls replace the list, and the
        // final list is read back afterwards.
        ObjectRef<List> state = ObjectRef.create(getState());
        propagateAssignment(term, false, (state));
        List m = state.elem;
        // The modulus is kept unchanged.
        VisitorArg w = copyWith(getModulus(), (List) m, false);
        return w;
    }

    /**
     * Every builder goes through this method, so adding a field means updating it and every
     * caller.
     */
    public VisitorArg copyWith(Option modulus, List state, boolean underBinder) {
        return new VisitorArg(modulus, state, underBinder);
    }



    // — Product — 

    @Override
    public String productPrefix() {
         return "VisitorArg";
    }

    @Override
    public int productArity() {
        // Matches the three indices handled in productElement.
        return 3;
    }

    @Override
    public Object productElement(int n) {
        Object s;
        switch (n) {
            case 0 -> s = this.getModulus();
            case 1 -> s = this.getState();
            case 2 -> s = BoxesRunTime.boxToBoolean(this.isUnderBinder());
            // Any index outside 0 to 2 raises IndexOutOfBoundsException with the index as its
            // message.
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
        // Mixes each field's hash into the Scala runtime's fixed seed, the flag contributes 1231
        // or 1237 as Boolean.hashCode does, and finalizeHash folds in the arity 3.
        int i = Statics.mix(-889275714, Statics.anyHash(this.getModulus()));
        i = Statics.mix(i, Statics.anyHash(this.getState()));
        i = Statics.mix(i, this.isUnderBinder() ? 1231 : 1237);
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
                    Option e1 = this.getModulus();
                    Option e2 = other.getModulus();
                    if (e1 == null ? e2 == null : e1.equals(e2)) {
                        List s1 = this.getState();
                        List s2 = other.getState();
                        // All three fields must be equal, and canEqual is checked last, on the
                        // other object.
                        if ((s1 == null ? s2 == null : s1.equals(s2)) && this.isUnderBinder() == other.isUnderBinder() && other.canEqual(this)) {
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
        // Loops instead of recursing on the right-hand side. Each Negation toggles negation. By
        // De Morgan, a negated disjunction is split like a plain conjunction: the left side is
        // handled recursively and the loop continues on the right.
        boolean z = true;
        while (z) {
            if (term instanceof Negation) {
                Formula sub = ((Negation) term).subformula();
                negated = !negated;
                term = sub;
                z = true;
            } else {
                Option conj = ConjunctionPattern.MODULE$.unapply(term);
                // A conjunction is split only when not negated; under negation it falls through to
                // the disjunction test.
                if (!conj.isEmpty() && !negated) {
                    propagateAssignment((Formula) ((Tuple2) conj.get())._1(), negated, s);
                    term = (Formula) ((Tuple2) conj.get())._2();
                    z = true;
                } else {
                    Option disj = DisjunctionPattern.MODULE$.unapply(term);
                    // A disjunction is split only under negation, where it acts as a conjunction
                    // of negated parts.
                    if (!disj.isEmpty() && negated) {
                        propagateAssignment((Formula) ((Tuple2) disj.get())._1(), negated, s);
                        term = (Formula) ((Tuple2) disj.get())._2();
                        z = true;
                    } else {
                        Option geq = GeqPattern.MODULE$.unapply(term);
                        BoxedUnit done;
                        find: {
                              // For variable >= literal without negation, the lower bound becomes
                              // the larger of the old bound and the literal. Example: lower 3 with
                              // x >= 5 gives 5, and an empty lower bound with x >= 5 also gives 5.
                              if (!geq.isEmpty() && ((Tuple2) geq.get())._1() instanceof Variable) {
                                Variable variable = (Variable) ((Tuple2) geq.get())._1();
                                if (((Tuple2) geq.get())._2() instanceof IntLiteral) {
                                    IntLiteral literal = (IntLiteral) ((Tuple2) geq.get())._2();
                                     if (!negated) {
                                        // List.apply throws IndexOutOfBoundsException when the
                                        // variable index is beyond the list length.
                                        Tuple2 bounds = (Tuple2) ((List) s.elem).apply(variable.index());
                                        if (bounds != null) {
                                            Tuple2 pair = new Tuple2(bounds._1(), bounds._2());
                                            Option lower = (Option) pair._1();
                                            Option upper = (Option) pair._2();
                                            
                                            // updated replaces only the pair at that index, and
                                            // the upper bound is carried over unchanged.
                                            s.elem = (List) ((List) s.elem).updated(variable.index(), new Tuple2(new Some(((Coefficient) (!lower.isEmpty() ? lower.get() : literal.value())).max(literal.value())), upper), List$.MODULE$.canBuildFrom());
                                            done = BoxedUnit.UNIT;
                                            break find;
                                        }
                                        throw new MatchError((Object) bounds);
                                    }
                                }
                            }

                            // This is reached when the first shape does not match or is negated,
                            // and the same GeqPattern result is tested with its sides swapped.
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
                                                // For literal >= variable, the upper bound becomes
                                                // the smaller value. Example: upper 10 with 7 >= x
                                                // gives 7, and an empty upper bound also gives 7.
                                                s.elem = (List) ((List) s.elem).updated(variable.index(), new Tuple2(lower, new Some(((Coefficient) (!upper.isEmpty() ? upper.get() : literal.value())).min(literal.value()))), List$.MODULE$.canBuildFrom());
                                                BoxedUnit updated = BoxedUnit.UNIT;
                                                reversedDone = updated;
                                                break find2;
                                            }
                                            throw new MatchError((Object) bounds);
                                          } else {
                                            // A negated literal >= variable records nothing.
                                            BoxedUnit skipped = BoxedUnit.UNIT;
                                            reversedDone =  skipped;
                                            break find2;
                                        }
                                    }
                                }
                                // Any other leaf formula, including a negated variable >= literal,
                                // leaves the state unchanged.
                                BoxedUnit unmatched = BoxedUnit.UNIT;
                                reversedDone = unmatched;
                            }
                            done = reversedDone;
                        }
                        BoxedUnit outcome = done;
                        // A leaf ends the whole call, and only the negation and splitting branches
                        // keep the loop going.
                        return ;
                    }
                }
            }
        }
    }
}
