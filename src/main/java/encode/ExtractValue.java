package encode;

import scala.Some;
import scala.Tuple2;
import sorts.Sort;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * A function implementation that extracts a Sort from a pair's second component.
 * It expects the second component to be a Some containing a Sort, and returns null
 * otherwise.
 */
public final class ExtractValue extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;

	public ExtractValue(TypeInferencer owner) {
	}

	/**
	 * Returns null for a null pair or an empty second component, where IsBoundCheck would throw or
	 * answer false.
	 */
	public final Sort extractValue(Tuple2 p) {
		if (p != null && p._2() instanceof Some) {
			Some ss = (Some) p._2();
			return (Sort) ss.x();
		} else
			return null;
	}

	@Override
	public final Object apply(Object v1) {
		return extractValue((Tuple2) v1);
	}
}
