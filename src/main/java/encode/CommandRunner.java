package encode;

import sorts.Sort;

public final class CommandRunner extends O.c_2 implements z.aU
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
		return O.o_2.a;
	}
	public CommandRunner(sorts.Sort solver) {
		super();
		this.solver = solver;
	}
	public final sorts.Sort solver;
	public static final long serialVersionUID = 0L;
}
