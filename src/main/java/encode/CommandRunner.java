package encode;

import sorts.Sort;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class CommandRunner extends AbstractFunction0 implements Serializable
{
	/**
	 * Declares the SMT type that solver translates to. apply$mcV$sp() repeats this call inline, so change
	 * both together.
	 */
	public final void applyCommand() {
		SmtPrinter.MODULE$.declareType((Sort)SexpSyntax.MODULE$.sortOf(solver)._1());
	}
	@Override
	public void apply$mcV$sp() {
		SmtPrinter.MODULE$.declareType((Sort)SexpSyntax.MODULE$.sortOf(solver)._1());
	}
	@Override
	public final Object apply() {
		applyCommand();
		return BoxedUnit.UNIT;
	}
	public CommandRunner(sorts.Sort solver) {
		super();
		this.solver = solver;
	}
	public final sorts.Sort solver;
	public static final long serialVersionUID = 0L;
}
