/*
 * Accumulates (coefficient, term) pairs in a growable buffer and normalises them through
 * NodeFactory.fromSeq only when a result is asked for, so adding stays cheap and repeated terms or
 * nested combinations are resolved at the end. finish() freezes a result, and pairs added after it
 * no longer change result(). A second view, rest(), lets a caller walk the sum from its highest
 * term down with peek() and dropFirst() without altering the stored pairs.
 */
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
    /**
     * Holds the pairs exactly as added, which may be repeated, zero or unsorted.
     */
    private final ArrayBuffer<Object> pairs = new ArrayBuffer<Object>();
    /**
     * Null until finish() sets it; later calls to add do not update it.
     */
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

    // The sum after finish(); before it, the sum of the pairs added so far.
    public Tree result() {
        // Before finish(), every call normalises the whole buffer again.
        return this.result != null ? this.result : NodeFactory.MODULE$.fromSeq(this.pairs.iterator(), this.ordering);
    }

    // The terms that dropFirst() took out of rest(), each with its coefficient negated.
    private final ArrayBuffer<Object> taken = new ArrayBuffer<Object>();

    // The sum of the pairs less the terms taken out, in normal form.
    private Tree rest() {
        // The negated copies in taken cancel the dropped terms in the sum, so every call rebuilds
        // from pairs plus taken at full cost.
        ArrayBuffer<Object> all = new ArrayBuffer<Object>();
        all.$plus$plus$eq(this.pairs);
        all.$plus$plus$eq(this.taken);
        return NodeFactory.MODULE$.fromSeq(all.iterator(), this.ordering);
    }

    public boolean nonEmpty() {
        // Becomes false once every term and the constant have been taken.
        return !this.rest().isZero();
    }

    // The highest (coefficient, term) pair of rest().
    public Tuple2 peek() {
        // Call only when nonEmpty(); once all terms are taken, the pair returned is the constant,
        // with NoDegree as its term.
        return this.rest().component(0);
    }

    // Takes the highest term out of rest(); the sum of the pairs stays as it is.
    public void dropFirst() {
        Tuple2 first = this.peek();
        // Adding the negated pair cancels it in rest(). For example, with 3x + 2y, peek() gives
        // (3, x), and after dropFirst() rest() is 2y.
        this.taken.$plus$eq(new Tuple2(((Coefficient) first._1()).negate(), first._2()));
    }
}
