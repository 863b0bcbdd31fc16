/*
 * Stateless marker; the private constructor makes MODULE$ its only instance.
 */
package util;

/**
 * The assertion context of the product propagation (solver.Propagator).
 */
public final class Disabled {
    public static final Disabled MODULE$ = new Disabled();

    private Disabled() {
    }
}
