package m;

import expr.build.Tree;
import monomial.DegreeOrdering;
import o.H_2;
import scala.collection.Iterator;
import scala.collection.mutable.ArrayBuffer;

/**
 * Helpers on constraint states: a(k, s, ordering) eliminates the named constant k from s by
 * forgetting every fact that mentions it; what is left still follows from s.
 */
public final class w_2 {
    public static final w_2 MODULE$ = new w_2();

    private w_2() {
    }

    public H_2 a(Constant constant, H_2 s, DegreeOrdering ordering) {
        ArrayBuffer kept = new ArrayBuffer();
        Iterator it = s.facts().iterator();
        while (it.hasNext()) {
            Tree fact = (Tree) it.next();
            if (!fact.leftType().contains(constant)) {
                kept.$plus$eq(fact);
            }
        }
        return new H_2(kept);
    }
}
