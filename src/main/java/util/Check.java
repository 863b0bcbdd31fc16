package util;

/**
 * The check level of the checks that each reduction result is the input itself or really differs from it, and is reduced (planner.PlanRewriter).
 */
public final class Check {
    public static final Check MODULE$ = new Check();

    private Check() {
    }
}
