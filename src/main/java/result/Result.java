package result;

import scala.collection.Seq;

import search.Candidate;
import solver.Resolver;

/**
 * A derived fact with what it rests on: the premises are what solving its labels gave (at the
 * last depth, the inputs themselves), and the resolver turns an input back into its node.
 */
public final class Result implements Filter {
    private final Seq premises;
    private final Candidate candidate;
    private final Resolver resolver;

    public Result(Seq premises, Candidate candidate, Resolver resolver) {
        this.premises = premises;
        this.candidate = candidate;
        this.resolver = resolver;
    }

    public Seq premises() {
        return this.premises;
    }

    @Override
    public Candidate candidate() {
        return this.candidate;
    }

    public Resolver resolver() {
        return this.resolver;
    }
}
