package encode;

public final class Simplifier extends O.e_2 implements z.aU
{
	public Term simplify(final z.bc pair) {
		// Integer literal zero at BooleanSort becomes the zero Bool term and sets changed.
		if (pair != null && pair.a() instanceof IntLiteral) {IntLiteral r = (IntLiteral)pair.a();
		{
		numbers.Coefficient zero = numbers.CoefficientConstants.MODULE$.zero();
		numbers.Coefficient first = r.value();
		if (((zero == null) ? (first == null) : zero.equals(first)) && BooleanSort.MODULE$.equals(pair.b())) { changed.a = true; return SmtPrinter.MODULE$.zeroBoolTerm(); }
		}}
		if (pair != null && pair.a() instanceof IntLiteral) {IntLiteral r = (IntLiteral)pair.a();
		{
		// Any other integer literal at BooleanSort becomes the non-zero Bool term.
		if (BooleanSort.MODULE$.equals(pair.b()) && !r.value().isZero()) { changed.a = true; return SmtPrinter.MODULE$.nonZeroBoolTerm(); }
		}}
		// Everything else passes through with changed untouched. A null input fails with z.Y.
		if (pair != null) { return (Term)pair.a(); }
		else throw new z.Y(pair); }
	@Override
	public final Object a(Object o) {
		return simplify((z.bc)o);
	}
	public Simplifier(FactCollector outer, O.n_2 changed) {
		super();
		this.changed = changed;
	}
	/**
	 * Set once a term has been simplified.
	 */
	private final O.n_2 changed;
	public static final long serialVersionUID = 0L;
}
