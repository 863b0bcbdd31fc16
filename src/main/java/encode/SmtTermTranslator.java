package encode;

/**
 * Rewrites expressions for SMT output. It keeps a stack with one type slot per enclosing binder
 * and turns integer comparisons over bit-vectors into bit-vector predicates.
 */
public class SmtTermTranslator extends ContextVisitor
{
	private BitWidthVisitor ensureCommands() {
	// Created once under the lock. The volatile field lets the unlocked check in commands() see
	// the finished instance.
	synchronized (this) {if (commandCache == null) { commandCache = new BitWidthVisitor(this); }
	O.o_2 unit = O.o_2.a; }
	return commandCache; }
	private DefinitionVisitor ensureDefinitions() {
	synchronized (this) {if (definitionCache == null) { definitionCache = new DefinitionVisitor(this); }
	O.o_2 unit = O.o_2.a; }
	return definitionCache; }
	public E.f_2 env() { return emptyEnv; }
	/**
	 * Variable indices count from the innermost binder, so index 0 is the top slot: with 3 slots,
	 * index 0 writes slot 2.
	 */
	private void insertFromTop(final int distanceFromTop, final SmtType t) {
		env().a(env().h_() - distanceFromTop - 1, t);
	}
	public z.H_2 getResolver() { return resolver; }
	private BitWidthVisitor commands() {
		return (commandCache == null) ? ensureCommands() : commandCache;
	}
	private DefinitionVisitor definitions() {
		return (definitionCache == null) ? ensureDefinitions() : definitionCache;
	}
	public VisitAction processCommand(final Expression node, final O.o_2 state) {
		// binders push an empty slot, bound variables then store their type in it
		if (node instanceof QuantifiedFormula || node instanceof EpsilonTerm) {
		env().m((Object)null); }
		else {z.aa bound = getTypeInfo().variableTypes().unapply(node);
		if (!bound.a() && ((z.bc)bound.c()).a() instanceof VariableTerm) {VariableTerm r = (VariableTerm)((z.bc)bound.c()).a();
		{
		insertFromTop(r.index(), (SmtType)((z.bc)bound.c()).b());
		}}}
		return keepArgument();
	}
	public Expression rewriteTerm(final Expression node, final O.o_2 state, final A.bN updated) {
		final Expression rewritten;
		if (node instanceof QuantifiedFormula || node instanceof EpsilonTerm) {
		// Pops the binder's slot on exit, keeping the stack matched with the push made in
		// processCommand.
		env().q(env().h_() - 1);
		rewritten = node.update(updated); }
		else if (node instanceof IntFormula) {final IntFormula na = (IntFormula)node;
		{
		// Only the first child is examined.
		final Expression nu = (Expression)updated.j(0);
		Expression translated;
		matched: {
		if (nu instanceof Term) {
		// For a - b compared with zero, where both sides are bit-vectors, the comparison becomes a
		// direct eq or geq between a and b.
		z.aa diff = DifferencePattern.MODULE$.unapply((Term)nu);
		if (!diff.a()) {
		z.aa left = getTypeInfo().translatedTerms().unapply((Term)((z.bc)diff.c()).a(), getResolver());
		if (!left.a() && ((z.bc)left.c()).b() instanceof z.aV) {
		z.aV leftSort = (z.aV)((z.bc)left.c()).b();
		if (leftSort.b() instanceof BitVectorSort) {
		BitVectorSort leftBv = (BitVectorSort)leftSort.b();
		z.aa right = getTypeInfo().translatedTerms().unapply((Term)((z.bc)diff.c()).b(), getResolver());
		if (!right.a() && ((z.bc)right.c()).b() instanceof z.aV) {
		z.aV rightSort = (z.aV)((z.bc)right.c()).b();
		if (rightSort.b() instanceof BitVectorSort) {
		BitVectorSort rightBv = (BitVectorSort)rightSort.b();
		// Unequal widths fall through to the next case.
		if (leftBv.width() == rightBv.width()) {
		z.q_2 rel = na.relation();
		z.q_2 eq = IntRelation.MODULE$.eqZero();
		Atom atom;
		if (eq == null ? rel == null : eq.equals(rel)) {
		atom = Expressions.MODULE$.richPredicate(SmtPrinter.MODULE$.eqPredicate()).apply(z.an.MODULE$.a((Object[])(new Term[] {(Term)((z.bc)left.c()).a(), (Term)((z.bc)right.c()).a()}))); }
		else { z.q_2 geq = IntRelation.MODULE$.geqZero();
		// Only eq and geq relations are expected; any other fails with z.Y.
		if (geq == null ? rel != null : !geq.equals(rel)) { throw new z.Y(rel); }
		atom = Expressions.MODULE$.richPredicate(SmtPrinter.MODULE$.geqPredicate()).apply(z.an.MODULE$.a((Object[])(new Term[] {(Term)((z.bc)left.c()).a(), (Term)((z.bc)right.c()).a()}))); }
		translated = atom;
		break matched;
		}}}}}}}
		if (nu instanceof SumTerm) {SumTerm sum = (SumTerm)nu;
		if (sum.left() instanceof IntLiteral) {IntLiteral lit = (IntLiteral)sum.left();
		z.aa summand = getTypeInfo().translatedTerms().unapply(sum.right(), getResolver());
		if (!summand.a() && ((z.bc)summand.c()).b() instanceof z.aV) {
		z.aV summandSort = (z.aV)((z.bc)summand.c()).b();
		if (summandSort.b() instanceof BitVectorSort) {
		BitVectorSort bv = (BitVectorSort)summandSort.b();
		// For c + t with -2^width < c <= 0, t is compared with -c. With width 8 and c = -5, t is
		// compared with the 8-bit constant 5, while c = -256 is out of range.
		if (lit.value().signum() <= 0 && lit.value().greaterThan(numbers.CoefficientConstants.MODULE$.apply(2).pow(bv.width()).negate())) {
		z.q_2 rel = na.relation();
		z.q_2 eq = IntRelation.MODULE$.eqZero();
		Atom atom;
		if (eq == null ? rel == null : eq.equals(rel)) {
		atom = Expressions.MODULE$.richPredicate(SmtPrinter.MODULE$.eqPredicate()).apply(z.an.MODULE$.a((Object[])(new Term[] {(Term)((z.bc)summand.c()).a(), theories.BitVectorConstant.MODULE$.apply(bv.width(), Expressions.MODULE$.constantOf(lit.value().negate()))}))); }
		else { z.q_2 geq = IntRelation.MODULE$.geqZero();
		if (geq == null ? rel != null : !geq.equals(rel)) { throw new z.Y(rel); }
		atom = Expressions.MODULE$.richPredicate(SmtPrinter.MODULE$.geqPredicate()).apply(z.an.MODULE$.a((Object[])(new Term[] {(Term)((z.bc)summand.c()).a(), theories.BitVectorConstant.MODULE$.apply(bv.width(), Expressions.MODULE$.constantOf(lit.value().negate()))}))); }
		translated = atom;
		break matched;
		}}}}}
		// When enabled, an expression for which the command visitor yields a width is compared
		// with a zero bit-vector of that width. z.Z leaves the node unchanged.
		if (getTypeInfo().reinterpretComparisons) {
		final z.aa reinterpret = (z.aa)commands().visit((Expression)updated.j(0), O.o_2.a);
		Expression reinterpreted;
		if (reinterpret instanceof z.aV) {final z.aV r = (z.aV)reinterpret;
		{
		z.q_2 rel = na.relation();
		z.q_2 eq = IntRelation.MODULE$.eqZero();
		symbols.Predicate pred;
		if (eq == null ? rel == null : eq.equals(rel)) { pred = SmtPrinter.MODULE$.translatedEqPredicate(); }
		else { z.q_2 geq = IntRelation.MODULE$.geqZero();
		if (geq == null ? rel != null : !geq.equals(rel)) { throw new z.Y(rel); }
		pred = SmtPrinter.MODULE$.geqPredicate(); }
		reinterpreted = Expressions.MODULE$.richPredicate(pred).apply(z.an.MODULE$.a((Object[])(new Term[] {(Term)definitions().visit((Expression)updated.j(0), r.b()), theories.BitVectorConstant.MODULE$.apply(O.p_2.e(r.b()), Expressions.MODULE$.constantOf(0))})));
		}} else { if (!z.Z.MODULE$.equals(reinterpret)) { throw new z.Y(reinterpret); }
		reinterpreted = node.update(updated); }
		translated = reinterpreted;
		}
		else { translated = node.update(updated); }
		}
		rewritten = translated; }}
		else { rewritten = node.update(updated); }
		return rewritten;
	}
	public TypeInfo getTypeInfo() { return typeInfo; }
	@Override
	public Object postVisit(final Expression node, final Object state, final A.bN updated) {
		return rewriteTerm(node, (O.o_2)state, updated);
	}
	@Override
	public VisitAction preVisit(final Expression node, final Object state) {
		return processCommand(node, (O.o_2)state);
	}
	public SmtTermTranslator(TypeInfo typeInfo) {
		super();
		if (typeInfo == null) { throw null; }
		this.typeInfo = typeInfo;
		emptyEnv = new E.f_2();
		resolver = new SortResolver(this);
	}
	private final E.f_2 emptyEnv;
	private final z.H_2 resolver;
	/**
	 * Volatile so the lazy creation can be read safely without the lock.
	 */
	private volatile BitWidthVisitor commandCache;
	private volatile DefinitionVisitor definitionCache;
	public final TypeInfo typeInfo;
}
