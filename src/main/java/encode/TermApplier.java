package encode;

import scala.Serializable;

public final class TermApplier extends O.e_2 implements Serializable
{
	/**
	 * Maps each term to the constraint that solver's sort imposes on it.
	 */
	public Formula applyTerm(final Term term) {
		return solver.constraintFor(term);
	}
	@Override
	public final Object a(Object o) {
		return applyTerm((Term)o);
	}
	public TermApplier(sorts.Sort solver) {
		super();
		this.solver = solver;
	}
	private final sorts.Sort solver;
	public static final long serialVersionUID = 0L;
}
