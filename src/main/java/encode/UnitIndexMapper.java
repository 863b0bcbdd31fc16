package encode;

import scala.runtime.BoxesRunTime;
import scala.Serializable;

public final class UnitIndexMapper extends O.e_2 implements Serializable
{
	/**
	 * Ignores the index: every element maps to the same EmptyMarker.
	 */
	public EmptyMarker unitFor(final int x) { return EmptyMarker.MODULE$; }
	@Override
	public final Object a(Object o) {
		return unitFor(BoxesRunTime.unboxToInt(o));
	}
	public static final long serialVersionUID = 0L;
}
