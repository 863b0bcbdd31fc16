package encode;

import sorts.Sort;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class CommandRunner extends AbstractFunction0 implements Serializable
{
	/**
	 * Declares the SMT type that sort translates to. apply$mcV$sp() repeats this call inline, so change
	 * both together.
	 */
	public final void applyCommand() {
		SmtPrinter.MODULE$.declareType((Sort)SexpSyntax.MODULE$.sortOf(sort)._1());
	}
	@Override
	public void apply$mcV$sp() {
		SmtPrinter.MODULE$.declareType((Sort)SexpSyntax.MODULE$.sortOf(sort)._1());
	}
	@Override
	public final Object apply() {
		applyCommand();
		return BoxedUnit.UNIT;
	}
	public CommandRunner(sorts.Sort sort) {
		super();
		this.sort = sort;
	}
	public final sorts.Sort sort;
	public static final long serialVersionUID = 0L;
}
