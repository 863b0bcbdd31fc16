package solver;

// Minus infinity: as a lower bound no bound, as an upper bound an empty interval.
public final class OpZero extends Op {
    public static final OpZero MODULE$ = new OpZero();

    private OpZero() {
    }
}
