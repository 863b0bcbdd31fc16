package encode;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Function that always returns false.
 */
public final class AlwaysFalse extends AbstractFunction0 implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * The parser argument is ignored, and both apply$mcZ$sp() and apply() always answer false.
	 */
	public AlwaysFalse(SmtParser parser) {
	}

	public final boolean alwaysFalse() {
		return false;
	}

	@Override
	public boolean apply$mcZ$sp() {
		return false;
	}

	@Override
	public final Object apply() {
		return BoxesRunTime.boxToBoolean(alwaysFalse());
	}

}
