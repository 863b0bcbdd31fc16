/*
 * Holds no state; MODULE$ is the one instance the private constructor permits.
 */
package x;

/**
 * The check level of the certificate scheduler's own state checks.
 */
public final class SchedulerChecks {
    public static final SchedulerChecks MODULE$ = new SchedulerChecks();

    private SchedulerChecks() {
    }
}
