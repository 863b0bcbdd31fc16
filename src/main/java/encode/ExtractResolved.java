package encode;

/**
 * A function implementation that extracts a Sort from a pair's second component.
 * It expects the second component to be a Some containing a Sort, and returns null
 * otherwise.
 */
public final class ExtractResolved extends O.e_2 implements z.aU {
	public static final long serialVersionUID = 0L;

	public ExtractResolved(TypeInferencer owner) {
	}

	/**
	 * Returns null for a null pair or an empty second component, where IsResolvedCheck would throw
	 * or answer false.
	 */
	public final Sort extractResolved(z.bc p) {
		if (p != null && p.b() instanceof z.aV) {
			z.aV ss = (z.aV) p.b();
			return (Sort) ss.b();
		} else {
			return null;
		}
	}

	@Override
	public final Object a(Object v1) {
		return extractResolved((z.bc) v1);
	}
}
