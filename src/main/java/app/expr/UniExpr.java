/*
 * UniExpr is an atom: a predicate with its ordered arguments, which arg reads back by position.
 * getConstants merges the constants of all arguments. equals and hashCode go by predicate and
 * argument sequence, so equal atoms behave alike as keys in sets and maps.
 */
package app.expr;

import app.types.Signature;
import expr.build.Tree;
import scala.collection.GenSetLike;
import scala.collection.IndexedSeq;
import scala.collection.Iterator;
import scala.collection.immutable.Set;

/**
 * An atom among the facts: a predicate applied to linear combinations, such as the cast atom
 * cast(lo, hi, x, r) of app.visitor.Support.castType(). Two atoms are equal when they have the same
 * predicate and equal arguments.
 */
public final class UniExpr extends inference.Formula {
    private final Signature type;
    private final IndexedSeq args;

    public UniExpr(Signature type, IndexedSeq args) {
        this.type = type;
        this.args = args;
    }

    public Signature type() {
        return this.type;
    }

    public IndexedSeq args() {
        return this.args;
    }

    /**
     * arg casts the i-th argument to Tree; an index outside 0 to size-1 fails in apply.
     */
    public Tree arg(int i) {
        return (Tree) this.args.apply(i);
    }

    @Override
    public Set getConstants() {
        // The result starts from the constants set of monomial.NoDegree and adds each argument's
        // constants; with no arguments, that starting set is the result.
        Set constants = monomial.NoDegree.MODULE$.constants();
        Iterator it = this.args.iterator();
        while (it.hasNext()) {
            // The cast through GenSetLike reaches union for Scala sets, as in Conjunction.union.
            constants = (Set) ((GenSetLike) constants).union(((Tree) it.next()).constants());
        }
        return constants;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof rules out null, and argument order matters because IndexedSeq equality is
        // positional.
        return other instanceof UniExpr && ((UniExpr) other).type.equals(this.type) && ((UniExpr) other).args.equals(this.args);
    }

    @Override
    public int hashCode() {
        // hashCode mixes the same two parts that equals compares, so equal atoms have equal
        // hashes.
        return 31 * this.type.hashCode() + this.args.hashCode();
    }

    @Override
    public String toString() {
        // With a predicate that prints as p and arguments x and y, this gives p(x, y).
        return this.args.mkString(this.type + "(", ", ", ")");
    }
}
