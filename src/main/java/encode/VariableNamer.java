package encode;

import scala.MatchError;
import scala.Tuple2;
import symbols.ConstSymbol;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.collection.mutable.StringBuilder;

public final class VariableNamer extends AbstractFunction1 implements Serializable
{
	/**
	 * Names a parameter x! followed by the index p._2, so an index of 2 gives x!2. A null p fails.
	 */
	public ConstSymbol variableName(final Tuple2 p) {
		if (p != null) { return ((sorts.Sort)p._1()).newConstant(new StringBuilder().append("x!").append(BoxesRunTime.boxToInteger(p._2$mcI$sp())).toString()); }
		else throw new MatchError(p); }

	@Override
	public final Object apply(Object o) {
		return variableName((Tuple2)o);
	}

	public VariableNamer(AssertionRewriter outer) {  }
	public static final long serialVersionUID = 0L;


}
