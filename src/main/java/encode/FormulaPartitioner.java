/*
 * parts() zips each formula with its index and maps the pairs through PlaceholderFactory, building
 * a fresh list on every call. names() captures one such list in a PartNames function.
 */
package encode;

import scala.Function0;
import scala.collection.Seq;
import scala.collection.immutable.List;
import scala.collection.immutable.List$;

/**
 * Names the formulas of a list p0, p1, ..., so that a solver can tell the parts apart: parts() are
 * the named formulas, and names() gives their names each time it is applied.
 */
public final class FormulaPartitioner {
    private final List formulas;

    public FormulaPartitioner(List formulas) {
        this.formulas = formulas;
    }

    public List parts() {
        // zipWithIndex counts from 0, so the first formula is paired with index 0.
        return (List) ((Seq) ((Seq) this.formulas).zipWithIndex(List$.MODULE$.canBuildFrom())).map(new PlaceholderFactory(this), List$.MODULE$.canBuildFrom());
    }

    public Function0 names() {
        // The parts are computed here, once; PartNames then maps that same list to names each time
        // it is applied.
        return new PartNames(this, this.parts());
    }
}
