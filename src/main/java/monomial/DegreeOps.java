/*
 * Turns a term and a constant into the linear combination a fact asserts. withOrdering wraps the
 * term under a term ordering, Side's methods subtract in the right direction and shift by -1 for
 * strict bounds, and equationTerm or boundTerm tags the result as an equation or an inequality
 * Candidate.
 */
package monomial;

import java.math.BigInteger;

import expr.build.NodeFactory;
import expr.build.Tree;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import search.Candidate;

/**
 * Facts about a term: withOrdering(t, ord) compared with constant(d) gives the linear combination
 * that a fact states to be zero (equalTo) or at least zero (the four bounds); equationTerm and
 * boundTerm make the fact.
 */
public final class DegreeOps {
    public static final DegreeOps MODULE$ = new DegreeOps();

    private DegreeOps() {
    }

    public Side withOrdering(Degree term, DegreeOrdering ordering) {
        // NodeFactory.wrap turns the term into a Tree under the ordering, and the Side keeps that
        // ordering for later subtraction.
        return new Side(NodeFactory.MODULE$.wrap(term, ordering), ordering);
    }

    public Tree constant(int value) {
        return this.constant(new Coefficient(BigInteger.valueOf(value)));
    }

    public Tree constant(Coefficient value) {
        return NodeFactory.MODULE$.leafFor(value);
    }

    public Candidate equationTerm(Tree combination) {
        // The flag true marks the Candidate as an equation; boundTerm passes false for an
        // inequality.
        return new Candidate(combination, true);
    }

    public Candidate boundTerm(Tree combination) {
        return new Candidate(combination, false);
    }

    /** A term as a linear combination, to be compared with a constant. */
    public static final class Side {
        private final Tree term;
        private final DegreeOrdering ordering;

        Side(Tree term, DegreeOrdering ordering) {
            this.term = term;
            this.ordering = ordering;
        }

        // term - c, zero when term = c
        public Tree equalTo(Tree c) {
            return this.term.minus(c, this.ordering);
        }

        // term - c, at least zero when term >= c
        public Tree atLeast(Tree c) {
            // term - c ≥ 0 is exactly term ≥ c, so the combination is the same one equalTo builds.
            return this.equalTo(c);
        }

        // c - term, at least zero when term <= c
        public Tree atMost(Tree c) {
            return c.minus(this.term, this.ordering);
        }

        // c - term - 1, at least zero when term < c
        public Tree below(Tree c) {
            // Over integers, term < c is term ≤ c - 1. For example, term < 5 gives 5 - term - 1 =
            // 4 - term ≥ 0.
            return this.atMost(c).offsetBy(CoefficientConstants.MODULE$.minusOne());
        }

        // term - c - 1, at least zero when term > c
        public Tree above(Tree c) {
            // Over integers, term > c is term ≥ c + 1. For example, term > 5 gives term - 6 ≥ 0.
            return this.atLeast(c).offsetBy(CoefficientConstants.MODULE$.minusOne());
        }
    }
}
