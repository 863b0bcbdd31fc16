/*
 * Wraps one child formula and keeps the name as data. update therefore carries the name over, and
 * two named formulas are equal only when both the name and the formula match; ElementMapper reads
 * the name back.
 */
package encode;

import scala.collection.Seq;
import scala.Predef$;

/**
 * A formula with a name; it holds where the formula does.
 */
public final class NamedFormula extends Formula {
    private final FormulaName name;
    private final Formula formula;

    public NamedFormula(FormulaName name, Formula formula) {
        this.name = name;
        this.formula = formula;
    }

    public FormulaName name() {
        return this.name;
    }

    public Formula formula() {
        return this.formula;
    }

    @Override
    public Seq subExpressions() {
        return Predef$.MODULE$.wrapRefArray(new Formula[] { this.formula });
    }

    @Override
    public Expr update(Seq children) {
        return new NamedFormula(this.name, (Formula) children.apply(0));
    }

    @Override
    protected Object[] data() {
        return new Object[] { this.name };
    }
}
