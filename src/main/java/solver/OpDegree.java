package solver;

import numbers.Coefficient;

// A finite bound.
public final class OpDegree extends Op {
    private final Coefficient degree;

    public OpDegree(Coefficient degree) {
        this.degree = degree;
    }

    public Coefficient degree() {
        return this.degree;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OpDegree && this.degree.equals(((OpDegree) other).degree);
    }

    @Override
    public int hashCode() {
        return this.degree.hashCode();
    }
}
