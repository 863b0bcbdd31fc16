/*
 * Subclasses choose a Plan from a context's facts and a Config ordering.
 */
package app.plan;

import app.model.Config;

/**
 * Builds a Plan for the facts of a context under a term ordering.
 */
public abstract class PlanBase {
    public abstract Plan build(Ctx ctx, Config config);
}
