/*
 * Rewrites an expression tree for SMT output, keeping a stack of bound-variable sorts and turning
 * integer comparisons with zero into bit-vector comparisons where operand sorts allow it. preVisit
 * pushes a slot for each binder and records the sorts of bound variables. postVisit pops that slot
 * and rewrites IntFormula nodes. The stack lives in the instance, so every traversal run on one
 * instance shares it. The LevelCounter and ShiftIndexRewriter helpers are created on first use and
 * then reused.
 */
package encode;

import scala.Enumeration;
import scala.Function1;
import scala.MatchError;
import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.collection.Seq;
import scala.collection.mutable.ArrayBuffer;
import scala.runtime.BoxedUnit;
import sorts.Sort;
import scala.runtime.BoxesRunTime;
import scala.Predef$;
import scala.None$;

public class SmtTermTranslator extends Rewriter
{
	private LevelCounter ensureBitWidths() {
	// Created once under the lock. The volatile field lets the unlocked check in bitWidths() see
	// the finished instance.
	synchronized (this) {if (bitWidthCache == null) { bitWidthCache = new LevelCounter(this); }
	}
	return bitWidthCache; }
	/**
	 * Created once under the lock, in the same way as the LevelCounter.
	 */
	private ShiftIndexRewriter ensureDefinitions() {
	synchronized (this) {if (definitionCache == null) { definitionCache = new ShiftIndexRewriter(this); }
	}
	return definitionCache; }
	public ArrayBuffer env() { return env; }
	/**
	 * Variables count from the innermost binder, so index 0 writes the top slot. With three slots,
	 * index 1 writes slot 3 - 1 - 1 = 1.
	 */
	private void insertFromTop(final int distanceFromTop, final Sort t) {
		env().update(env().size() - distanceFromTop - 1, t);
	}
	public Function1 getResolver() { return resolver; }
	/**
	 * Once the field is set, callers read it without taking the lock; only calls that see null go
	 * through the synchronized path.
	 */
	private LevelCounter bitWidths() {
		return (bitWidthCache == null) ? ensureBitWidths() : bitWidthCache;
	}
	private ShiftIndexRewriter definitions() {
		return (definitionCache == null) ? ensureDefinitions() : definitionCache;
	}
	public RewriteResult enterTerm(final Expression node, final BoxedUnit state) {
		// binders push an empty slot, bound variables then store their type in it
		if (node instanceof CompoundTerm || node instanceof EpsilonTerm) {
		env().$plus$eq(null); }
		else {Option bound = getTypeInfo().getTermMatcher().resolveBinding((Term)node);
		if (!bound.isEmpty() && ((Tuple2)bound.get())._1() instanceof Variable) {Variable r = (Variable)((Tuple2)bound.get())._1();
		{
		insertFromTop(r.index(), (Sort)((Tuple2)bound.get())._2());
		}}}
		return keepArgument();
	}
	public Expression rewriteTerm(final Expression node, final BoxedUnit state, final Seq updated) {
		final Expression rewritten;
		if (node instanceof CompoundTerm || node instanceof EpsilonTerm) {
		// Pops the binder's slot on exit, keeping the stack matched with the push made in
		// enterTerm.
		env().remove(env().size() - 1);
		rewritten = node.update(updated); }
		else if (node instanceof IntFormula) {final IntFormula comparison = (IntFormula)node;
		{
		// Only the first rewritten child is examined, and it is read as the quantity compared with
		// zero by the relation.
		final Expression compared = (Expression)updated.apply(0);
		Expression translated;
		matched: {
		if (compared instanceof Term) {
		// First case: a difference a - b, where both sides wrap to bit-vectors of the same width,
		// becomes a comparison of the wrapped a and b. For example, a - b = 0 becomes eq(a, b).
		Option diff = DifferencePattern.MODULE$.unapply((Term)compared);
		if (!diff.isEmpty()) {
		Option left = getTypeInfo().getWrapper().wrapTerm((Expr)((Tuple2)diff.get())._1(), getResolver());
		if (!left.isEmpty() && ((Tuple2)left.get())._2() instanceof Some) {
		Some leftSort = (Some)((Tuple2)left.get())._2();
		if (leftSort.x() instanceof BitVectorSort) {
		BitVectorSort leftBv = (BitVectorSort)leftSort.x();
		Option right = getTypeInfo().getWrapper().wrapTerm((Expr)((Tuple2)diff.get())._2(), getResolver());
		if (!right.isEmpty() && ((Tuple2)right.get())._2() instanceof Some) {
		Some rightSort = (Some)((Tuple2)right.get())._2();
		if (rightSort.x() instanceof BitVectorSort) {
		BitVectorSort rightBv = (BitVectorSort)rightSort.x();
		// If the widths differ, this case is skipped and the next ones are tried.
		if (leftBv.width() == rightBv.width()) {
		Enumeration.Value rel = comparison.relation();
		Enumeration.Value eq = IntRelation.MODULE$.eqZero();
		Atom atom;
		if (eq == null ? rel == null : eq.equals(rel)) {
		atom = SmtPrinter.MODULE$.eqPredicate().apply(Predef$.MODULE$.wrapRefArray(new Term[] {(Term)((Tuple2)left.get())._1(), (Term)((Tuple2)right.get())._1()})); }
		else { Enumeration.Value geq = IntRelation.MODULE$.geqZero();
		// Only eq and geq relations are expected; any other fails with MatchError.
		if (geq == null ? rel != null : !geq.equals(rel)) { throw new MatchError(rel); }
		atom = SmtPrinter.MODULE$.geqPredicate().apply(Predef$.MODULE$.wrapRefArray(new Term[] {(Term)((Tuple2)left.get())._1(), (Term)((Tuple2)right.get())._1()})); }
		translated = atom;
		break matched;
		}}}}}}}
		// Second case: a sum k + t, with k a literal and t a bit-vector of width w, compares t
		// with the constant -k at width w. The bounds keep -k between 0 and 2^w - 1. For w = 8, k
		// = -5 gives t compared with 5, while k = -256 or any positive k skips this case.
		if (compared instanceof SumTerm) {SumTerm sum = (SumTerm)compared;
		if (sum.left() instanceof IntLiteral) {IntLiteral lit = (IntLiteral)sum.left();
		Option summand = getTypeInfo().getWrapper().wrapTerm(sum.right(), getResolver());
		if (!summand.isEmpty() && ((Tuple2)summand.get())._2() instanceof Some) {
		Some summandSort = (Some)((Tuple2)summand.get())._2();
		if (summandSort.x() instanceof BitVectorSort) {
		BitVectorSort bv = (BitVectorSort)summandSort.x();
		if (lit.value().signum() <= 0 && lit.value().greaterThan(numbers.CoefficientConstants.MODULE$.apply(2).pow(bv.width()).negate())) {
		Enumeration.Value rel = comparison.relation();
		Enumeration.Value eq = IntRelation.MODULE$.eqZero();
		Atom atom;
		if (eq == null ? rel == null : eq.equals(rel)) {
		atom = SmtPrinter.MODULE$.eqPredicate().apply(Predef$.MODULE$.wrapRefArray(new Term[] {(Term)((Tuple2)summand.get())._1(), theories.BitVectorConstant.MODULE$.apply(bv.width(), Expressions.MODULE$.constantOf(lit.value().negate()))})); }
		else { Enumeration.Value geq = IntRelation.MODULE$.geqZero();
		if (geq == null ? rel != null : !geq.equals(rel)) { throw new MatchError(rel); }
		atom = SmtPrinter.MODULE$.geqPredicate().apply(Predef$.MODULE$.wrapRefArray(new Term[] {(Term)((Tuple2)summand.get())._1(), theories.BitVectorConstant.MODULE$.apply(bv.width(), Expressions.MODULE$.constantOf(lit.value().negate()))})); }
		translated = atom;
		break matched;
		}}}}}
		// When enabled, an expression for which the LevelCounter yields a width is compared
		// with a zero bit-vector of that width. None leaves the node unchanged.
		if (getTypeInfo().reinterpretComparisons) {
		final Option reinterpret = (Option)bitWidths().visit((Expression)updated.apply(0), BoxedUnit.UNIT);
		Expression reinterpreted;
		if (reinterpret instanceof Some) {final Some r = (Some)reinterpret;
		{
		Enumeration.Value rel = comparison.relation();
		Enumeration.Value eq = IntRelation.MODULE$.eqZero();
		symbols.Predicate pred;
		// For the geq relation this case uses the signed predicate, unlike the two cases above.
		if (eq == null ? rel == null : eq.equals(rel)) { pred = SmtPrinter.MODULE$.eqPredicate(); }
		else { Enumeration.Value geq = IntRelation.MODULE$.geqZero();
		if (geq == null ? rel != null : !geq.equals(rel)) { throw new MatchError(rel); }
		pred = SmtPrinter.MODULE$.signedGeqPredicate(); }
		// The rewritten child goes through ShiftIndexRewriter with the width as its state, and is
		// compared with a zero bit-vector of that width.
		reinterpreted = pred.apply(Predef$.MODULE$.wrapRefArray(new Term[] {(Term)definitions().visit((Expression)updated.apply(0), r.x()), theories.BitVectorConstant.MODULE$.apply(BoxesRunTime.unboxToInt(r.x()), Expressions.MODULE$.constantOf(0))}));
		}} else { if (!None$.MODULE$.equals(reinterpret)) { throw new MatchError(reinterpret); }
		reinterpreted = node.update(updated); }
		translated = reinterpreted;
		}
		else { translated = node.update(updated); }
		}
		rewritten = translated; }}
		else { rewritten = node.update(updated); }
		return rewritten;
	}
	public Context getTypeInfo() { return typeInfo; }
	@Override
	public Object postVisit(final Expression node, final Object state, final Seq updated) {
		return rewriteTerm(node, (BoxedUnit)state, updated);
	}
	@Override
	public RewriteResult preVisit(final Expression node, final Object state) {
		return enterTerm(node, (BoxedUnit)state);
	}
	/**
	 * A null typeInfo fails here with a NullPointerException. The binder stack starts empty.
	 */
	public SmtTermTranslator(Context typeInfo) {
		super();
		if (typeInfo == null) { throw null; }
		this.typeInfo = typeInfo;
		env = new ArrayBuffer();
		resolver = new SortResolver(this);
	}
	/**
	 * One slot per enclosing binder, innermost last. A slot stays null until a variable bound
	 * there is seen.
	 */
	private final ArrayBuffer env;
	private final Function1 resolver;
	private volatile LevelCounter bitWidthCache;
	private volatile ShiftIndexRewriter definitionCache;
	public final Context typeInfo;
}
