package encode;

import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;

public final class NonNullPredicateC extends O.e_2 implements Serializable
{
	/**
	 * True for any non-null element, so only null elements are filtered out.
	 */
	public boolean isPresent(final Tuple2 pair) {
		return (pair != null) ? true : false;
	}
	@Override
	public final Object a(Object o) {
		return BoxesRunTime.boxToBoolean(isPresent((Tuple2)o));
	}
	public static final long serialVersionUID = 0L;


}
