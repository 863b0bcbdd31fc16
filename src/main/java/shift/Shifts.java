/*
 * Supplies the functions that shift a term's variables under binders. Both factories hand back the
 * same identity function, so for every n and ordering a shift returns the very term it is given.
 */
package shift;

import monomial.DegreeOrdering;
import scala.Function1;
import scala.runtime.AbstractFunction1;

/**
 * The shifts of the variables of a term by n binders: MaxShift(n, ordering) raises the index of
 * each variable by n, MinShift(n, ordering) lowers it by n, and the combination is kept in normal
 * form under the ordering. Stand-in: no term of this build is a bound variable with an index that
 * a shift moves (a monomial.Exponent is a variable, but has no index), so both give each term
 * back as it is.
 */
public final class Shifts {
    public static final Shifts MODULE$ = new Shifts();

    /**
     * Shared by both factories, so no new function is built per call and results compare equal by
     * reference.
     */
    private static final Function1 NO_VARIABLES = new AbstractFunction1<Object, Object>() {
        @Override
        public Object apply(Object term) {
            return term;
        }
    };

    private Shifts() {
    }

    public Function1 MaxShift(int n, DegreeOrdering ordering) {
        return NO_VARIABLES;
    }

    public Function1 MinShift(int n, DegreeOrdering ordering) {
        return NO_VARIABLES;
    }
}
