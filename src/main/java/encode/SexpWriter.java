package encode;

import scala.MatchError;
import scala.Tuple2;
import scala.runtime.ObjectRef;
import sorts.Sort;
import symbols.ConstSymbol;
import scala.Predef$;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * A function implementation that writes a pair as a parenthesized S-expression binding.
 * It separates entries with a space and formats the output as "(name sort)".
 */
public final class SexpWriter extends AbstractFunction1 implements Serializable {
	public static final long serialVersionUID = 0L;
	private final ObjectRef separator;

	public SexpWriter(ObjectRef separator) {
		this.separator = separator;
	}

	/**
	 * The separator holder is shared across calls. The first binding is preceded by the holder's
	 * initial text, and later ones by a space, giving (a Int) (b Bool).
	 */
	public final void writeBinding(Tuple2 bind) {
		if (bind != null) {
			Predef$.MODULE$.print((String) separator.elem);
			separator.elem = " ";
			Predef$.MODULE$.print("(");
			Predef$.MODULE$.print(SmtPrinter.MODULE$.quoteIdentifier(((ConstSymbol) bind._1()).symbol()));
			Predef$.MODULE$.print(" ");
			Sort sort = (Sort) SexpSyntax.MODULE$.sortOf((Sort) bind._2())
					._1();
			SexpSyntax.MODULE$.writeSort(sort);
			Predef$.MODULE$.print(")");
			return;
		} else {
			throw new MatchError(bind);
		}
	}

	@Override
	public final Object apply(Object v1) {
		writeBinding((Tuple2) v1);
		return BoxedUnit.UNIT;
	}
}
