/*
 * Holds the single instance that PlanRewriter's checks use as their context.
 */
package planner;

/**
 * The companion of PlanRewriter: assertionContext() is the context of its checks, for which
 * util.Settings tells whether they run.
 */
public final class PlanRewriterModule {
    public static final PlanRewriterModule MODULE$ = new PlanRewriterModule();

    private PlanRewriterModule() {
    }

    /**
     * Returns the module itself, so the context is always MODULE$.
     */
    public PlanRewriterModule assertionContext() {
        return this;
    }
}
