/*
 * Singleton that adapts DegreeOrdering.compareDegrees into a Scala Ordering over formulas,
 * comparing two equations by their combinations under the given ordering.
 */
package inference;

import java.util.Comparator;
import monomial.DegreeOrdering;
import scala.math.Ordering;
import scala.math.Ordering$;

/**
 * forOrder(order) orders equations by their combinations under the term ordering
 * (DegreeOrdering.compareDegrees).
 */
public final class DegreeComparator {
    public static final DegreeComparator MODULE$ = new DegreeComparator();

    private DegreeComparator() {
    }

    public Ordering<Formula> forOrder(final DegreeOrdering order) {
        return Ordering$.MODULE$.comparatorToOrdering(new Comparator<Formula>() {
            @Override
            public int compare(Formula a, Formula b) {
                // Both arguments must be Equation instances; any other Formula fails here with a
                // ClassCastException.
                return order.compareDegrees(((Equation) a).getCombination(), ((Equation) b).getCombination());
            }
        });
    }
}
