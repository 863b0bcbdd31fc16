/*
 * No state and no members; MODULE$ is the one instance there can be.
 */
package util;

/**
 * The check level of the checks of each elimination step of planner.PlanRewriter.rewriteFixpoint.
 */
public final class Debug {
    public static final Debug MODULE$ = new Debug();

    private Debug() {
    }
}
