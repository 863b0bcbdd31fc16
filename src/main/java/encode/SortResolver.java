/*
 * Turns a de Bruijn index into the sort recorded for it in the owning translator's env. The lookup
 * reads env as a stack whose last element belongs to the innermost binder.
 */
package encode;

import scala.Option;
import sorts.Sort;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * The sorts of the bound variables in SmtTermTranslator's stack: index i (counted from the
 * innermost binder) gives the sort its binder's guard named, or None.
 */
public final class SortResolver extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;
	private final SmtTermTranslator owner;

	public SortResolver(SmtTermTranslator owner) {
		this.owner = owner;
	}

	public final Option sortOf(int idx) {
		// With an env of size 3, index 0 reads element 2 and index 2 reads element 0. Option.apply
		// turns a null entry into None.
		return Option.apply((Sort) owner.env().apply(owner.env().size() - idx - 1));
	}

	@Override
	public final Object apply(Object v1) {
		return sortOf(BoxesRunTime.unboxToInt(v1));
	}
}
