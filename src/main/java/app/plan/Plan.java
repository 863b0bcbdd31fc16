/*
 * Subclasses implement apply: they read the facts from the Ctx and log each step to the Context as
 * they produce the result.
 */
package app.plan;

import app.model.Context;
import scala.collection.Seq;

/**
 * A simplification of facts, built by a PlanBase: apply gives the simplified facts of a context
 * (inference.Formula), and records each step, with the facts it follows from, in log.
 */
public abstract class Plan {
    public abstract Seq apply(Ctx ctx, Context log);
}
