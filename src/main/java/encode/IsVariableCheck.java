package encode;

import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * A function implementation that identifies whether a pair contains a variable.
 * It checks if the first component of the pair is a Variable instance and returns the result
 * boxed.
 */
public final class IsVariableCheck extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;

	public IsVariableCheck(TermBinder owner) {
	}

	/**
	 * A null pair yields false rather than throwing, so BindingApplier only sees pairs led by a
	 * Variable.
	 */
	public final boolean isVariable(Tuple2 p) {
		if (p != null && p._1() instanceof Variable) {
			return true;
		} else
			return false;
	}

	@Override
	public final Object apply(Object v1) {
		return BoxesRunTime.boxToBoolean(isVariable((Tuple2) v1));
	}
}
