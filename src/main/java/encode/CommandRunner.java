package encode;

import sorts.Sort;
import scala.runtime.BoxedUnit;
import scala.Serializable;

public final class CommandRunner extends O.c_2 implements Serializable
{
	/**
	 * Declares the SMT type that solver translates to. b() repeats this call inline, so change
	 * both together.
	 */
	public final void applyCommand() {
		SmtPrinter.MODULE$.declareType((Sort)SexpSyntax.MODULE$.sortOf(solver)._1());
	}
	@Override
	public void b() {
		SmtPrinter.MODULE$.declareType((Sort)SexpSyntax.MODULE$.sortOf(solver)._1());
	}
	@Override
	public final Object c() {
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
