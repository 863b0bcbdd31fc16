/*
 * Holds no state; the private constructor leaves MODULE$ as its one instance.
 */
package util;

/**
 * The check level of the checks that a result of planner.PlanRewriter is the input itself or
 * really differs from it, and is reduced.
 */
public final class Check {
    public static final Check MODULE$ = new Check();

    private Check() {
    }
}
