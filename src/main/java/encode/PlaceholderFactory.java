package encode;

public final class PlaceholderFactory extends O.e_2 implements z.aU
{
	public NamedFormula makePlaceholder(final z.bc pair) {
		// Names each formula p followed by pair.i(), so an i() of 3 gives p3. A null pair fails
		// with z.Y.
		if (pair != null) { return new NamedFormula(new FormulaName(new E.cN().h("p").h(O.p_2.a(pair.i())).toString()), (Formula)pair.a()); }
		else throw new z.Y(pair); }
	@Override
	public final Object a(Object o) {
		return makePlaceholder((z.bc)o);
	}
	public PlaceholderFactory(FormulaPartitioner outer) {  }
	public static final long serialVersionUID = 0L;


}
