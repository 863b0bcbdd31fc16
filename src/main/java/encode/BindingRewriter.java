package encode;

public final class BindingRewriter extends O.e_2 implements z.aU
{
	public void rewriteBinding(final z.bc x) {
		// Argument sorts come from the predicate and one entry's arguments. Each sort gets a fresh
		// x! constant.
		if (x != null) { A.bN argSorts = sorts.PredicateSorts.MODULE$.argumentSorts((symbols.Predicate)x.a(), (A.bN)((z.bc)((A.Y)x.b()).m()).a());
		A.bN memRhs = (A.bN)((A.dd)argSorts.a(A.bO.MODULE$.c())).m(new NonNullPredicateD(this)).a(new BindingVariableNamer(this), A.bO.MODULE$.c());
		// Only entries whose flag is true add a disjunct equating the parameters with their
		// arguments.
		Formula body = Expressions.MODULE$.disjunction(((A.V)x.b()).K().f(new TrueFlagPredicate(this)).c(new BindingResolver2(this, memRhs)));
		z.an.MODULE$.d("  ");
		// Printed as a Bool-valued function with the predicate's name and arity.
		SmtPrinter.MODULE$.printPredicateDefinition(new FunctionSymbol(((symbols.Predicate)x.a()).name(), ((symbols.Predicate)x.a()).arity(), false, false), new z.bc(argSorts, Expressions.MODULE$.sortConstants().bool()), memRhs, body);
		O.o_2 unit = O.o_2.a;
		}
		else throw new z.Y(x); }
	@Override
	public final Object a(Object o1) {
		rewriteBinding((z.bc)o1);
		return O.o_2.a;
	}
	public BindingRewriter() {  }
	public static final long serialVersionUID = 0L;


}
