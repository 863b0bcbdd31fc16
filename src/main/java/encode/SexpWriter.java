package encode;

import sorts.SortRef;
import symbols.ConstSymbol;

/**
 * A function implementation that writes a pair as a parenthesized S-expression binding.
 * It separates entries with a space and formats the output as "(name sort)".
 */
public final class SexpWriter extends O.e_2 implements z.aU {
	public static final long serialVersionUID = 0L;
	private final O.y_2 separator;

	public SexpWriter(O.y_2 separator) {
		this.separator = separator;
	}

	/**
	 * The separator holder is shared across calls. The first binding is preceded by the holder's
	 * initial text, and later ones by a space, giving (a Int) (b Bool).
	 */
	public final void writeBinding(z.bc bind) {
		if (bind != null) {
			z.an.MODULE$.d((String) separator.a);
			separator.a = " ";
			z.an.MODULE$.d("(");
			z.an.MODULE$.d(SexpSyntax.MODULE$.symbolOf(((ConstSymbol) bind.a()).symbol()));
			z.an.MODULE$.d(" ");
			Sort sort = (Sort) SexpSyntax.MODULE$.sortOf((SortRef) bind.b())
					.a();
			SexpSyntax.MODULE$.writeSort(sort);
			z.an.MODULE$.d(")");
			return;
		} else {
			throw new z.Y(bind);
		}
	}

	@Override
	public final Object a(Object v1) {
		writeBinding((z.bc) v1);
		return O.o_2.a;
	}
}
