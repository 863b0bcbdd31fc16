package inference;

import expr.build.Tree;
import java.util.Comparator;
import m.E_2;
import scala.math.Ordering;
import scala.math.Ordering$;

/**
 * forOrder(order) orders equations by their combinations under the term ordering: term by term
 * from the leading one, then by coefficient, and a shorter combination first.
 */
public final class DegreeComparator {
    public static final DegreeComparator MODULE$ = new DegreeComparator();

    private DegreeComparator() {
    }

    public Ordering<Formula> forOrder(final E_2 order) {
        return Ordering$.MODULE$.comparatorToOrdering(new Comparator<Formula>() {
            @Override
            public int compare(Formula a, Formula b) {
                Tree x = ((Equation) a).getCombination();
                Tree y = ((Equation) b).getCombination();
                for (int i = 0; i < x.arity() && i < y.arity(); i++) {
                    int c = order.compare(x.axisAt(i), y.axisAt(i));
                    if (c == 0) {
                        c = x.endpoint(i).minus(y.endpoint(i)).signum();
                    }
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(x.arity(), y.arity());
            }
        });
    }
}
