package encode;

public final class VariableNamer extends O.e_2 implements z.aU
{
	/**
	 * Names a parameter x! followed by p.i(), so an i() of 2 gives x!2. A null p fails.
	 */
	public terms.Constant variableName(final z.bc p) {
		if (p != null) { return ((sorts.Sort)p.a()).newConstant(new E.cN().h("x!").h(O.p_2.a(p.i())).toString()); }
		else throw new z.Y(p); }

	@Override
	public final Object a(Object o) {
		return variableName((z.bc)o);
	}

	public VariableNamer(AssertionRewriter outer) {  }
	public static final long serialVersionUID = 0L;


}
