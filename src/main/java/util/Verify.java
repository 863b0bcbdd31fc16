/*
 * Holds no state and no members: the private constructor leaves MODULE$ as this check level's
 * single instance.
 */
package util;

/**
 * The check level of the check that each equation handed to a planner.PlanRewriter is in normal
 * form, stored under its leading term, with a positive leading coefficient.
 */
public final class Verify {
    public static final Verify MODULE$ = new Verify();

    private Verify() {
    }
}
