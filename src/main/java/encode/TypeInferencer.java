package encode;

import matchers.BinaryOpMatcher;
import matchers.UnaryOpMatcher;
import ops.ExistsOp;
import ops.ForallOp;
import ops.OpKind;

/**
 * The TypeInferencer class is responsible for inferring types from SMT-LIB terms,
 * unifying constraints, and rewriting terms with updated type information. It operates
 * based on the provided inference context, resolving type variables and manages a stack
 * for type associations during inference.
 */
public class TypeInferencer extends BaseInferencer {
	/**
	 * Holds one slot per open binder. An empty slot means no sort has been inferred yet for that
	 * binder's bound variable.
	 */
	private final E.f_2 stack = new E.f_2();
	private final z.H_2 lookup = new LookupTypeFunction(this);
	private final InferenceContext context;

	public TypeInferencer(InferenceContext context) {
		this.context = context;
	}

	/**
	 * Returns the stack of sorts inferred for the bound variables in scope,
	 * the innermost binder on top.
	 *
	 * @return the stack of inferred sorts
	 */
	public E.f_2 getStack() {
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
		// Turns a binder-relative id into a slot position. With h_() at 3, id 0 maps to slot 2 and
		// id 2 maps to slot 0.
		int index = getStack().h_() - id - 1;
		Sort existing = (Sort) getStack().j(index);
		// Warns only when a different sort is already stored. Filling an empty slot is silent, and
		// the new sort replaces the old one either way.
		if (existing != null && (existing == null ? sort != null : !existing.equals(sort))) {
			z.h_2.MODULE$.b()
					.println(new E.cN().h("Warning: type clash during inference: ").h(existing).h(" vs ").h(sort).toString());
		}
		getStack().a(index, sort);
	}

	/**
	 * Two variables: a known sort is copied to the unknown side. If both are known or both
	 * unknown, nothing happens and no clash is checked. With one variable, the other side is
	 * resolved. With none, nothing happens.
	 */
	private void unifyConstraint(Expr left, Expr right) {
		z.bc pair = new z.bc(left, right);
		if (pair.a() instanceof Variable) {
			Variable leftVar = (Variable) pair.a();
			if (pair.b() instanceof Variable) {
				Variable rightVar = (Variable) pair.b();
				// Each variable's index is looked up separately. An empty slot comes back as z.Z
				// and a filled one as z.aV.
				z.bc types = new z.bc(getLookup().a(O.p_2.a(leftVar.index())),
						getLookup().a(O.p_2.a(rightVar.index())));
				if (types.a() instanceof z.aV) {
					z.aV someLeft = (z.aV) types.a();
					if (z.Z.MODULE$.equals(types.b())) {
						assignType(rightVar.index(), (Sort) someLeft.b());
						return;
					}
				}
				if (z.Z.MODULE$.equals(types.a()) && types.b() instanceof z.aV) {
					z.aV someRight = (z.aV) types.b();
					assignType(leftVar.index(), (Sort) someRight.b());
				}
				return;
			}
		}
		if (pair.a() instanceof Variable) {
			Variable leftVar = (Variable) pair.a();
			z.aa rightType = this.context.resolve((Expr) pair.b(), getLookup());
			if (!rightType.a()) {
				Sort sort = (Sort) rightType.c();
				assignType(leftVar.index(), sort);
			}
		} else if (pair.b() instanceof Variable) {
			Variable rightVar = (Variable) pair.b();
			z.aa leftType = this.context.resolve((Expr) pair.a(), getLookup());
			if (!leftType.a()) {
				Sort sort = (Sort) leftType.c();
				assignType(rightVar.index(), sort);
			}
		}
	}

	/**
	 * Always returns the same lookup, bound to this inferencer's own stack.
	 */
	public z.H_2 getLookup() {
		return this.lookup;
	}

	/**
	 * Each CompoundTerm or WrapTerm seen here must later pass through rewriteTerm, which removes
	 * the slot opened here. An unpaired call shifts every binder-relative index.
	 */
	public InferredTerm inferTerm(Term arg0, O.o_2 arg1) {
		boolean handledSelect = false;
		SelectTerm sel = null;
		// Binders only open a slot here. Terms inside the body fill it later, and rewriteTerm
		// reads it back.
		var compound = arg0 instanceof CompoundTerm || arg0 instanceof WrapTerm;
		if (compound) {
			// Binders open a stack slot for their bound variable
			getStack().m((Object) null);
		} else {
			z.aa varOpt = this.context.getTermMatcher().unapply(arg0);
			// When the matcher yields a variable with a sort, that sort is assigned directly and
			// the select and application cases are skipped.
			if (!varOpt.a() && ((z.bc) varOpt.c()).a() instanceof Variable) {
				assignType(((Variable) ((z.bc) varOpt.c()).a()).index(), (Sort) ((z.bc) varOpt.c()).b());
			} else {
				// Select whose first operand is a unary-op application. Its first argument must be
				// a variable with no sort, and every other argument must have one. The variable
				// then gets a SortedValue of those sorts plus the other operand's type.
				if (arg0 instanceof SelectTerm) {
					handledSelect = true;
					sel = (SelectTerm) arg0;
					z.aa selTP = SelectMatcher.MODULE$.unapply(sel);
					if (!selTP.a() && ((z.bc) selTP.c()).a() instanceof ApplyTerm) {
						ApplyTerm at = (ApplyTerm) ((z.bc) selTP.c()).a();
						if (UnaryOpMatcher.MODULE$.matches(at.getOperator())) {
							var holder = this.context.getContextHolder();
							A.bN args = at.getArgs();
							z.aa items = new z.aV(
									args.a(new ContextualPairer(holder, getLookup()), A.bO.MODULE$.c()));
							if (!items.a() && items.c() != null && ((A.bQ) items.c()).g(1) >= 0) {
								z.bc varTP = (z.bc) ((A.bQ) items.c()).j(0);
								A.bN bounds1 = (A.bN) ((A.ag) items.c()).c(1);
								if (varTP != null && varTP.a() instanceof Variable) {
									Variable idVar = (Variable) varTP.a();
									if (z.Z.MODULE$.equals(varTP.b())) {
										var wrapper = this.context.getWrapper();
										Expr other = (Expr) ((z.bc) selTP.c()).b();
										z.aa sec = new z.aV(new z.bc(other, wrapper.typer.typeOf(other, getLookup())));
										if (!sec.a() && sec.c() != null && ((z.bc) sec.c()).b() instanceof z.aV) {
											z.aV secTypeOpt = (z.aV) ((z.bc) sec.c()).b();
											if (bounds1.a_(new IsBoundCheck(this))) {
												assignType(idVar.index(),
														new SortedValue((D.V) bounds1.A().a(new ExtractValue(this), D.W.MODULE$.c()),
																(Sort) secTypeOpt.b()));
												return result();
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
				if (handledSelect) {
					z.aa selTP = SelectMatcher.MODULE$.unapply(sel);
					if (!selTP.a()) {
						var wrapper = this.context.getWrapper();
						Expr array1 = (Expr) ((z.bc) selTP.c()).a();
						z.aa arrayTP = new z.aV(new z.bc(array1, wrapper.typer.typeOf(array1, getLookup())));
						if (!arrayTP.a() && arrayTP.c() != null && ((z.bc) arrayTP.c()).b() instanceof z.aV) {
							z.aV atSort = (z.aV) ((z.bc) arrayTP.c()).b();
							if (((z.bc) selTP.c()).b() instanceof ApplyTerm) {
								ApplyTerm at = (ApplyTerm) ((z.bc) selTP.c()).b();
								if (UnaryOpMatcher.MODULE$.matches(at.getOperator())) {
									var holder = this.context.getContextHolder();
									A.bN args = at.getArgs();
									z.aa items = new z.aV(
											args.a(new ContextualPairer(holder, getLookup()), A.bO.MODULE$.c()));
									if (!items.a() && items.c() != null && ((A.bQ) items.c()).g(1) >= 0) {
										z.bc varTP = (z.bc) ((A.bQ) items.c()).j(0);
										A.bN bounds = (A.bN) ((A.ag) items.c()).c(1);
										if (varTP != null && varTP.a() instanceof Variable) {
											Variable idVar = (Variable) varTP.a();
											if (z.Z.MODULE$.equals(varTP.b()) && bounds.a_(new IsResolvedCheck(this))) {
												assignType(idVar.index(),
														new SortedValue((D.V) bounds.A().a(new ExtractResolved(this), D.W.MODULE$.c()),
																(Sort) atSort.b()));
												return result();
											}
										}
									}
								}
							}
						}
					}
				}
				z.aa pairOpt;
				// A select that neither case above settled falls back to unifying its two
				// operands.
				if (handledSelect && !(pairOpt = SelectMatcher.MODULE$.unapply(sel)).a()) {
					unifyConstraint((Expr) ((z.bc) pairOpt.c()).a(), (Expr) ((z.bc) pairOpt.c()).b());
				} else if (arg0 instanceof EqTerm) {
					var eq = (EqTerm) arg0;
					unifyConstraint(eq.getLeft(), eq.getRight());
				} else if (arg0 instanceof ApplyTerm) {
					var applyTerm = (ApplyTerm) arg0;
					InferenceContext ctx = this.context;
					z.H_2 currentLookup = getLookup();
					var operator = applyTerm.getOperator();
					A.bN args = applyTerm.getArgs();
					// Argument sorts expected by the operator, if known
					z.aa argSorts;
					// Expected argument sorts come from headSort's signature for unary and binary
					// operators, and from the symbol table entry otherwise.
					if (UnaryOpMatcher.MODULE$.matches(operator)) {
						z.aa headSort = ctx.resolve((Expr) args.m(), currentLookup);
						argSorts = new z.ac(headSort, new UnarySignatureFilter(ctx)).a(new UnaryArgumentSorts(ctx));
					} else if (BinaryOpMatcher.MODULE$.matches(operator)) {
						z.aa headSort = ctx.resolve((Expr) args.m(), currentLookup);
						argSorts = new z.ac(headSort, new BinarySignatureFilter(ctx)).a(new BinaryArgumentSorts(ctx));
					} else {
						z.aa signature = (z.aa) ctx.symbols.a(operator);
						argSorts = new z.ac(signature, new SymbolSignatureFilter(ctx)).a(new SymbolArgumentSorts(ctx));
					}
					var binder = new TermBinder(this, applyTerm);
					if (!argSorts.a()) {
						A.bN sorts = (A.bN) argSorts.c();
						// Pairs arguments with expected sorts by position and assigns a sort only
						// where the argument is a Variable.
						applyTerm.getArgs().K().a(sorts.K()).f(new IsVariableCheck(binder))
								.a(new BindingApplier(binder));
					}
				}
			}
		}
		return result();
	}

	public Term rewriteTerm(Term arg0, O.o_2 arg1, A.bN arg2) {
		// A binder whose body only applies a guard symbol to its own bound variable
		boolean isModelTerm;
		// Every shape tested here checks index 0, the variable bound by this binder itself. Such
		// terms are returned as rewritten with no added sort guard, though their slot is still
		// released.
		detect: {
			if (arg0 instanceof CompoundTerm) {
				CompoundTerm compound = (CompoundTerm) arg0;
				if (ForallOp.MODULE$.equals(compound.getOp()) && compound.getBody() instanceof Application) {
					Application app = (Application) compound.getBody();
					z.q_2 expected = Symbols.MODULE$.secondary();
					z.q_2 actual = app.getSymbol();
					if ((expected == null ? actual == null : expected.equals(actual)) && app.getTerm() instanceof VarTerm) {
						VarTerm varTerm = (VarTerm) app.getTerm();
						z.aa varOpt = context.getTermMatcher().unapply(varTerm.getVar());
						if (!varOpt.a() && ((z.bc) varOpt.c()).a() instanceof Variable
								&& 0 == ((Variable) ((z.bc) varOpt.c()).a()).index()) {
							isModelTerm = true;
							break detect;
						}
					}
				}
			}
			if (arg0 instanceof CompoundTerm) {
				CompoundTerm compound = (CompoundTerm) arg0;
				if (ExistsOp.MODULE$.equals(compound.getOp()) && compound.getBody() instanceof Application) {
					Application app = (Application) compound.getBody();
					z.q_2 expected = Symbols.MODULE$.primary();
					z.q_2 actual = app.getSymbol();
					if (expected == null ? actual == null : expected.equals(actual)) {
						z.aa varOpt = context.getTermMatcher().unapply(app.getTerm());
						if (!varOpt.a() && ((z.bc) varOpt.c()).a() instanceof Variable
								&& 0 == ((Variable) ((z.bc) varOpt.c()).a()).index()) {
							isModelTerm = true;
							break detect;
						}
					}
				}
			}
			if (arg0 instanceof WrapTerm) {
				WrapTerm wrap = (WrapTerm) arg0;
				if (wrap.getTerm() instanceof Application) {
					Application app = (Application) wrap.getTerm();
					z.q_2 expected = Symbols.MODULE$.primary();
					z.q_2 actual = app.getSymbol();
					z.aa varOpt;
					if ((expected == null ? actual == null : expected.equals(actual))
							&& !(varOpt = context.getTermMatcher().unapply(app.getTerm())).a()
							&& ((z.bc) varOpt.c()).a() instanceof Variable
							&& 0 == ((Variable) ((z.bc) varOpt.c()).a()).index()) {
						isModelTerm = true;
					} else {
						isModelTerm = false;
					}
				} else {
					isModelTerm = false;
				}
			} else {
				isModelTerm = false;
			}
		}

		if (isModelTerm) {
			// Remove the corresponding stack entry after rewriting
			getStack().q(getStack().h_() - 1);
			return arg0.rewrite(arg2);
		} else if (arg0 instanceof CompoundTerm) {
			Term rewritten = arg0.rewrite(arg2);
			if (rewritten instanceof CompoundTerm) {
				var c = (CompoundTerm) rewritten;
				var opCmp = (OpKind) c.getOp();
				// The rewritten body must be a SelectTerm; any other body fails this cast.
				var appBody = (SelectTerm) c.getBody();
				// Index 0 reads this binder's own slot, so this lookup must happen before the slot
				// is removed below.
				var resolved = (z.aa) getLookup().a(O.p_2.a(0));
				CompoundTerm result;
				if (resolved instanceof z.aV) {
					z.aV res = (z.aV) resolved;
					// With sort S known, forall x.B becomes forall x.(P(x) implies B) and exists
					// x.B becomes exists x.(P(x) and B), where P is context.sortPredicate(S).
					if (ForallOp.MODULE$.equals(opCmp)) {
						result = TermFactory.MODULE$.forall(TermFactory.MODULE$.predicate(context.sortPredicate((Sort) res.b()))
								.apply(z.an.MODULE$.a((Object[]) new Expr[] { TermFactory.MODULE$.variable(0) }))
								.implies(appBody));
					} else if (ExistsOp.MODULE$.equals(opCmp)) {
						result = TermFactory.MODULE$.exists(TermFactory.MODULE$.predicate(context.sortPredicate((Sort) res.b()))
								.apply(z.an.MODULE$.a((Object[]) new Expr[] { TermFactory.MODULE$.variable(0) }))
								.and(appBody));
					} else {
						// Only forall and exists binders are handled; any other operator throws.
						throw new z.Y(opCmp);
					}
				} else if (z.Z.MODULE$.equals(resolved)) {
					// No sort was inferred for the bound variable, so the binder is kept without a
					// guard.
					result = c;
				} else {
					throw new z.Y(resolved);
				}
				// Remove the corresponding stack entry after rewriting
				getStack().q(getStack().h_() - 1);
				return result;
			} else {
				throw new z.Y(rewritten);
			}
		} else if (arg0 instanceof WrapTerm) {
			Term rewritten = arg0.rewrite(arg2);
			if (rewritten instanceof WrapTerm) {
				var c = (WrapTerm) rewritten;
				var appBody = (SelectTerm) c.getTerm();
				var resolved = (z.aa) getLookup().a(O.p_2.a(0));
				WrapTerm result;
				if (resolved instanceof z.aV) {
					z.aV res = (z.aV) resolved;
					// A WrapTerm gets the conjunctive guard, the same as exists.
					result = TermFactory.MODULE$.wrap(TermFactory.MODULE$.predicate(context.sortPredicate((Sort) res.b()))
							.apply(z.an.MODULE$.a((Object[]) new Expr[] { TermFactory.MODULE$.variable(0) }))
							.and(appBody));
				} else if (z.Z.MODULE$.equals(resolved)) {
					result = c;
				} else {
					throw new z.Y(resolved);
				}
				// Remove the corresponding stack entry after rewriting
				getStack().q(getStack().h_() - 1);
				return result;
			} else {
				throw new z.Y(rewritten);
			}
		} else {
			// Default handling for other terms
			return arg0.rewrite(arg2);
		}
	}

	@Override
	public Object rewriteTerm(Term arg0, Object arg1, A.bN arg2) {
		// A second argument that is not an O.o_2 throws ClassCastException.
		return rewriteTerm(arg0, (O.o_2) arg1, arg2);
	}

	@Override
	public InferredTerm inferTerm(Term arg0, Object arg1) {
		// A second argument that is not an O.o_2 throws ClassCastException.
		return inferTerm(arg0, (O.o_2) arg1);
	}
}
