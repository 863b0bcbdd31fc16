package encode;

import symbols.ConstSymbol;
import scala.Predef$;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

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
		var entry = new E.cN()
				.h("(declare-fun ")
				.h(context.nameOf(s))
				.h(" () Int)")
				.toString();
		Predef$.MODULE$.println(entry);
	}

	@Override
	public final Object apply(Object v1) {
		declareConstant((ConstSymbol) v1);
		return BoxedUnit.UNIT;
	}
}
