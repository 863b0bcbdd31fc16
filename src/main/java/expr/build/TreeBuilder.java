package expr.build;

import scala.Tuple2;
import scala.collection.Iterable;
import scala.collection.mutable.ArrayBuffer;

import numbers.Coefficient;

import monomial.Degree;
import monomial.DegreeOrdering;

/**
 * Collects (coefficient, term) pairs, where a term may be a whole linear combination, and after
 * finish() gives their sum in normal form.
 */
public final class TreeBuilder {
    private final DegreeOrdering ordering;
    private final ArrayBuffer<Object> pairs = new ArrayBuffer<Object>();
    private Tree result;

    public TreeBuilder(DegreeOrdering ordering) {
        this.ordering = ordering;
    }

    public void add(Coefficient coef, Degree term) {
        this.pairs.$plus$eq(new Tuple2(coef, term));
    }

    public void add(Coefficient coef, Degree term, Coefficient coef2, Degree term2) {
        this.add(coef, term);
        this.add(coef2, term2);
    }

    // Adds each (coefficient, term) pair of the collection.
    public void addAll(Iterable pairs) {
        this.pairs.$plus$plus$eq(pairs);
    }

    public void finish() {
        this.result = NodeFactory.MODULE$.fromSeq(this.pairs.iterator(), this.ordering);
    }

    public Tree result() {
        return this.result;
    }
}
