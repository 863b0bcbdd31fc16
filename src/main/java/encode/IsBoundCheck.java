package encode;

/**
 * A function implementation that identifies whether a pair contains a bound Sort value.
 * It checks if the sort component of the pair is defined (Some) and returns the result
 * boxed.
 */
public final class IsBoundCheck extends O.e_2 implements z.aU {
	public static final long serialVersionUID = 0L;

	public IsBoundCheck(TypeInferencer owner) {
	}

	/**
	 * A null pair throws z.Y instead of yielding false, so callers must pass only real pairs.
	 */
	public final boolean isBound(z.bc p) {
		if (p != null) {
			z.aa s = (z.aa) p.b();
			return s.d();
		} else {
			throw new z.Y(p);
		}
	}

	@Override
	public final Object a(Object v1) {
		boolean b = isBound((z.bc) v1);
		return O.p_2.a(b);
	}
}
