/*
 * A Scala zero-argument function built by FormulaPartitioner.names over a list of NamedFormulas;
 * applying it yields their names in the same order.
 */
package encode;

import scala.collection.Seq;
import scala.collection.immutable.List;
import scala.Serializable;
import scala.runtime.AbstractFunction0;
import scala.collection.immutable.List$;

public final class PartNames extends AbstractFunction0 implements Serializable
{
	/**
	 * Maps source through ElementMapper again on every call, because the result is not stored.
	 */
	public List value() {
		return (List)((Seq)source).map(new ElementMapper(this), List$.MODULE$.canBuildFrom());
	}
	@Override
	public final Object apply() {
		return value();
	}
	public PartNames(FormulaPartitioner outer, List source) {
		super();
		// throw null raises a NullPointerException, so a null owner fails at construction.
		if (outer == null) { throw null; }
		owner = outer;
		this.source = source;
	}
	private final List source;
	public final FormulaPartitioner owner;
	public static final long serialVersionUID = 0L;
}
