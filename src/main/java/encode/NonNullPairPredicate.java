/*
 * A Scala predicate over pairs that looks only at the reference and never at the components, so
 * any pair, whatever it holds, is accepted.
 */
package encode;

import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * A function implementation that returns true for any non-null pair.
 * It checks if the input is non-null and returns the result boxed.
 */
public final class NonNullPairPredicate extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * True for every non-null pair. A null pair yields false instead of throwing.
	 */
	public final boolean isNonNull(Tuple2 p) {
		if (p != null) {
			return true;
		} else
			return false;
	}

	@Override
	public final Object apply(Object v1) {
		// An argument that is not a Tuple2 fails the cast before the null check is reached; a null
		// passes the cast and gives false.
		return BoxesRunTime.boxToBoolean(isNonNull((Tuple2) v1));
	}
}
