package solver;

// Plus infinity: as an upper bound no bound, as a lower bound an empty interval.
public final class OpOne extends Op {
    public static final OpOne MODULE$ = new OpOne();

    private OpOne() {
    }
}
