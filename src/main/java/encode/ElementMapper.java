package encode;

import scala.Serializable;

/**
 * A named formula's name (LazyValueHolder maps the parts of a FormulaPartitioner by it).
 */
public final class ElementMapper extends O.e_2 implements Serializable {
	public static final long serialVersionUID = 0L;

	public ElementMapper(LazyValueHolder owner) {
	}

	@Override
	public final Object a(Object v1) {
		return ((NamedFormula) v1).name();
	}
}
