/*
 * Sorts each formula into one of three outcomes: print a definition at once, append to the
 * functions map, or append to the predicates map. The caller owns both maps and they fill up
 * across calls. Each key gets its own buffer the first time it is seen. The cases are tried in a
 * fixed order and the first match wins.
 */
package encode;

import scala.MatchError;
import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.collection.SeqLike;
import scala.collection.mutable.ArrayBuffer;
import scala.collection.mutable.Map;
import scala.runtime.BoxesRunTime;
import scala.Predef$;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.collection.Seq$;
import scala.collection.mutable.StringBuilder;

/**
 * Turns one formula into a definition. Equations with a sorted constant on either side print a
 * constant definition. Equations with an uninterpreted function application go to functions.
 * Atoms and negated atoms become Bool definitions or go to predicates.
 */
public final class DefineBoolRewriter extends AbstractFunction1 implements Serializable
{
	public Object translate(final Formula node) {
		Object result;
		// These flags are set by the atom and negation checks below, so the fallback at the end
		// can reuse the cast node without testing again.
		boolean isAtom = false;
		Atom atom = null;
		boolean isNegation = false;
		Negation negation = null;
		// The left side is tested first, so in c = d with both sides sorted constants, c is
		// defined as d.
		Option opt1 = EquationPattern.MODULE$.unapply(node);
		if (!opt1.isEmpty())
			{
			Option opt2 = sorts.SortedTermPattern.MODULE$.unapply((Term)((Tuple2)opt1.get())._1());
			if (!opt2.isEmpty())
				{
				if (((Tuple2)opt2.get())._1() instanceof SymbolTerm) {SymbolTerm r = (SymbolTerm)((Tuple2)opt2.get())._1();
				{
				SmtPrinter.MODULE$.printConstantDefinition(r.constant(), (sorts.Sort)((Tuple2)opt2.get())._2(), (Term)((Tuple2)opt1.get())._2());
				return BoxedUnit.UNIT;
				}}
				}}
		// This is the mirrored case: a sorted constant on the right is defined as the left side.
		Option opt2 = EquationPattern.MODULE$.unapply(node);
		if (!opt2.isEmpty())
			{
			Option opt3 = sorts.SortedTermPattern.MODULE$.unapply((Term)((Tuple2)opt2.get())._2());
			if (!opt3.isEmpty())
				{
				if (((Tuple2)opt3.get())._1() instanceof SymbolTerm) {SymbolTerm r = (SymbolTerm)((Tuple2)opt3.get())._1();
				{
				SmtPrinter.MODULE$.printConstantDefinition(r.constant(), (sorts.Sort)((Tuple2)opt3.get())._2(), (Term)((Tuple2)opt2.get())._1());
				return BoxedUnit.UNIT;
				}}
				}}
		Option opt3 = EquationPattern.MODULE$.unapply(node);
		if (!opt3.isEmpty())
			{
			// An uninterpreted function application goes to functions under its arguments, with the
			// other side as the value.
			if (((Tuple2)opt3.get())._1() instanceof ApplyTerm) {ApplyTerm r = (ApplyTerm)((Tuple2)opt3.get())._1();
			{
			// A theory function is not stored here and falls through to the later cases. The
			// returned value is the buffer after the append.
			if (theories.TheoryFunctionPattern.MODULE$.unapply(r.getOperator()).isEmpty()) { return ((ArrayBuffer)functions.getOrElseUpdate(r.getOperator(), new EmptyEnvSupplierA(this))).$plus$eq(new Tuple2(r.getArgs(), ((Tuple2)opt3.get())._2())); }
			}
			}
			}
		Option opt4 = EquationPattern.MODULE$.unapply(node);
		if (!opt4.isEmpty())
			{
			// This mirrors the case above: an application on the right is stored with the left
			// side as its value.
			if (((Tuple2)opt4.get())._2() instanceof ApplyTerm) {ApplyTerm r = (ApplyTerm)((Tuple2)opt4.get())._2();
			{
			if (theories.TheoryFunctionPattern.MODULE$.unapply(r.getOperator()).isEmpty()) { return ((ArrayBuffer)functions.getOrElseUpdate(r.getOperator(), new EmptyEnvSupplierB(this))).$plus$eq(new Tuple2(r.getArgs(), ((Tuple2)opt4.get())._1())); }
			}
			}
			}
		// Atoms that pass the argument check print directly as a Bool constant true and skip
		// predicates.
		if (node instanceof Atom) {isAtom = true; atom = (Atom)node;
		{
		Some v1 = Seq$.MODULE$.unapplySeq(atom.arguments());
		// lengthCompare(0) == 0 holds only for an empty argument list, so only nullary atoms print
		// here; atoms with arguments continue below.
		if (!v1.isEmpty() && v1.get() != null && ((SeqLike)v1.get()).lengthCompare(0) == 0)
			{
			// For a predicate q this prints "  (define-fun q () Bool true)", with the name passed
			// through quoteIdentifier.
			Predef$.MODULE$.println(new StringBuilder().append("  (define-fun ").append(SmtPrinter.MODULE$.quoteIdentifier(atom.predicate().name())).append(" () Bool true)").toString());
			return BoxedUnit.UNIT;
			}
		}
		}
		// A negated nullary atom prints the same line with false instead of true.
		if (node instanceof Negation) {isNegation = true; negation = (Negation)node;
		{
		if (negation.subformula() instanceof Atom) {Atom r = (Atom)negation.subformula();
		{
		Some v1 = Seq$.MODULE$.unapplySeq(r.arguments());
		if (!v1.isEmpty() && v1.get() != null && ((SeqLike)v1.get()).lengthCompare(0) == 0)
			{
			Predef$.MODULE$.println(new StringBuilder().append("  (define-fun ").append(SmtPrinter.MODULE$.quoteIdentifier(r.predicate().name())).append(" () Bool false)").toString());
			return BoxedUnit.UNIT;
			}
		}
		}
		}}
		// Other atoms go to predicates with the truth value they must take. Any other formula
		// fails with MatchError.
		if (isAtom) { result = ((ArrayBuffer)predicates.getOrElseUpdate(atom.predicate(), new EmptyEnvSupplierC(this))).$plus$eq(new Tuple2(atom.arguments(), BoxesRunTime.boxToBoolean(true))); }
		else if (isNegation && negation.subformula() instanceof Atom) {Atom r = (Atom)negation.subformula();
		{
		// Atom p(a) and negation ¬p(b) together leave the entries (a, true) and (b, false) in p's
		// buffer.
		result = ((ArrayBuffer)predicates.getOrElseUpdate(r.predicate(), new EmptyEnvSupplierD(this))).$plus$eq(new Tuple2(r.arguments(), BoxesRunTime.boxToBoolean(false)));
		}}
		else throw new MatchError(node);
		return result;
	}
	@Override
	public final Object apply(Object o1) {
		return translate((Formula)o1);
	}
	/**
	 * Both maps stay shared with the caller, and this class only appends to them.
	 */
	public DefineBoolRewriter(Map functions, Map predicates) {
		super();
		this.functions = functions;
		this.predicates = predicates;
	}
	private final Map functions;
	private final Map predicates;
	public static final long serialVersionUID = 0L;
}
