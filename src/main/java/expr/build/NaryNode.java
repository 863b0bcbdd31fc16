/*
 * Stores the components of a combination of three or more terms in one array. component and arity
 * read the array directly, and the constant is recovered from its last pair.
 */
package expr.build;

import scala.Tuple2;

import numbers.Coefficient;
import numbers.CoefficientConstants;

import monomial.DegreeOrdering;
import monomial.NoDegree;

/**
 * The linear combination of three or more terms, held as its components: the (coefficient, term)
 * pairs, and last the (constant, NoDegree) pair when the constant is nonzero.
 */
public final class NaryNode extends Tree {
    /**
     * The array is kept as given, without a copy, so its order must already be normal form; Tree's
     * comparisons, equals and hashCode read it index by index.
     */
    private final Tuple2[] pairs;

    public NaryNode(Tuple2[] pairs, DegreeOrdering ordering) {
        super(ordering);
        this.pairs = pairs;
    }

    @Override
    public Coefficient constant() {
        // A last pair with NoDegree as its term is the constant; otherwise the constant was zero
        // and left out. An empty array would throw here.
        Tuple2 last = this.pairs[this.pairs.length - 1];
        return NoDegree.MODULE$.equals(last._2()) ? (Coefficient) last._1() : CoefficientConstants.MODULE$.zero();
    }

    @Override
    public int arity() {
        return this.pairs.length;
    }

    @Override
    public Tuple2 component(int i) {
        return this.pairs[i];
    }
}
