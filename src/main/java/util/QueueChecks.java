/*
 * Stateless marker: the private constructor leaves MODULE$ as the only instance of this check
 * level.
 */
package util;

/**
 * The check level of the check that market.match.OrderBook drops an inequality only when the
 * queue's order put a stronger one before it.
 */
public final class QueueChecks {
    public static final QueueChecks MODULE$ = new QueueChecks();

    private QueueChecks() {
    }
}
