/*
 * Maps a Sort to its bit-vector width plus one, boxed so it can serve as a Function1.
 */
package encode;

import sorts.Sort;
import scala.MatchError;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class SuccessorValueMapper extends AbstractFunction1 implements Serializable
{
    public static final long serialVersionUID = 0L;

    /**
     * Example: 4 maps to 5. Integer.MAX_VALUE wraps to Integer.MIN_VALUE. A non-integer throws
     * MatchError.
     */
    public final int successorValue (final Sort v) {
        final int successor;
        // Only BitVectorSort is accepted. Any other Sort throws MatchError, and so does null,
        // because instanceof is false for null.
        if (v instanceof BitVectorSort) {
            successor = ((BitVectorSort)v).width() + 1;
        }
        else {
            throw new MatchError(v);
        }
        return successor;
    }

    @Override
    public final Object apply (Object v1) {
        // The int is boxed because the generic apply must return an Object.
        return BoxesRunTime.boxToInteger(this.successorValue((Sort)v1));
    }

    public SuccessorValueMapper (LevelCounter owner) {
        super();
    }
}
