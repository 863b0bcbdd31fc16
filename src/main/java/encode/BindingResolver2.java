package encode;

import scala.MatchError;
import scala.Tuple2;
import scala.collection.Seq;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class BindingResolver2 extends AbstractFunction1 implements Serializable
{
	public Formula equation(final Tuple2 x) {
		// Only entries with a true flag are accepted, and others fail with MatchError. The result equates
		// params with the entry's arguments.
		if (x != null && true == x._2$mcZ$sp()) { return Expressions.MODULE$.richTerms(params).equalTo((Seq)x._1()); }
		else throw new MatchError(x); }
	@Override
	public final Object apply(Object o) {
		return equation((Tuple2)o);
	}
	public BindingResolver2(BindingRewriter outer, Seq params) {
		super();
		this.params = params;
	}
	private final Seq params;
	public static final long serialVersionUID = 0L;
}
