package encode;

public final class BindingResolver2 extends O.e_2 implements z.aU
{
	public Formula resolve(final z.bc x) {
		// Only entries with a true flag are accepted, and others fail with z.Y. The result equates
		// context with the entry's arguments.
		if (x != null && true == x.h()) { return Expressions.MODULE$.richTerms(context).equalTo((A.bN)x.a()); }
		else throw new z.Y(x); }
	@Override
	public final Object a(Object o) {
		return resolve((z.bc)o);
	}
	public BindingResolver2(BindingRewriter outer, A.bN context) {
		super();
		this.context = context;
	}
	private final A.bN context;
	public static final long serialVersionUID = 0L;
}
