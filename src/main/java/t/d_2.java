package t;

import expr.build.Tree;
import monomial.DegreeOrdering;
import m.Constant;

/**
 * Builds substitutions: a(k, value, ordering) puts value in place of the named constant k.
 */
public final class d_2 {
    public static final d_2 MODULE$ = new d_2();

    private d_2() {
    }

    public c_2 a(Constant constant, Tree value, DegreeOrdering ordering) {
        return new c_2(constant, value, ordering);
    }
}
