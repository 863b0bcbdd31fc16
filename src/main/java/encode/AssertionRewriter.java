/*
 * Prints one SMT function definition for a function symbol and its list of (arguments, value)
 * entries. printDefinition reads the signature from the first entry's arguments and builds one
 * parameter constant per argument sort. It then folds every entry into a nested if-then-else over
 * those parameters. The innermost default is the result sort's witness, or the constant 0 when the
 * sort has none. apply wraps printDefinition as a one-argument Scala function that returns unit.
 */
package encode;

import scala.MatchError;
import scala.Option;
import scala.Tuple2;
import scala.Tuple3;
import scala.collection.IterableLike;
import scala.collection.Seq;
import scala.collection.TraversableLike;
import scala.collection.TraversableOnce;
import scala.runtime.BoxedUnit;
import symbols.FunctionSymbol;
import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.collection.Seq$;

public final class AssertionRewriter extends AbstractFunction1 implements Serializable
{
	public void printDefinition(final Tuple2 x) {
		// The signature comes from the symbol and one entry's argument tuple. A null x or a null
		// signature fails with MatchError.
		if (x != null) { Tuple2 signature = sorts.FunctionSorts.MODULE$.signature((FunctionSymbol)x._1(), (Seq)((Tuple2)((IterableLike)x._2()).head())._1());
		if (signature != null) { Tuple3 parts = new Tuple3(signature, signature._1(), signature._2());
		{
		Tuple2 q = (Tuple2)parts._1();
		Seq d = (Seq)parts._2();
		sorts.Sort p = (sorts.Sort)parts._3();
		// Each argument sort is paired with its position before naming, so the parameters come out
		// as x!0, x!1 and so on; the filter drops only null pairs.
		Seq dd = (Seq)((TraversableLike)d.zipWithIndex(Seq$.MODULE$.canBuildFrom())).withFilter(new NonNullPredicateB(this)).map(new VariableNamer(this), Seq$.MODULE$.canBuildFrom());
		Option witness;
		Term so = (Term)((!(witness = p.witness()).isEmpty()) ? witness.get() : Expressions.MODULE$.constantOf(0));
		// foldLeft wraps each entry around the term built so far, so entries [(a, 1), (b, 2)] give
		// ite(params = b, 2, ite(params = a, 1, default)), and a later entry with equal arguments
		// wins.
		Term body = (Term)((TraversableOnce)x._2()).foldLeft(so, new SortCombiner(this, dd));
		Predef$.MODULE$.print("  ");
		SmtPrinter.MODULE$.printFunctionDefinition((FunctionSymbol)x._1(), q, dd, body);
		}}
		else throw new MatchError(signature); }
		else throw new MatchError(x); }

	@Override
	public final Object apply(Object o1) {
		printDefinition((Tuple2)o1);
		return BoxedUnit.UNIT;
	}

	public AssertionRewriter() {  }
	public static final long serialVersionUID = 0L;


}
