package encode;

/**
 * A function implementation that applies a type binding by assigning a Sort to a variable.
 * It extracts the variable and its corresponding Sort from the pair and delegates the assignment
 * to the binder's TypeInferencer.
 */
public final class BindingApplier extends O.e_2 implements z.aU {
	public static final long serialVersionUID = 0L;
	private final TermBinder binding;

	public BindingApplier(TermBinder binding) {
		this.binding = binding;
	}

	/**
	 * Expects pairs already filtered by IsVariableCheck; any other pair throws z.Y. The second
	 * component must be a Sort or the cast fails.
	 */
	public final void applyBinding(z.bc p) {
		if (p != null && p.a() instanceof Variable) {
			var v = (Variable) p.a();
			binding.owner.assignType(v.index(), (Sort) p.b());
			return;
		} else
			throw new z.Y(p);
	}

	@Override
	public final Object a(Object v1) {
		applyBinding((z.bc) v1);
		return O.o_2.a;
	}
}
