/*
 * Maps a (term, sort) pair to a term, replacing an integer literal paired with the Bool sort by
 * one of SmtPrinter's Bool terms. A zero literal becomes zeroBoolTerm and any other literal
 * becomes nonZeroBoolTerm. Each replacement sets the changed flag, a BooleanRef the caller shares
 * and can read after the pass.
 */
package encode;

import scala.MatchError;
import scala.Tuple2;
import scala.runtime.BooleanRef;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class Simplifier extends AbstractFunction1 implements Serializable
{
	public Term simplify(final Tuple2 pair) {
		if (pair != null && pair._1() instanceof IntLiteral) {IntLiteral r = (IntLiteral)pair._1();
		{
		numbers.Coefficient zero = numbers.CoefficientConstants.MODULE$.zero();
		numbers.Coefficient first = r.value();
		// Zero is found by equality with the shared constant here and by isZero below. For a
		// literal 5 with Bool sort, this test fails and the next case returns nonZeroBoolTerm.
		if (((zero == null) ? (first == null) : zero.equals(first)) && BooleanSort.MODULE$.equals(pair._2())) { changed.elem = true; return SmtPrinter.MODULE$.zeroBoolTerm(); }
		}}
		if (pair != null && pair._1() instanceof IntLiteral) {IntLiteral r = (IntLiteral)pair._1();
		{
		if (BooleanSort.MODULE$.equals(pair._2()) && !r.value().isZero()) { changed.elem = true; return SmtPrinter.MODULE$.nonZeroBoolTerm(); }
		}}
		// Everything else passes through with changed untouched. A null input fails with MatchError.
		if (pair != null) { return (Term)pair._1(); }
		else throw new MatchError(pair); }
	@Override
	public final Object apply(Object o) {
		return simplify((Tuple2)o);
	}
	public Simplifier(FactCollector outer, BooleanRef changed) {
		super();
		this.changed = changed;
	}
	/**
	 * Set once a term has been simplified.
	 */
	private final BooleanRef changed;
	public static final long serialVersionUID = 0L;
}
