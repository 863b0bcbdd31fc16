package solver;

import monomial.DegreeOrdering;
import scala.collection.Iterable;

/**
 * The theory of products under the name app.visitor uses: it is AddNode.
 */
public class MulTheory extends AddNode {
    public MulTheory(Iterable atoms, DegreeOrdering ordering) {
        super(atoms, ordering);
    }
}
