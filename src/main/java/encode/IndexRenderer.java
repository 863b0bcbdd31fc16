/*
 * A Scala function that reads the public value field of an f.Index; any other input fails the
 * cast.
 */
package encode;

import f.Index;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Renders an index of an indexed identifier as its numeral (ModelParser.renderIdentifier).
 */
public final class IndexRenderer extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;

	@Override
	public Object apply(Object index) {
		return ((Index) index).value;
	}
}
