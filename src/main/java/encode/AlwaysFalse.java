package encode;

import scala.runtime.BoxesRunTime;
import scala.Serializable;

/**
 * Function that always returns false.
 */
public final class AlwaysFalse extends O.d_2 implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * The parser argument is ignored, and both d() and c() always answer false.
	 */
	public AlwaysFalse(SmtParser parser) {
	}

	public final boolean alwaysFalse() {
		return false;
	}

	@Override
	public boolean d() {
		return false;
	}

	@Override
	public final Object c() {
		return BoxesRunTime.boxToBoolean(alwaysFalse());
	}

}
