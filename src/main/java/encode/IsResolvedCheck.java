package encode;

import scala.MatchError;
import scala.Option;
import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * A function implementation that identifies whether a pair contains a resolved Sort value.
 * It checks if the sort component of the pair is defined (Some) and returns the result
 * boxed.
 */
public final class IsResolvedCheck extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;

	public IsResolvedCheck(TypeInferencer owner) {
	}

	/**
	 * A null pair throws MatchError instead of yielding false, so callers must pass only real pairs.
	 */
	public final boolean isResolved(Tuple2 p) {
		if (p != null) {
			Option s = (Option) p._2();
			return s.isDefined();
		} else {
			throw new MatchError(p);
		}
	}

	@Override
	public final Object apply(Object v1) {
		return BoxesRunTime.boxToBoolean(isResolved((Tuple2) v1));
	}
}
