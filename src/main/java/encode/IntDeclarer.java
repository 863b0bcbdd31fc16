package encode;

import symbols.ConstSymbol;
import scala.Predef$;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.collection.mutable.StringBuilder;

/**
 * A function implementation that declares SMT-LIB constants of sort Int.
 * It formats a declaration string using the symbol's name and prints it.
 */
public final class IntDeclarer extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;
	private final Context context;

	public IntDeclarer(Context context) {
		this.context = context;
	}

	/**
	 * Declares each constant as a nullary function of sort Int, so a constant named k prints
	 * (declare-fun k () Int).
	 */
	public final void declareConstant(ConstSymbol s) {
		var entry = new StringBuilder()
				.append("(declare-fun ")
				.append(context.nameOf(s))
				.append(" () Int)")
				.toString();
		Predef$.MODULE$.println(entry);
	}

	@Override
	public final Object apply(Object v1) {
		declareConstant((ConstSymbol) v1);
		return BoxedUnit.UNIT;
	}
}
