package util;

/**
 * The check level of the check that each equation handed to a planner.PlanRewriter is stored under its leading term.
 */
public final class Verify {
    public static final Verify MODULE$ = new Verify();

    private Verify() {
    }
}
