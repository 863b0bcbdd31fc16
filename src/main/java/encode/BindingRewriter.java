/*
 * Prints one SMT predicate definition for a predicate and its list of (arguments, truth flag)
 * entries. The parameters are built from the argument sorts of the first entry and named x!0, x!1
 * and so on. The body is the disjunction of "parameters equal these arguments" over the entries
 * flagged true, so entries flagged false add nothing.
 */
package encode;

import scala.MatchError;
import scala.Tuple2;
import scala.collection.IterableLike;
import scala.collection.Seq;
import scala.collection.TraversableLike;
import scala.runtime.BoxedUnit;
import symbols.FunctionSymbol;
import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.collection.Seq$;

public final class BindingRewriter extends AbstractFunction1 implements Serializable
{
	public void printDefinition(final Tuple2 x) {
		if (x != null) { Seq argSorts = sorts.PredicateSorts.MODULE$.argumentSorts((symbols.Predicate)x._1(), (Seq)((Tuple2)((IterableLike)x._2()).head())._1());
		Seq memRhs = (Seq)((TraversableLike)argSorts.zipWithIndex(Seq$.MODULE$.canBuildFrom())).withFilter(new NonNullPredicateD(this)).map(new BindingVariableNamer(this), Seq$.MODULE$.canBuildFrom());
		Formula body = Expressions.MODULE$.disjunction(((IterableLike)x._2()).iterator().filter(new TrueFlagPredicate(this)).map(new BindingResolver2(this, memRhs)));
		Predef$.MODULE$.print("  ");
		// The predicate is printed as a function symbol with the same name and arity, taking the
		// argument sorts and returning Bool.
		SmtPrinter.MODULE$.printPredicateDefinition(new FunctionSymbol(((symbols.Predicate)x._1()).name(), ((symbols.Predicate)x._1()).arity(), false, false), new Tuple2(argSorts, BooleanSort.MODULE$), memRhs, body);
		}
		else throw new MatchError(x); }
	@Override
	public final Object apply(Object o1) {
		printDefinition((Tuple2)o1);
		return BoxedUnit.UNIT;
	}
	public BindingRewriter() {  }
	public static final long serialVersionUID = 0L;


}
