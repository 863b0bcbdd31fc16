/*
 * Stateless marker with MODULE$ as its only instance; Settings.check passes MODULE$ as the level
 * argument to the switch function.
 */
package util;

/**
 * The check level of the checks on what a caller hands in (Settings.check, the inequalities
 * submitted to market.match.OrderBook).
 */
public final class InputChecks {
    public static final InputChecks MODULE$ = new InputChecks();

    private InputChecks() {
    }
}
