package encode;

import scala.MatchError;
import scala.Tuple2;
import sorts.Sort;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * A function implementation that applies a type binding by assigning a Sort to a variable.
 * It extracts the variable and its corresponding Sort from the pair and delegates the assignment
 * to the binder's TypeInferencer.
 */
public final class BindingApplier extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;
	private final TermBinder binding;

	public BindingApplier(TermBinder binding) {
		this.binding = binding;
	}

	/**
	 * Expects pairs already filtered by IsVariableCheck; any other pair throws MatchError. The second
	 * component must be a Sort or the cast fails.
	 */
	public final void applyBinding(Tuple2 p) {
		if (p != null && p._1() instanceof Variable) {
			var v = (Variable) p._1();
			binding.owner.assignType(v.index(), (Sort) p._2());
			return;
		} else
			throw new MatchError(p);
	}

	@Override
	public final Object apply(Object v1) {
		applyBinding((Tuple2) v1);
		return BoxedUnit.UNIT;
	}
}
