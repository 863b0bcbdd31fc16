/*
 * Singleton that narrows a constraint state to the facts free of one constant: each fact Tree is
 * kept only if its constants set lacks that constant, and the kept facts go into a new state in
 * their original order.
 */
package m;

import expr.build.Tree;
import monomial.DegreeOrdering;
import o.ConstraintState;
import scala.collection.Iterator;
import scala.collection.mutable.ArrayBuffer;

/**
 * The elimination of a named constant from a constraint state: eliminate(k, s, ordering) forgets
 * every fact of s that mentions k; what is left still follows from s.
 */
public final class Elimination {
    public static final Elimination MODULE$ = new Elimination();

    private Elimination() {
    }

    public ConstraintState eliminate(Constant constant, ConstraintState s, DegreeOrdering ordering) {
        ArrayBuffer kept = new ArrayBuffer();
        Iterator it = s.facts().iterator();
        while (it.hasNext()) {
            Tree fact = (Tree) it.next();
            // Eliminating k from the facts x + k and x keeps only x.
            if (!fact.constants().contains(constant)) {
                kept.$plus$eq(fact);
            }
        }
        return new ConstraintState(kept);
    }
}
