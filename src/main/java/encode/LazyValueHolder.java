package encode;

public final class LazyValueHolder extends O.a_2 implements z.aU
{
	/**
	 * Maps source through ElementMapper again on every call, because the result is not stored.
	 */
	public D.V value() {
		return (D.V)source.a(new ElementMapper(this), D.W.MODULE$.c());
	}
	@Override
	public final Object c() {
		return value();
	}
	public LazyValueHolder(FormulaPartitioner outer, D.V source) {
		super();
		if (outer == null) { throw null; }
		owner = outer;
		this.source = source;
	}
	private final D.V source;
	public final FormulaPartitioner owner;
	public static final long serialVersionUID = 0L;
}
