package encode;

import scala.Tuple2;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * A function implementation that builds an expression from a pair.
 * It invokes a NaryNode builder with the pair to produce the expression.
 */
public final class TermResolver extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;
	private final NaryNode builder;

	public TermResolver(NaryNode builder) {
		this.builder = builder;
	}

	/**
	 * Adds no checks of its own. The pair reaches the builder exactly as given.
	 */
	public final Expr buildFrom(Tuple2 p) {
		return builder.build(p);
	}

	@Override
	public final Object apply(Object v1) {
		return buildFrom((Tuple2) v1);
	}
}
