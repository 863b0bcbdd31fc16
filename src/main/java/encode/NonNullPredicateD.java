/*
 * Filter predicate that accepts any non-null pair and rejects null. BindingRewriter uses it before
 * naming the indexed argument sorts.
 */
package encode;

import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class NonNullPredicateD extends AbstractFunction1 implements Serializable
{
	public boolean isPresent(final Tuple2 pair) {
		return (pair != null) ? true : false;
	}
	@Override
	public final Object apply(Object o) {
		return BoxesRunTime.boxToBoolean(isPresent((Tuple2)o));
	}
	public NonNullPredicateD(BindingRewriter outer) {  }
	public static final long serialVersionUID = 0L;


}
