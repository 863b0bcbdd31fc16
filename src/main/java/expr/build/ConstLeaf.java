/*
 * Represents a linear combination with no terms and only a constant, so it has zero or one
 * component. The ordering passed to the superclass is null, so ordering() on a ConstLeaf returns
 * null.
 */
package expr.build;

import scala.MatchError;
import scala.Tuple2;
import scala.runtime.BoxesRunTime;

import numbers.Coefficient;

import monomial.NoDegree;

/**
 * The linear combination with no term: the constant alone. Its one component, (constant,
 * NoDegree), counts only when the constant is nonzero.
 */
public final class ConstLeaf extends Tree {
    private final Coefficient constant;

    public ConstLeaf(Coefficient constant) {
        super(null);
        this.constant = constant;
    }

    @Override
    public Coefficient constant() {
        return this.constant;
    }

    @Override
    public int arity() {
        // A zero constant gives no component at all, so the zero combination has arity 0 and
        // isZero() holds.
        return this.constant.isZero() ? 0 : 1;
    }

    @Override
    public Tuple2 component(int i) {
        // Only index 0 is answered, and it is answered even for a zero constant whose arity is 0;
        // any other index throws MatchError.
        if (i != 0) {
            throw new MatchError(BoxesRunTime.boxToInteger(i));
        }
        return new Tuple2(this.constant, NoDegree.MODULE$);
    }
}
