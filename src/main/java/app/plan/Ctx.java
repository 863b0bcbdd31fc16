/*
 * Ctx pairs the atom Source with the inequality combinations, storing both as given and returning
 * them unchanged. Both Plan.apply and PlanBase.build take one Ctx.
 */
package app.plan;

import app.expr.Source;
import scala.collection.Seq;

/**
 * The facts a Plan works on: the atoms (source) and the inequalities, each a linear combination
 * e (expr.build.Tree) that stands for e ≥ 0.
 */
public final class Ctx {
    private final Source source;
    private final Seq inequalities;

    public Ctx(Source source, Seq inequalities) {
        this.source = source;
        this.inequalities = inequalities;
    }

    public Source source() {
        return this.source;
    }

    public Seq inequalities() {
        return this.inequalities;
    }
}
