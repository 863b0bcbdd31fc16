package encode;

import a.Coefficient;
import a.CoefficientConstants;
import app.visitor.Shifts;
import x.Mode;
import x.SettingKey;
import x.Settings;

public class ShiftIndexRewriter extends TermRewriter
{
    private final SmtTermTranslator context;

    /**
     * Index, name and symbol terms must resolve to an integer index, or z.Y is thrown. The result
     * applies the type-info entry found at level minus index. Lambdas go to shiftLambda, and any
     * other term gives the default result.
     */
    public RewriteResult shiftBound (Term i, int level) {
        if (i instanceof IndexedTerm || i instanceof NamedTerm || i instanceof SymbolTerm) {
            z.aa resolved = this.context.getTypeInfo().resolve((Expr)i, this.context.getResolver());
            if (resolved instanceof z.aV && ((z.aV)resolved).b() instanceof IntegerValue) {
                int index = ((IntegerValue)((z.aV)resolved).b()).intValue();
                Mode mode = Operators.MODULE$.checkMode();
                // optional consistency check: a bound index must lie below the shift level
                if (O.p_2.a(((z.Q_2)Settings.MODULE$.current().a()).a(SettingKey.MODULE$, mode))) {
                    z.an.MODULE$.a(index < level);
                }
                // Example: with level 5 and index 2, entry(3) is applied to the term.
                return new Rewritten(this, new EntryApplier(this.context.getTypeInfo().entry(level - index)).apply(z.an.MODULE$.a((Object[])new Expr[] { (Expr)i })));
            }
            throw new z.Y(resolved);
        }
        return (i instanceof Lambda) ?
            new Rewritten(this, Shifts.MODULE$.shiftLambda(level, (Lambda)i)) :
            this.defaultResult();
    }

    public Expr shiftTerm (Term term, int level, A.bN result) {
        Expr r;
        if (term instanceof BinaryTerm) {
            r = TermBuilder.MODULE$.build(Operators.MODULE$.pairOp()).apply(
                z.an.MODULE$.a((Object[])new Expr[] { (Expr)result.j(0), (Expr)result.j(1)
            }));
        }
        else if (term instanceof CoefficientTerm) {
            CoefficientTerm t = (CoefficientTerm)term;
            Coefficient unit = CoefficientConstants.MODULE$.unit();
            Coefficient coefficient = t.coefficient();
            // The null-safe comparison lets a null coefficient match a null unit. A unit
            // coefficient builds unitOp with only the child. Any other coefficient is shifted by
            // level and passed to offsetOp ahead of the child.
            r = ((unit == null ? coefficient == null : unit.equals(coefficient)) ?
                    TermBuilder.MODULE$.build(Operators.MODULE$.unitOp()).apply(
                        z.an.MODULE$.a((Object[])new Expr[] { (Expr)result.j(0)}))
                :
                    TermBuilder.MODULE$.build(Operators.MODULE$.offsetOp()).apply(
                        z.an.MODULE$.a((Object[])new Expr[] { Shifts.MODULE$.shift(level, TermBuilder.MODULE$.coefficientTerm(t.coefficient())), (Expr)result.j(0)})));
        }
        else {
            // Only binary and coefficient terms are handled here; any other term throws.
            throw new z.Y(term);
        }
        return r;
    }

    @Override
    public Object rewriteTerm (Term term, Object level, A.bN result) {
        // The level arrives boxed and is unboxed to int before shifting.
        return this.shiftTerm(term, O.p_2.e(level), result);
    }

    @Override
    public RewriteResult processCommand (Term t, Object arg) {
        return this.shiftBound(t, O.p_2.e(arg));
    }

    public ShiftIndexRewriter (SmtTermTranslator context) {
        super();
        // A null context fails at construction, not at first use.
        if (context == null) {
            throw null;
        }
        this.context = context;
    }
}
