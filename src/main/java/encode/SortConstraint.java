/*
 * Wraps one sort as a Scala one-argument function from a Term to the Formula that the sort's
 * constraintFor gives. This lets it be mapped over collections of terms.
 */
package encode;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class SortConstraint extends AbstractFunction1 implements Serializable
{
	/**
	 * Maps each term to the constraint that the sort imposes on it.
	 */
	public Formula applyTerm(final Term term) {
		return sort.constraintFor(term);
	}
	@Override
	public final Object apply(Object o) {
		// The argument is cast to Term, so any other value throws ClassCastException.
		return applyTerm((Term)o);
	}
	public SortConstraint(sorts.Sort sort) {
		super();
		this.sort = sort;
	}
	private final sorts.Sort sort;
	public static final long serialVersionUID = 0L;
}
