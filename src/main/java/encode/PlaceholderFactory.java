package encode;

import scala.MatchError;
import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.collection.mutable.StringBuilder;

public final class PlaceholderFactory extends AbstractFunction1 implements Serializable
{
	public NamedFormula nameFormula(final Tuple2 pair) {
		// Names each formula p followed by the index pair._2, so an index of 3 gives p3. A null pair fails
		// with MatchError.
		if (pair != null) { return new NamedFormula(new FormulaName(new StringBuilder().append("p").append(BoxesRunTime.boxToInteger(pair._2$mcI$sp())).toString()), (Formula)pair._1()); }
		else throw new MatchError(pair); }
	@Override
	public final Object apply(Object o) {
		return nameFormula((Tuple2)o);
	}
	public PlaceholderFactory(FormulaPartitioner outer) {  }
	public static final long serialVersionUID = 0L;


}
