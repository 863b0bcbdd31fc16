package encode;

public final class AssertionRewriter extends O.e_2 implements z.aU
{
	public void rewriteAssertion(final z.bc x) {
		// The signature comes from the symbol and one entry's argument tuple. A null x or a null
		// signature fails with z.Y.
		if (x != null) { z.bc signature = sorts.FunctionSorts.MODULE$.signature((FunctionSymbol)x.a(), (A.bN)((z.bc)((A.Y)x.b()).m()).a());
		if (signature != null) { z.bf parts = new z.bf(signature, signature.a(), signature.b());
		{
		z.bc q = (z.bc)parts.a();
		A.bN d = (A.bN)parts.b();
		sorts.Sort p = (sorts.Sort)parts.c();
		// Each non-null argument sort gets a fresh parameter constant named x! plus its index.
		A.bN dd = (A.bN)((A.dd)d.a(A.bO.MODULE$.c())).m(new NonNullPredicateB(this)).a(new VariableNamer(this), A.bO.MODULE$.c());
		z.aa witness;
		// A sort with no witness falls back to integer 0 as the default body.
		Term so = (Term)((!(witness = p.witness()).a()) ? witness.c() : Expressions.MODULE$.intTerm(0));
		// Entries fold over the default into nested ite terms.
		Term body = (Term)((A.dM)x.b()).b(so, new SortCombiner(this, dd));
		z.an.MODULE$.d("  ");
		SmtPrinter.MODULE$.printFunctionDefinition((FunctionSymbol)x.a(), q, dd, body);
		O.o_2 unit = O.o_2.a;
		}}
		else throw new z.Y(signature); }
		else throw new z.Y(x); }

	@Override
	public final Object a(Object o1) {
		rewriteAssertion((z.bc)o1);
		return O.o_2.a;
	}

	public AssertionRewriter() {  }
	public static final long serialVersionUID = 0L;


}
