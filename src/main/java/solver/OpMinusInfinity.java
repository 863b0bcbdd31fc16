/*
 * A singleton reached through MODULE$; the private constructor keeps it the only instance.
 */
package solver;

// Minus infinity: as a lower bound no bound, as an upper bound an empty interval.
public final class OpMinusInfinity extends Op {
    public static final OpMinusInfinity MODULE$ = new OpMinusInfinity();

    private OpMinusInfinity() {
    }
}
