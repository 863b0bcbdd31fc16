/*
 * Maps every integer index to the single EmptyMarker instance and ignores the value, so mapping
 * over n indices gives n copies of the marker.
 */
package encode;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class UnitIndexMapper extends AbstractFunction1 implements Serializable
{
	public EmptyMarker unitFor(final int x) { return EmptyMarker.MODULE$; }
	@Override
	public final Object apply(Object o) {
		return unitFor(BoxesRunTime.unboxToInt(o));
	}
	public static final long serialVersionUID = 0L;
}
