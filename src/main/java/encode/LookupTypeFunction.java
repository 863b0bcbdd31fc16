package encode;

import scala.Option;
import scala.Some;
import sorts.Sort;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.None$;
import scala.runtime.AbstractFunction1;

/**
 * A lookup function that retrieves type information from the inferencer's stack.
 * It maps indices in the stack to their corresponding sort values, handling null values as None
 * and non-null values as Some.
 */
public final class LookupTypeFunction extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;
	private final TypeInferencer owner;

	public LookupTypeFunction(TypeInferencer owner) {
		this.owner = owner;
	}

	/**
	 * Uses the same index arithmetic as assignType. An empty slot yields None and a filled slot
	 * yields Some holding the sort.
	 */
	public final Option lookupType(int idx) {
		int index = owner.getStack().size() - idx - 1;
		Sort value = (Sort) owner.getStack().apply(index);
		return (value == null ? None$.MODULE$
				: new Some(value));
	}

	@Override
	public final Object apply(Object v1) {
		return lookupType(BoxesRunTime.unboxToInt(v1));
	}
}
