package encode;

import scala.collection.Seq;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * A function implementation that binds the arguments of an ApplyTerm to a list of sorts.
 * It filters for variable arguments and assigns their types based on the paired sort.
 */
public final class TermBinder extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;
	public final TypeInferencer owner;
	public final ApplyTerm term;

	public TermBinder(TypeInferencer owner, ApplyTerm term) {
		this.owner = owner;
		this.term = term;
	}

	/**
	 * Repeats the zip, filter and assign step of inferTerm. Sorts are matched to arguments by
	 * position, and only Variable arguments receive one.
	 */
	public final void bindTerm(Seq sorts) {
		term.getArgs()
				.iterator()
				.zip(sorts.iterator())
				.filter(new IsVariableCheck(this))
				.foreach(new BindingApplier(this));
	}

	@Override
	public final Object apply(Object v1) {
		bindTerm((Seq) v1);
		return BoxedUnit.UNIT;
	}
}
