/*
 * Conjunction stores a kind code and a sequence of linear combinations and derives everything else
 * from them: the truth checks, sortedness and the key sets that the Rewritable interface asks for.
 * Subclasses add only constructors. Equality is by value and goes by runtime class, kind and
 * elements.
 */
package aggregate;

import expr.build.Tree;
import monomial.DegreeOrdering;
import scala.collection.GenSetLike;
import scala.collection.IndexedSeq;
import scala.collection.Iterator;
import scala.collection.Set;
import scala.collection.immutable.Set$;

/**
 * A conjunction of linear combinations that all stand in the relation kind() names: each t is
 * t = 0 (EQUATIONS), t ≠ 0 (DISEQUATIONS) or t ≥ 0 (INEQUALITIES). It is true when it holds no
 * combination, false when one of them is a constant for which the relation fails. Agg holds the
 * first two, market.match.OrderList the third.
 */
public abstract class Conjunction implements term.Rewritable {
    public static final int EQUATIONS = 0;
    public static final int DISEQUATIONS = 1;
    public static final int INEQUALITIES = 2;

    /**
     * kind is one of EQUATIONS, DISEQUATIONS or INEQUALITIES; holds treats any other value the
     * same way as INEQUALITIES.
     */
    private final int kind;
    private final IndexedSeq elements;

    protected Conjunction(int kind, IndexedSeq elements) {
        this.kind = kind;
        this.elements = elements;
    }

    public int kind() {
        return this.kind;
    }

    public IndexedSeq elements() {
        return this.elements;
    }

    // True when the constant c holds the relation of the kind: c = 0, c ≠ 0 or c ≥ 0.
    public static boolean holds(int kind, Tree c) {
        // Only the sign of the constant matters. For DISEQUATIONS, -3 holds and 0 fails; for
        // INEQUALITIES, 0 holds and -3 fails.
        int sign = c.constant().signum();
        return kind == EQUATIONS ? sign == 0 : kind == DISEQUATIONS ? sign != 0 : sign >= 0;
    }

    public boolean isSortedBy(DegreeOrdering ordering) {
        // Every combination must be sorted, so an empty conjunction counts as sorted under any
        // ordering.
        Iterator it = this.elements.iterator();
        while (it.hasNext()) {
            if (!((Tree) it.next()).isSortedBy(ordering)) {
                return false;
            }
        }
        return true;
    }

    public boolean isTrue() {
        // isTrue needs no elements and isFalse needs at least one, so the two are never both true
        // for the same conjunction.
        return this.elements.isEmpty();
    }

    public boolean isFalse() {
        Iterator it = this.elements.iterator();
        while (it.hasNext()) {
            Tree t = (Tree) it.next();
            // A combination that is not a constant never makes the conjunction false, whatever the
            // kind.
            if (t.isConstant() && !holds(this.kind, t)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Set leftKeys() {
        return this.keys(true);
    }

    @Override
    public Set rightKeys() {
        return this.keys(false);
    }

    // The union of constants() or of variables() over the combinations.
    private Set keys(boolean left) {
        // The result starts empty, so an empty conjunction has no left keys and no right keys.
        Set keys = Set$.MODULE$.empty();
        Iterator it = this.elements.iterator();
        while (it.hasNext()) {
            Tree t = (Tree) it.next();
            keys = union(keys, left ? t.constants() : t.variables());
        }
        return keys;
    }

    // a ∪ b, through GenSetLike: the set classes implement union under its erasure only.
    public static Set union(Set a, Set b) {
        return (Set) ((GenSetLike) a).union(b);
    }

    @Override
    public boolean equals(Object other) {
        // Comparing getClass keeps an Agg from equaling an object of another Conjunction subclass
        // that has the same kind and elements.
        return other != null && other.getClass() == this.getClass()
                && ((Conjunction) other).kind == this.kind && ((Conjunction) other).elements.equals(this.elements);
    }

    @Override
    public int hashCode() {
        // hashCode uses the same two fields that equals compares, so equal conjunctions hash
        // alike.
        return this.elements.hashCode() * 3 + this.kind;
    }
}
