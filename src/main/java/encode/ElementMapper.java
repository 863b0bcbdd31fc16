/*
 * A Scala one-argument function that PartNames.value maps over its parts; any input that is not a
 * NamedFormula fails the cast.
 */
package encode;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * A named formula's name (PartNames maps the parts of a FormulaPartitioner by it).
 */
public final class ElementMapper extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * The owner is not kept.
	 */
	public ElementMapper(PartNames owner) {
	}

	@Override
	public final Object apply(Object v1) {
		return ((NamedFormula) v1).name();
	}
}
