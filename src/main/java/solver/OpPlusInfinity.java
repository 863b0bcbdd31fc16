/*
 * A singleton reached through MODULE$; the private constructor keeps it the only instance.
 */
package solver;

// Plus infinity: as an upper bound no bound, as a lower bound an empty interval.
public final class OpPlusInfinity extends Op {
    public static final OpPlusInfinity MODULE$ = new OpPlusInfinity();

    private OpPlusInfinity() {
    }
}
