package monomial;

import java.util.HashMap;

/**
 * The term ordering: a total order on the terms made from an order of the named constants, given
 * from the highest ranked to the lowest. NoDegree ranks below every constant.
 */
public class DegreeOrdering {
    private final HashMap<Degree, Integer> ranks = new HashMap<Degree, Integer>();

    public DegreeOrdering(Degree... constants) {
        this.ranks.put(NoDegree.MODULE$, 0);
        for (int i = 0; i < constants.length; i++) {
            this.ranks.put(constants[i], constants.length - i);
        }
    }

    // Positive when a ranks above b, negative when below, zero for the same term.
    public int compare(Degree a, Degree b) {
        return Integer.compare(this.rank(a), this.rank(b));
    }

    private int rank(Degree d) {
        Integer rank = this.ranks.get(d);
        if (rank == null) {
            throw new IllegalArgumentException("term not in the ordering: " + d);
        }
        return rank;
    }
}
