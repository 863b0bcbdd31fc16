/*
 * Defines what every linear combination in normal form can do, reached only through arity() and
 * component(i), which each subclass supplies. Queries such as coefficients, gcd, comparisons,
 * equality, constants and variables walk the components by index. Every operation that builds a
 * new combination (scaling, offsetting, adding, restricting, reordering) produces pairs and hands
 * them to NodeFactory, which restores normal form. Because a Tree extends Degree, it can itself be
 * a term of another combination, and its constants() and variables() are the unions over its
 * terms.
 */
package expr.build;

import java.util.Arrays;

import scala.Function2;
import scala.Predef$;
import scala.Tuple2;
import scala.collection.GenSetLike;
import scala.collection.IndexedSeq;
import scala.collection.Iterator;
import scala.collection.immutable.Set;
import scala.runtime.BoxesRunTime;

import numbers.Coefficient;
import numbers.CoefficientConstants;

import monomial.Degree;
import monomial.DegreeOrdering;
import monomial.NoDegree;

/**
 * A linear combination c1·t1 + … + cn·tn + c0 in normal form under its ordering: the terms ranked
 * from the highest down, no term twice, no zero coefficient, and the constant c0 last, as the
 * term NoDegree, only when it is nonzero. Component i is the i-th (coefficient, term) pair. The
 * subclasses hold 0 terms (ConstLeaf), 1 (AddNode), 2 (MulNode) or more (NaryNode). A linear
 * combination is itself a term; NodeFactory flattens such nested ones.
 * The members below work for every shape through the components and NodeFactory; a subclass
 * overrides them where its shape allows a shorter way.
 */
public abstract class Tree extends Degree {
    /**
     * Fixes how the components are ranked; it is null for ConstLeaf and is passed on to the
     * combinations derived from this one.
     */
    private final DegreeOrdering ordering;

    protected Tree(DegreeOrdering ordering) {
        this.ordering = ordering;
    }

    public DegreeOrdering ordering() {
        return this.ordering;
    }

    // The number of components: the terms, and the constant when it is nonzero.
    public abstract int arity();

    /**
     * Returns the i-th (coefficient, term) pair for 0 ≤ i < arity(); what happens outside that
     * range depends on the subclass.
     */
    public abstract Tuple2 component(int i);

    // The constant c0.
    public abstract Coefficient constant();

    // The components as a sequence.
    public IndexedSeq components() {
        return this.computeComponents();
    }

    public IndexedSeq computeComponents() {
        // Builds a fresh array on every call, so components(), equals and hashCode each cost a
        // full pass over the arity.
        Object[] pairs = new Object[this.arity()];
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = this.component(i);
        }
        return Predef$.MODULE$.wrapRefArray(pairs);
    }

    public Iterator terms() {
        return this.components().iterator();
    }

    public Coefficient coeffAt(int i) {
        return (Coefficient) this.component(i)._1();
    }

    public Degree termAt(int i) {
        return (Degree) this.component(i)._2();
    }

    // The terms of the components.
    public Iterator degrees() {
        Object[] degrees = new Object[this.arity()];
        for (int i = 0; i < degrees.length; i++) {
            degrees[i] = this.termAt(i);
        }
        return Predef$.MODULE$.wrapRefArray(degrees).iterator();
    }

    // The coefficient of a term, zero when the term does not occur.
    public Coefficient coefficientOf(Degree d) {
        // A linear scan using equals; passing NoDegree finds the constant, and the result is zero
        // when the constant was left out.
        for (int i = 0; i < this.arity(); i++) {
            if (this.termAt(i).equals(d)) {
                return this.coeffAt(i);
            }
        }
        return CoefficientConstants.MODULE$.zero();
    }

    // The leading coefficient; for a constant, the constant.
    public Coefficient firstCoef() {
        // For the zero combination this depends on the subclass: ConstLeaf still answers
        // component(0) with its zero constant and NoDegree.
        return (Coefficient) this.component(0)._1();
    }

    // The leading term; for a constant, NoDegree.
    public Degree firstDegree() {
        return (Degree) this.component(0)._2();
    }

    // True for the zero combination.
    public boolean isZero() {
        return this.arity() == 0;
    }

    // True for a constant.
    public boolean isConstant() {
        // Holds for any ConstLeaf, zero or not, because its component 0 always has NoDegree as its
        // term.
        return NoDegree.MODULE$.equals(this.firstDegree());
    }

    // The number of components that are not the constant.
    private int termCount() {
        // The constant, when present, is always the last component, so the terms occupy indexes
        // 0..termCount()-1. For example, 2x + 3y + 5 has arity 3 and termCount 2.
        return this.constant().isZero() ? this.arity() : this.arity() - 1;
    }

    // The gcd of the coefficients of the terms other than the constant (zero for a constant).
    public Coefficient coefficientGcd() {
        // Folds gcd over the term coefficients starting from zero; with no terms the result stays
        // zero.
        Coefficient gcd = CoefficientConstants.MODULE$.zero();
        for (int i = 0; i < this.termCount(); i++) {
            gcd = gcd.gcd(this.coeffAt(i));
        }
        return gcd;
    }

    // True when coefficientGcd() does not divide the constant: the combination has no integer
    // zero.
    public boolean hasNoIntegerZero() {
        // For example, in 2x + 4y + 3 the gcd 2 does not divide 3, so 2x + 4y = −3 has no integer
        // solution.
        return !this.coefficientGcd().divides(this.constant());
    }

    // True when both have the same terms with the same coefficients, whatever the constants.
    public boolean sameAs(Tree other) {
        // Comparing only the first termCount() components leaves the constants out, which works
        // because the constant is always last.
        if (other.termCount() != this.termCount()) {
            return false;
        }
        for (int i = 0; i < this.termCount(); i++) {
            if (!this.component(i).equals(other.component(i))) {
                return false;
            }
        }
        return true;
    }

    // True when both have the same terms with opposite coefficients, whatever the constants.
    public boolean interactsWith(Tree other) {
        if (other.termCount() != this.termCount()) {
            return false;
        }
        for (int i = 0; i < this.termCount(); i++) {
            // For example, 2x − y and −2x + y interact, since 2 + (−2) and −1 + 1 are both zero.
            if (!this.termAt(i).equals(other.termAt(i)) || !this.coeffAt(i).plus(other.coeffAt(i)).isZero()) {
                return false;
            }
        }
        return true;
    }

    // The components for which the predicate holds of (coefficient, term).
    public Tree restrict(Function2 predicate) {
        // The array is sized for the worst case and trimmed to the n kept pairs before NodeFactory
        // rebuilds it. The constant component is tested too, so the predicate can drop it.
        Object[] kept = new Object[this.arity()];
        int n = 0;
        for (int i = 0; i < this.arity(); i++) {
            if (BoxesRunTime.unboxToBoolean(predicate.apply(this.coeffAt(i), this.termAt(i)))) {
                kept[n++] = this.component(i);
            }
        }
        return NodeFactory.MODULE$.fromNode(Predef$.MODULE$.wrapRefArray(Arrays.copyOf(kept, n)), this.ordering());
    }

    // this + offset
    public Tree offsetBy(Coefficient offset) {
        return this.scaleAndShift(CoefficientConstants.MODULE$.one(), offset);
    }

    // this + other
    public Tree plus(Tree other, DegreeOrdering order) {
        // The order argument, not this.ordering(), decides how the result is ranked.
        return NodeFactory.MODULE$.mergeTrees(CoefficientConstants.MODULE$.one(), this, CoefficientConstants.MODULE$.one(), other, order);
    }

    // this - other
    public Tree minus(Tree other, DegreeOrdering order) {
        return NodeFactory.MODULE$.mergeTrees(CoefficientConstants.MODULE$.one(), this, CoefficientConstants.MODULE$.minusOne(), other, order);
    }

    // -this
    public Tree mirror() {
        return this.scaled(CoefficientConstants.MODULE$.minusOne());
    }

    // factor·this
    public Tree scaled(Coefficient factor) {
        // A zero factor would make every coefficient zero, so the shared zero leaf is returned at
        // once instead of building pairs.
        if (factor.isZero()) {
            return NodeFactory.MODULE$.getZeroLeaf();
        }
        Object[] pairs = new Object[this.arity()];
        for (int i = 0; i < pairs.length; i++) {
            // The constant component is scaled along with the terms, since it is just another pair
            // whose term is NoDegree.
            pairs[i] = new Tuple2(this.coeffAt(i).times(factor), this.termAt(i));
        }
        return NodeFactory.MODULE$.fromNode(Predef$.MODULE$.wrapRefArray(pairs), this.ordering());
    }

    // factor·this + offset
    public Tree scaleAndShift(Coefficient factor, Coefficient offset) {
        // Adds offset times the one leaf, so the offset lands in the constant. For example, factor
        // 2 and offset 1 applied to x + 3 give 2x + 7.
        return NodeFactory.MODULE$.mergeTrees(factor, this, offset, NodeFactory.MODULE$.getOneLeaf(), this.ordering());
    }

    // this divided by a divisor of every coefficient
    public Tree divide(Coefficient divisor) {
        Object[] pairs = new Object[this.arity()];
        for (int i = 0; i < pairs.length; i++) {
            // The constant is divided too, so the divisor must divide it as well; canonical()
            // meets this by moving the constant out before dividing.
            pairs[i] = new Tuple2(this.coeffAt(i).divide(divisor), this.termAt(i));
        }
        return NodeFactory.MODULE$.fromNode(Predef$.MODULE$.wrapRefArray(pairs), this.ordering());
    }

    // The same combination in normal form under another ordering.
    public Object reorder(DegreeOrdering newOrdering) {
        // The combination is rebuilt from its components through NodeFactory.fromSeq, so the
        // result is sorted again under the new ordering.
        return NodeFactory.MODULE$.fromSeq(this.terms(), newOrdering);
    }

    // True when the components are in normal form under the ordering.
    public boolean isSortedBy(DegreeOrdering order) {
        for (int i = 0; i < this.arity(); i++) {
            // Fails on a zero coefficient or when a component does not rank strictly below the one
            // before it, which also rules out a repeated term. The constant's NoDegree must
            // therefore rank below every term.
            if (this.coeffAt(i).isZero() || i > 0 && order.compare(this.termAt(i - 1), this.termAt(i)) <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks normal form under this combination's own ordering.
     */
    public boolean invariantHolds() {
        return this.isSortedBy(this.ordering());
    }

    @Override
    public Set constants() {
        return this.collect(true);
    }

    @Override
    public Set variables() {
        return this.collect(false);
    }

    // The union of constants() or of variables() over the terms.
    private Set collect(boolean ofConstants) {
        Set found = NoDegree.MODULE$.constants();
        for (int i = 0; i < this.arity(); i++) {
            // Each term adds its own constants() or variables(), so nested combinations are
            // searched recursively.
            found = (Set) ((GenSetLike) found).union(ofConstants ? this.termAt(i).constants() : this.termAt(i).variables());
        }
        return found;
    }

    public Iterator constantIterator() {
        return this.constants().iterator();
    }

    public Iterator variableIterator() {
        return this.variables().iterator();
    }

    @Override
    public boolean equals(Object other) {
        // Requires the same runtime class and equal component sequences; the ordering is not
        // compared.
        return other != null && other.getClass() == this.getClass() && this.components().equals(((Tree) other).components());
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both are derived from components().
        return this.components().hashCode();
    }

    // True when the gcd of the coefficients of the terms is 1.
    public boolean isPrimitive() {
        return this.coefficientGcd().isOne();
    }

    // True when the leading coefficient is positive.
    public boolean isPrimary() {
        return this.firstCoef().signum() > 0;
    }

    // For the same terms with the same coefficients (sameAs), this constant less the other's.
    public scala.Option compareLead(Tree other) {
        // For example, 2x + 5 against 2x + 1 gives Some(4), while 2x + 5 against 3x gives None.
        return this.sameAs(other) ? new scala.Some(this.constant().minus(other.constant())) : scala.None$.MODULE$;
    }

    // The inequality this ≥ 0 at its tightest over the integers: divided by the gcd of the
    // coefficients of the terms, the constant rounded down. For example 2x + 3 ≥ 0 gives x + 1 ≥ 0.
    public Tree canonical() {
        Coefficient gcd = this.coefficientGcd();
        // With a gcd of 1 the bound is already tightest, so the same instance is returned.
        if (gcd.isOne()) {
            return this;
        }
        // The constant is moved out before dividing because it need not be a multiple of the gcd,
        // and its divMod quotient is added back. For example, 2x − 3 becomes 2x, then x, then x −
        // 2, taking −3 over 2 rounded down as −2.
        return this.offsetBy(this.constant().negate()).divide(gcd).offsetBy(this.constant().divMod(gcd)._1());
    }

    // Whether every component passes a test.
    public boolean forAllTerms(scala.Function1 test) {
        // The test receives each (coefficient, term) pair, the constant pair included.
        return this.terms().forall(test);
    }
}
