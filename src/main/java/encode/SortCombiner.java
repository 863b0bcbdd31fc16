package encode;

import scala.MatchError;
import scala.Tuple2;
import scala.collection.Seq;
import scala.Serializable;
import scala.runtime.AbstractFunction2;

public final class SortCombiner extends AbstractFunction2 implements Serializable
{
	/**
	 * Wraps the accumulated term: if params equal r's argument tuple, the result is r's value,
	 * otherwise l. A null r fails with MatchError.
	 */
	public Term combine(final Term l, final Tuple2 r) {
		Tuple2 pair = new Tuple2(l, r);
		if (pair._2() != null) { return Expressions.MODULE$.ite(Expressions.MODULE$.richTerms(params).equalTo((Seq)((Tuple2)pair._2())._1()), (Term)((Tuple2)pair._2())._2(), (Term)pair._1()); }
		else throw new MatchError(pair); }
	@Override
	public final Object apply(Object o, Object o1) {
		return combine((Term)o, (Tuple2)o1);
	}
	public SortCombiner(AssertionRewriter outer, Seq params) {
		super();
		this.params = params;
	}
	private final Seq params;
	public static final long serialVersionUID = 0L;
}
