package m;

import monomial.Degree;
import monomial.DegreeOrdering;

/**
 * The term ordering under the name the inference code gives it: a monomial.DegreeOrdering of the
 * named constants, from the highest ranked to the lowest.
 */
public final class E_2 extends DegreeOrdering {
    public E_2(Degree... constants) {
        super(constants);
    }
}
