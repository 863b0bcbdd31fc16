package encode;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class TermApplier extends AbstractFunction1 implements Serializable
{
	/**
	 * Maps each term to the constraint that solver's sort imposes on it.
	 */
	public Formula applyTerm(final Term term) {
		return solver.constraintFor(term);
	}
	@Override
	public final Object apply(Object o) {
		return applyTerm((Term)o);
	}
	public TermApplier(sorts.Sort solver) {
		super();
		this.solver = solver;
	}
	private final sorts.Sort solver;
	public static final long serialVersionUID = 0L;
}
