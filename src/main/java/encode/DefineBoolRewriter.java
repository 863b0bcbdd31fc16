package encode;

/**
 * Turns one formula into a definition. Equations with a sorted constant on either side print a
 * constant definition. Equations with a theory function application go to termBuilder. Atoms and
 * negated atoms become Bool definitions or go to boolBuilder.
 */
public final class DefineBoolRewriter extends O.e_2 implements z.aU
{
	public Object translate(final Formula node) {
		Object result;
		boolean isVar = false;
		Atom v = null;
		boolean isNot = false;
		Negation n = null;
		// The left side is tried first, so when both sides are constants, the left one is the one
		// defined.
		z.aa opt1 = EquationPattern.MODULE$.unapply(node);
		if (!opt1.a())
			{
			z.aa opt2 = sorts.SortedTermPattern.MODULE$.unapply((Term)((z.bc)opt1.c()).a());
			if (!opt2.a())
				{
				if (((z.bc)opt2.c()).a() instanceof ConstantTerm) {ConstantTerm r = (ConstantTerm)((z.bc)opt2.c()).a();
				{
				SmtPrinter.MODULE$.printConstantDefinition(r.constant(), (sorts.Sort)((z.bc)opt2.c()).b(), (Term)((z.bc)opt1.c()).b());
				return O.o_2.a;
				}}
				}}
		// This is the mirror case: the constant is on the right, so the left side becomes its
		// value.
		z.aa opt2 = EquationPattern.MODULE$.unapply(node);
		if (!opt2.a())
			{
			z.aa opt3 = sorts.SortedTermPattern.MODULE$.unapply((Term)((z.bc)opt2.c()).b());
			if (!opt3.a())
				{
				if (((z.bc)opt3.c()).a() instanceof ConstantTerm) {ConstantTerm r = (ConstantTerm)((z.bc)opt3.c()).a();
				{
				SmtPrinter.MODULE$.printConstantDefinition(r.constant(), (sorts.Sort)((z.bc)opt3.c()).b(), (Term)((z.bc)opt2.c()).a());
				return O.o_2.a;
				}}
				}}
		z.aa opt3 = EquationPattern.MODULE$.unapply(node);
		if (!opt3.a())
			{
			// A theory function application is built by termBuilder from its arguments, with the
			// other side as the value.
			if (((z.bc)opt3.c()).a() instanceof FunctionApplication) {FunctionApplication r = (FunctionApplication)((z.bc)opt3.c()).a();
			{
			if (theories.TheoryFunctionPattern.MODULE$.unapply(r.function()).a()) { return ((E.f_2)termBuilder.b(r.function(), new EmptyEnvSupplierA(this))).m(new z.bc(r.arguments(), ((z.bc)opt3.c()).b())); }
			}
			}
			}
		z.aa opt4 = EquationPattern.MODULE$.unapply(node);
		if (!opt4.a())
			{
			if (((z.bc)opt4.c()).b() instanceof FunctionApplication) {FunctionApplication r = (FunctionApplication)((z.bc)opt4.c()).b();
			{
			if (theories.TheoryFunctionPattern.MODULE$.unapply(r.function()).a()) { return ((E.f_2)termBuilder.b(r.function(), new EmptyEnvSupplierB(this))).m(new z.bc(r.arguments(), ((z.bc)opt4.c()).a())); }
			}
			}
			}
		// Atoms that pass the argument check print directly as a Bool constant true and skip
		// boolBuilder.
		if (node instanceof Atom) {isVar = true; v = (Atom)node;
		{
		z.aV v1 = A.bO.MODULE$.b(v.arguments());
		if (!v1.a() && v1.c() != null && ((A.bQ)v1.c()).g(0) == 0)
			{
			z.an.MODULE$.e(new E.cN().h("  (define-fun ").h(SmtPrinter.MODULE$.quoteIdentifier(v.predicate().name())).h(" () Bool true)").toString());
			return O.o_2.a;
			}
		}
		}
		if (node instanceof Negation) {isNot = true; n = (Negation)node;
		{
		if (n.subformula() instanceof Atom) {Atom r = (Atom)n.subformula();
		{
		z.aV v1 = A.bO.MODULE$.b(r.arguments());
		if (!v1.a() && v1.c() != null && ((A.bQ)v1.c()).g(0) == 0)
			{
			z.an.MODULE$.e(new E.cN().h("  (define-fun ").h(SmtPrinter.MODULE$.quoteIdentifier(r.predicate().name())).h(" () Bool false)").toString());
			return O.o_2.a;
			}
		}
		}
		}}
		// Other atoms go to boolBuilder with the truth value they must take. Any other formula
		// fails with z.Y.
		if (isVar) { result = ((E.f_2)boolBuilder.b(v.predicate(), new EmptyEnvSupplierC(this))).m(new z.bc(v.arguments(), O.p_2.a(true))); }
		else if (isNot && n.subformula() instanceof Atom) {Atom r = (Atom)n.subformula();
		{
		result = ((E.f_2)boolBuilder.b(r.predicate(), new EmptyEnvSupplierD(this))).m(new z.bc(r.arguments(), O.p_2.a(false)));
		}}
		else throw new z.Y(node);
		return result;
	}
	@Override
	public final Object a(Object o1) {
		return translate((Formula)o1);
	}
	public DefineBoolRewriter(E.bB termBuilder, E.bB boolBuilder) {
		super();
		this.termBuilder = termBuilder;
		this.boolBuilder = boolBuilder;
	}
	private final E.bB termBuilder;
	private final E.bB boolBuilder;
	public static final long serialVersionUID = 0L;
}
