package inference;

import scala.Tuple2;
import scala.Serializable;

/**
 * Turns a (coefficient, equation) pair into (coefficient, combination), a term of the sum that
 * NodeFactory.normalizeIterator builds.
 */
public final class ScaledEquationMapper extends O.e_2 implements Serializable {
    public static final long serialVersionUID = 0L;

    public ScaledEquationMapper(final CombineEquationsCheck check) {
        super();
    }

    @Override
    public Object a(final Object v1) {
        final Tuple2 pair = (Tuple2) v1;
        return new Tuple2(pair._1(), ((Equation) pair._2()).getCombination());
    }
}
