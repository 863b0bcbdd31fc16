/*
 * No members and no state; MODULE$ is the single instance there can be.
 */
package x;

/**
 * The check level of the consistency checks on inference steps as they are built.
 */
public final class StepChecks {
    public static final StepChecks MODULE$ = new StepChecks();

    private StepChecks() {
    }
}
