package encode;

import scala.Enumeration;
import scala.Function1;
import scala.MatchError;
import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.collection.Seq;
import scala.collection.SeqLike;
import scala.collection.immutable.List;
import scala.collection.mutable.ArrayBuffer;
import scala.runtime.BoxedUnit;
import sorts.Sort;

import matchers.StoreMatcher;
import matchers.SelectMatcher;
import ops.ExistsOp;
import ops.ForallOp;
import scala.runtime.BoxesRunTime;
import scala.Predef$;
import scala.None$;
import scala.collection.Seq$;
import scala.collection.immutable.List$;
import scala.Console$;

/**
 * The TypeInferencer class is responsible for inferring types from SMT-LIB terms,
 * unifying constraints, and rewriting terms with updated type information. It operates
 * based on the provided inference context, resolving type variables and manages a stack
 * for type associations during inference.
 */
public class TypeInferencer extends Rewriter {
	/**
	 * Holds one slot per open binder. An empty slot means no sort has been inferred yet for that
	 * binder's bound variable.
	 */
	private final ArrayBuffer stack = new ArrayBuffer();
	private final Function1 lookup = new LookupTypeFunction(this);
	private final Context context;

	public TypeInferencer(Context context) {
		this.context = context;
	}

	/**
	 * Returns the stack of sorts inferred for the bound variables in scope,
	 * the innermost binder on top.
	 *
	 * @return the stack of inferred sorts
	 */
	public ArrayBuffer getStack() {
		return this.stack;
	}

	/**
	 * Assigns a type (Sort) to a bound variable during type inference.
	 * Logs a warning if there's a type clash with an existing assignment.
	 *
	 * @param id   The index of the variable, counted from the innermost binder
	 * @param sort The Sort to assign to the variable
	 */
	public void assignType(int id, Sort sort) {
		// Turns a binder-relative id into a slot position. With 3 slots, id 0 maps to slot 2 and
		// id 2 maps to slot 0.
		int index = getStack().size() - id - 1;
		Sort existing = (Sort) getStack().apply(index);
		// Warns only when a different sort is already stored. Filling an empty slot is silent, and
		// the new sort replaces the old one either way.
		if (existing != null && (existing == null ? sort != null : !existing.equals(sort))) {
			Console$.MODULE$.err()
					.println(new StringBuilder().append("Warning: type clash during inference: ").append(existing).append(" vs ").append(sort).toString());
		}
		getStack().update(index, sort);
	}

	/**
	 * Two variables: a known sort is copied to the unknown side. If both are known or both
	 * unknown, nothing happens and no clash is checked. With one variable, the other side is
	 * resolved. With none, nothing happens.
	 */
	private void unifyConstraint(Expr left, Expr right) {
		Tuple2 pair = new Tuple2(left, right);
		if (pair._1() instanceof Variable) {
			Variable leftVar = (Variable) pair._1();
			if (pair._2() instanceof Variable) {
				Variable rightVar = (Variable) pair._2();
				// Each variable's index is looked up separately. An empty slot comes back as None
				// and a filled one as Some.
				Tuple2 types = new Tuple2(getLookup().apply(BoxesRunTime.boxToInteger(leftVar.index())),
						getLookup().apply(BoxesRunTime.boxToInteger(rightVar.index())));
				if (types._1() instanceof Some) {
					Some someLeft = (Some) types._1();
					if (None$.MODULE$.equals(types._2())) {
						assignType(rightVar.index(), (Sort) someLeft.x());
						return;
					}
				}
				if (None$.MODULE$.equals(types._1()) && types._2() instanceof Some) {
					Some someRight = (Some) types._2();
					assignType(leftVar.index(), (Sort) someRight.x());
				}
				return;
			}
		}
		if (pair._1() instanceof Variable) {
			Variable leftVar = (Variable) pair._1();
			Option rightType = this.context.resolve((Expr) pair._2(), getLookup());
			if (!rightType.isEmpty()) {
				Sort sort = (Sort) rightType.get();
				assignType(leftVar.index(), sort);
			}
		} else if (pair._2() instanceof Variable) {
			Variable rightVar = (Variable) pair._2();
			Option leftType = this.context.resolve((Expr) pair._1(), getLookup());
			if (!leftType.isEmpty()) {
				Sort sort = (Sort) leftType.get();
				assignType(rightVar.index(), sort);
			}
		}
	}

	/**
	 * Always returns the same lookup, bound to this inferencer's own stack.
	 */
	public Function1 getLookup() {
		return this.lookup;
	}

	/**
	 * Each CompoundTerm or EpsilonTerm seen here must later pass through rewriteTerm, which removes
	 * the slot opened here. An unpaired call shifts every binder-relative index.
	 */
	public RewriteResult inferTerm(Term term, BoxedUnit arg) {
		boolean isFormula = false;
		Formula sel = null;
		// Binders only open a slot here. Terms inside the body fill it later, and rewriteTerm
		// reads it back.
		var compound = term instanceof CompoundTerm || term instanceof EpsilonTerm;
		if (compound) {
			// Binders open a stack slot for their bound variable
			getStack().$plus$eq(null);
		} else {
			Option varOpt = this.context.getTermMatcher().resolveBinding(term);
			// When the matcher yields a variable with a sort, that sort is assigned directly and
			// the select and application cases are skipped.
			if (!varOpt.isEmpty() && ((Tuple2) varOpt.get())._1() instanceof Variable) {
				assignType(((Variable) ((Tuple2) varOpt.get())._1()).index(), (Sort) ((Tuple2) varOpt.get())._2());
			} else {
				// An equation whose first operand is a select application. Its first argument must be
				// a variable with no sort, and every other argument must have one. The variable
				// then gets an ArraySort of those sorts plus the other operand's type.
				if (term instanceof Formula) {
					isFormula = true;
					sel = (Formula) term;
					Option selTP = EquationPattern.MODULE$.unapply(sel);
					if (!selTP.isEmpty() && ((Tuple2) selTP.get())._1() instanceof ApplyTerm) {
						ApplyTerm at = (ApplyTerm) ((Tuple2) selTP.get())._1();
						if (SelectMatcher.MODULE$.matches(at.getOperator())) {
							var holder = this.context.getContextHolder();
							Seq args = at.getArgs();
							Option items = new Some(
									args.map(new ContextualPairer(holder, getLookup()), Seq$.MODULE$.canBuildFrom()));
							if (!items.isEmpty() && items.get() != null && ((SeqLike) items.get()).lengthCompare(1) >= 0) {
								Tuple2 varTP = (Tuple2) ((SeqLike) items.get()).apply(0);
								Seq bounds1 = (Seq) ((Seq) items.get()).drop(1);
								if (varTP != null && varTP._1() instanceof Variable) {
									Variable idVar = (Variable) varTP._1();
									if (None$.MODULE$.equals(varTP._2())) {
										var wrapper = this.context.getWrapper();
										Expr other = (Expr) ((Tuple2) selTP.get())._2();
										Option sec = new Some(new Tuple2(other, wrapper.context.resolve(other, getLookup())));
										if (!sec.isEmpty() && sec.get() != null && ((Tuple2) sec.get())._2() instanceof Some) {
											Some secTypeOpt = (Some) ((Tuple2) sec.get())._2();
											if (bounds1.forall(new IsBoundCheck(this))) {
												assignType(idVar.index(),
														new ArraySort((List) ((Seq) bounds1.toList()).map(new ExtractValue(this), List$.MODULE$.canBuildFrom()),
																(Sort) secTypeOpt.x()));
												return keepArgument();
											}
										}
									}
								}
							}
						}
					}
				}
				// The same shape with operands swapped. The first operand's type supplies the sort
				// and the application is the second operand.
				if (isFormula) {
					Option selTP = EquationPattern.MODULE$.unapply(sel);
					if (!selTP.isEmpty()) {
						var wrapper = this.context.getWrapper();
						Expr array1 = (Expr) ((Tuple2) selTP.get())._1();
						Option arrayTP = new Some(new Tuple2(array1, wrapper.context.resolve(array1, getLookup())));
						if (!arrayTP.isEmpty() && arrayTP.get() != null && ((Tuple2) arrayTP.get())._2() instanceof Some) {
							Some atSort = (Some) ((Tuple2) arrayTP.get())._2();
							if (((Tuple2) selTP.get())._2() instanceof ApplyTerm) {
								ApplyTerm at = (ApplyTerm) ((Tuple2) selTP.get())._2();
								if (SelectMatcher.MODULE$.matches(at.getOperator())) {
									var holder = this.context.getContextHolder();
									Seq args = at.getArgs();
									Option items = new Some(
											args.map(new ContextualPairer(holder, getLookup()), Seq$.MODULE$.canBuildFrom()));
									if (!items.isEmpty() && items.get() != null && ((SeqLike) items.get()).lengthCompare(1) >= 0) {
										Tuple2 varTP = (Tuple2) ((SeqLike) items.get()).apply(0);
										Seq bounds = (Seq) ((Seq) items.get()).drop(1);
										if (varTP != null && varTP._1() instanceof Variable) {
											Variable idVar = (Variable) varTP._1();
											if (None$.MODULE$.equals(varTP._2()) && bounds.forall(new IsResolvedCheck(this))) {
												assignType(idVar.index(),
														new ArraySort((List) ((Seq) bounds.toList()).map(new ExtractResolved(this), List$.MODULE$.canBuildFrom()),
																(Sort) atSort.x()));
												return keepArgument();
											}
										}
									}
								}
							}
						}
					}
				}
				Option pairOpt;
				// A select that neither case above settled falls back to unifying its two
				// operands.
				if (isFormula && !(pairOpt = EquationPattern.MODULE$.unapply(sel)).isEmpty()) {
					unifyConstraint((Expr) ((Tuple2) pairOpt.get())._1(), (Expr) ((Tuple2) pairOpt.get())._2());
				} else if (term instanceof EqTerm) {
					var eq = (EqTerm) term;
					unifyConstraint(eq.getLeft(), eq.getRight());
				} else if (term instanceof ApplyTerm) {
					var applyTerm = (ApplyTerm) term;
					Context ctx = this.context;
					Function1 currentLookup = getLookup();
					var operator = applyTerm.getOperator();
					Seq args = applyTerm.getArgs();
					// Argument sorts expected by the operator, if known
					Option argSorts;
					// Expected argument sorts come from headSort's array sort for select and store
					// operators, and from the symbol table entry otherwise.
					if (SelectMatcher.MODULE$.matches(operator)) {
						Option headSort = ctx.resolve((Expr) args.head(), currentLookup);
						argSorts = headSort.withFilter(new ArraySortFilter(ctx)).map(new SelectArgumentSorts(ctx));
					} else if (StoreMatcher.MODULE$.matches(operator)) {
						Option headSort = ctx.resolve((Expr) args.head(), currentLookup);
						argSorts = headSort.withFilter(new ArraySortFilter(ctx)).map(new StoreArgumentSorts(ctx));
					} else {
						Option signature = Option.apply(ctx.symbols.get(operator));
						argSorts = signature.withFilter(new SymbolSignatureFilter(ctx)).map(new SymbolArgumentSorts(ctx));
					}
					var binder = new TermBinder(this, applyTerm);
					if (!argSorts.isEmpty()) {
						Seq sorts = (Seq) argSorts.get();
						// Pairs arguments with expected sorts by position and assigns a sort only
						// where the argument is a Variable.
						applyTerm.getArgs().iterator().zip(sorts.iterator()).filter(new IsVariableCheck(binder))
								.foreach(new BindingApplier(binder));
					}
				}
			}
		}
		return keepArgument();
	}

	public Term rewriteTerm(Term term, BoxedUnit arg, Seq children) {
		// A binder whose body only applies a guard symbol to its own bound variable
		boolean alreadyGuarded;
		// Every shape tested here checks index 0, the variable bound by this binder itself. Such
		// terms are returned as rewritten with no added sort guard, though their slot is still
		// released.
		detect: {
			if (term instanceof CompoundTerm) {
				CompoundTerm compound = (CompoundTerm) term;
				if (ForallOp.MODULE$.equals(compound.getOp()) && compound.getBody() instanceof Junction) {
					Junction junction = (Junction) compound.getBody();
					Enumeration.Value expected = Symbols.MODULE$.or();
					Enumeration.Value actual = junction.getSymbol();
					if ((expected == null ? actual == null : expected.equals(actual)) && junction.getLeft() instanceof Negation) {
						Negation varTerm = (Negation) junction.getLeft();
						Option varOpt = context.getTermMatcher().resolveBinding(varTerm.subformula());
						if (!varOpt.isEmpty() && ((Tuple2) varOpt.get())._1() instanceof Variable
								&& 0 == ((Variable) ((Tuple2) varOpt.get())._1()).index()) {
							alreadyGuarded = true;
							break detect;
						}
					}
				}
			}
			if (term instanceof CompoundTerm) {
				CompoundTerm compound = (CompoundTerm) term;
				if (ExistsOp.MODULE$.equals(compound.getOp()) && compound.getBody() instanceof Junction) {
					Junction junction = (Junction) compound.getBody();
					Enumeration.Value expected = Symbols.MODULE$.and();
					Enumeration.Value actual = junction.getSymbol();
					if (expected == null ? actual == null : expected.equals(actual)) {
						Option varOpt = context.getTermMatcher().resolveBinding(junction.getLeft());
						if (!varOpt.isEmpty() && ((Tuple2) varOpt.get())._1() instanceof Variable
								&& 0 == ((Variable) ((Tuple2) varOpt.get())._1()).index()) {
							alreadyGuarded = true;
							break detect;
						}
					}
				}
			}
			if (term instanceof EpsilonTerm) {
				EpsilonTerm epsilon = (EpsilonTerm) term;
				if (epsilon.getBody() instanceof Junction) {
					Junction junction = (Junction) epsilon.getBody();
					Enumeration.Value expected = Symbols.MODULE$.and();
					Enumeration.Value actual = junction.getSymbol();
					Option varOpt;
					if ((expected == null ? actual == null : expected.equals(actual))
							&& !(varOpt = context.getTermMatcher().resolveBinding(junction.getLeft())).isEmpty()
							&& ((Tuple2) varOpt.get())._1() instanceof Variable
							&& 0 == ((Variable) ((Tuple2) varOpt.get())._1()).index()) {
						alreadyGuarded = true;
					} else {
						alreadyGuarded = false;
					}
				} else {
					alreadyGuarded = false;
				}
			} else {
				alreadyGuarded = false;
			}
		}

		if (alreadyGuarded) {
			// Remove the corresponding stack entry after rewriting
			getStack().remove(getStack().size() - 1);
			return term.update(children);
		} else if (term instanceof CompoundTerm) {
			Term rewritten = term.update(children);
			if (rewritten instanceof CompoundTerm) {
				var c = (CompoundTerm) rewritten;
				var opCmp = c.getOp();
				var appBody = c.getBody();
				// Index 0 reads this binder's own slot, so this lookup must happen before the slot
				// is removed below.
				var resolved = (Option) getLookup().apply(BoxesRunTime.boxToInteger(0));
				CompoundTerm result;
				if (resolved instanceof Some) {
					Some res = (Some) resolved;
					// With sort S known, forall x.B becomes forall x.(P(x) implies B) and exists
					// x.B becomes exists x.(P(x) and B), where P is context.sortPredicate(S).
					if (ForallOp.MODULE$.equals(opCmp)) {
						result = TermFactory.MODULE$.forall(context.sortPredicate((Sort) res.x())
								.apply(Predef$.MODULE$.wrapRefArray(new Expr[] { TermFactory.MODULE$.variable(0) }))
								.implies(appBody));
					} else if (ExistsOp.MODULE$.equals(opCmp)) {
						result = TermFactory.MODULE$.exists(context.sortPredicate((Sort) res.x())
								.apply(Predef$.MODULE$.wrapRefArray(new Expr[] { TermFactory.MODULE$.variable(0) }))
								.and(appBody));
					} else {
						// Only forall and exists binders are handled; any other operator throws.
						throw new MatchError(opCmp);
					}
				} else if (None$.MODULE$.equals(resolved)) {
					// No sort was inferred for the bound variable, so the binder is kept without a
					// guard.
					result = c;
				} else {
					throw new MatchError(resolved);
				}
				// Remove the corresponding stack entry after rewriting
				getStack().remove(getStack().size() - 1);
				return result;
			} else {
				throw new MatchError(rewritten);
			}
		} else if (term instanceof EpsilonTerm) {
			Term rewritten = term.update(children);
			if (rewritten instanceof EpsilonTerm) {
				var c = (EpsilonTerm) rewritten;
				var appBody = c.getBody();
				var resolved = (Option) getLookup().apply(BoxesRunTime.boxToInteger(0));
				EpsilonTerm result;
				if (resolved instanceof Some) {
					Some res = (Some) resolved;
					// An EpsilonTerm gets the conjunctive guard, the same as exists.
					result = TermFactory.MODULE$.epsilon(context.sortPredicate((Sort) res.x())
							.apply(Predef$.MODULE$.wrapRefArray(new Expr[] { TermFactory.MODULE$.variable(0) }))
							.and(appBody));
				} else if (None$.MODULE$.equals(resolved)) {
					result = c;
				} else {
					throw new MatchError(resolved);
				}
				// Remove the corresponding stack entry after rewriting
				getStack().remove(getStack().size() - 1);
				return result;
			} else {
				throw new MatchError(rewritten);
			}
		} else {
			// Default handling for other terms
			return term.update(children);
		}
	}

	@Override
	public Object postVisit(Expression term, Object arg, Seq children) {
		// A second argument that is not a BoxedUnit throws ClassCastException.
		return rewriteTerm((Term) term, (BoxedUnit) arg, children);
	}

	@Override
	public RewriteResult preVisit(Expression term, Object arg) {
		// A second argument that is not a BoxedUnit throws ClassCastException.
		return inferTerm((Term) term, (BoxedUnit) arg);
	}
}
