package encode;

public class LevelCounter extends TermRewriter
{
    private final SmtTermTranslator context;

    /**
     * Name-like terms count as their resolved integer plus one. IsSuccessorPredicate filters out
     * non-integers before SuccessorValueMapper runs. A lambda counts as its body's bound level
     * plus one.
     */
    public RewriteResult countLevels (Term t, O.o_2 arg) {
        return (t instanceof IndexedTerm || t instanceof NamedTerm || t instanceof SymbolTerm) ?
            new Rewritten(this, new z.ac(this.context.getTypeInfo().resolve((Expr)t, this.context.getResolver()), new IsSuccessorPredicate(this)).a(new SuccessorValueMapper(this))) :
        ((t instanceof Lambda) ?
            new Rewritten(this, new z.aV(O.p_2.a(((Lambda)t).body().bound().level() + 1))) :
            this.defaultResult());
    }

    public z.aa accumulateLevels (Term term, O.o_2 arg, A.bN result) {
        z.aa r;
        if (term instanceof BinaryTerm) {
            z.aa left;
            // If either child result reports a(), the binary result is z.Z.MODULE$ and no partial
            // level is kept. Otherwise both levels are combined and one is added.
            if (!((z.aa)result.j(0)).a()) {
                int leftLevel = O.p_2.e(((z.aa)result.j(0)).c());
                z.aa both;
                if (!((z.aa)result.j(1)).a()) {
                    int rightLevel = O.p_2.e(((z.aa)result.j(1)).c());
                    both = new z.aV(O.p_2.a(M.bh.MODULE$.a(leftLevel, rightLevel) + 1));
                }
                else {
                    both = z.Z.MODULE$;
                }
                left = both;
            }
            else {
                left = z.Z.MODULE$;
            }
            r = left;
        }
        else  if (term instanceof CoefficientTerm) {
            CoefficientTerm ct = (CoefficientTerm)term;
            // Adds the coefficient's bound level to the child's level. Example: child 2 with bound
            // level 3 gives 5.
            r = !((z.aa)result.j(0)).a() ?
                new z.aV(O.p_2.a(O.p_2.e(((z.aa)result.j(0)).c()) + ct.coefficient().bound().level())) :
                z.Z.MODULE$;
        }
        else {
            // Every other term kind yields z.Z.MODULE$.
            r = z.Z.MODULE$;
        }
        return r;
    }

    @Override
    public Object rewriteTerm (Term term, Object level, A.bN result) {
        return this.accumulateLevels(term, (O.o_2)level, result);
    }

    @Override
    public RewriteResult processCommand (Term t, Object arg) {
        return this.countLevels(t, (O.o_2)arg);
    }

    public LevelCounter (SmtTermTranslator context) {
        super();
        if (context == null) {
            throw null;
        }
        this.context = context;
    }
}
