/*
 * Lets BindingRewriter drop the entries flagged false before they reach BindingResolver2, which
 * would throw MatchError on them.
 */
package encode;

import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class TrueFlagPredicate extends AbstractFunction1 implements Serializable
{
	/**
	 * Keeps only non-null entries whose second element, a flag, is true.
	 */
	public boolean isTrue(final Tuple2 pair) {
		return (pair != null && true == pair._2$mcZ$sp()) ? true : false;
	}
	@Override
	public final Object apply(Object o) {
		return BoxesRunTime.boxToBoolean(isTrue((Tuple2)o));
	}
	public TrueFlagPredicate(BindingRewriter outer) {  }
	public static final long serialVersionUID = 0L;


}
