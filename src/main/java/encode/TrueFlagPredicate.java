package encode;

public final class TrueFlagPredicate extends O.e_2 implements z.aU
{
	/**
	 * Keeps only non-null entries whose h() flag is true.
	 */
	public boolean isTrue(final z.bc pair) {
		return (pair != null && true == pair.h()) ? true : false;
	}
	@Override
	public final Object a(Object o) {
		return O.p_2.a(isTrue((z.bc)o));
	}
	public TrueFlagPredicate(BindingRewriter outer) {  }
	public static final long serialVersionUID = 0L;


}
