package encode;

public final class SortCombiner extends O.i_2 implements z.aU
{
	/**
	 * Wraps the accumulated term: if owner equals r's argument tuple, the result is r's value,
	 * otherwise l. A null r fails with z.Y.
	 */
	public Term combine(final Term l, final z.bc r) {
		z.bc pair = new z.bc(l, r);
		if (pair.b() != null) { return Expressions.MODULE$.ite(Expressions.MODULE$.richTerms(owner).equalTo((A.bN)((z.bc)pair.b()).a()), (Term)((z.bc)pair.b()).b(), (Term)pair.a()); }
		else throw new z.Y(pair); }
	@Override
	public final Object a(Object o, Object o1) {
		return combine((Term)o, (z.bc)o1);
	}
	public SortCombiner(AssertionRewriter outer, A.bN owner) {
		super();
		this.owner = owner;
	}
	private final A.bN owner;
	public static final long serialVersionUID = 0L;
}
