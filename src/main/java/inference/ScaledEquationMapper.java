/*
 * A Scala function that keeps a pair's coefficient and replaces its Equation with that equation's
 * combination Tree.
 */
package inference;

import scala.Tuple2;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Turns a (coefficient, equation) pair into (coefficient, combination), a term of the sum that
 * NodeFactory.normalizeIterator builds.
 */
public final class ScaledEquationMapper extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public ScaledEquationMapper(final CombineEquationsCheck check) {
        super();
    }

    @Override
    public Object apply(final Object v1) {
        final Tuple2 pair = (Tuple2) v1;
        // A second element that is not an Equation throws a ClassCastException; (2, x = 0) becomes
        // (2, x).
        return new Tuple2(pair._1(), ((Equation) pair._2()).getCombination());
    }
}
