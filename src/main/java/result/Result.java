/*
 * Pairs a derived Candidate with the premises it rests on, and exposes the candidate through
 * Filter so that ordering checks such as FilterOps.matches apply to it as to any fact.
 */
package result;

import scala.collection.Seq;

import search.Candidate;
import solver.Resolver;

/**
 * A derived fact with what it rests on: the premises are what solving its labels gave (at the
 * last depth, the inputs themselves). The resolver that its builders hand in is not kept.
 */
public final class Result implements Filter {
    private final Seq premises;
    private final Candidate candidate;

    public Result(Seq premises, Candidate candidate, Resolver resolver) {
        this.premises = premises;
        this.candidate = candidate;
    }

    public Seq premises() {
        return this.premises;
    }

    @Override
    public Candidate candidate() {
        return this.candidate;
    }
}
