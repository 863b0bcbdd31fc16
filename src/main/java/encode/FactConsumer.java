/*
 * Hands each fact it receives to its owner's addFact together with one fixed target store, so a
 * whole collection can be fed into that store.
 */
package encode;

import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class FactConsumer extends AbstractFunction1 implements Serializable
{
	public void store(final Term fact) {
		owner.addFact(fact, target);
	}
	@Override
	public final Object apply(Object o1) {
		store((Term)o1);
		return BoxedUnit.UNIT;
	}
	public FactConsumer(FactCollector outer, FactStore target) {
		super();
		// A null owner fails here with a NullPointerException, not later at the first fact.
		if (outer == null) { throw null; }
		owner = outer;
		this.target = target;
	}
	private final FactCollector owner;
	private final FactStore target;
	public static final long serialVersionUID = 0L;
}
