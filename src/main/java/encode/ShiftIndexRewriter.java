package encode;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import app.visitor.Shifts;
import x.Mode;
import x.SettingKey;
import util.Settings;
import scala.MatchError;
import scala.Option;
import scala.Some;
import scala.collection.Seq;
import scala.runtime.BoxesRunTime;
import util.Assertions;
import scala.Predef$;

/**
 * An integer term as a bit-vector term whose width is the level given as the visit's argument, in
 * two's complement.
 */
public class ShiftIndexRewriter extends Rewriter
{
    private final SmtTermTranslator context;

    /**
     * Index, name and symbol terms must resolve to an integer index, or MatchError is thrown. The result
     * zero-extends the term by level minus index. Integer literals go to Shifts.shift, and any
     * other term gives keepArgument.
     */
    public RewriteResult shiftBound (Term i, int level) {
        if (i instanceof Variable || i instanceof ApplyTerm || i instanceof SymbolTerm) {
            Option resolved = this.context.getTypeInfo().resolve(i, this.context.getResolver());
            if (resolved instanceof Some && ((Some)resolved).x() instanceof BitVectorSort) {
                int index = ((BitVectorSort)((Some)resolved).x()).width();
                Mode mode = Operators.MODULE$.checkMode();
                // optional consistency check: a bound index must lie below the shift level
                if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(SettingKey.MODULE$, mode))) {
                    Assertions.check(index < level);
                }
                // Example: with level 5 and index 2, zeroExtend(3) is applied to the term.
                return new Rewritten(this, new OperatorApplier(Operators.MODULE$.zeroExtend(level - index)).apply(Predef$.MODULE$.wrapRefArray(new Expr[] { (Expr)i })));
            }
            throw new MatchError(resolved);
        }
        return (i instanceof IntLiteral) ?
            new Rewritten(this, Shifts.MODULE$.shift(level, (IntLiteral)i)) :
            this.keepArgument();
    }

    public Expr shiftTerm (Expression term, int level, Seq result) {
        Expr r;
        if (term instanceof SumTerm) {
            r = TermBuilder.MODULE$.build(Operators.MODULE$.addOp()).apply(
                Predef$.MODULE$.wrapRefArray(new Expr[] { (Expr)result.apply(0), (Expr)result.apply(1)
            }));
        }
        else if (term instanceof CoefficientTerm) {
            CoefficientTerm t = (CoefficientTerm)term;
            Coefficient unit = CoefficientConstants.MODULE$.minusOne();
            Coefficient coefficient = t.coefficient();
            // The null-safe comparison lets a null coefficient match a null unit. A unit
            // coefficient builds negOp with only the child. Any other coefficient is shifted by
            // level and passed to mulOp ahead of the child.
            r = ((unit == null ? coefficient == null : unit.equals(coefficient)) ?
                    TermBuilder.MODULE$.build(Operators.MODULE$.negOp()).apply(
                        Predef$.MODULE$.wrapRefArray(new Expr[] { (Expr)result.apply(0)}))
                :
                    TermBuilder.MODULE$.build(Operators.MODULE$.mulOp()).apply(
                        Predef$.MODULE$.wrapRefArray(new Expr[] { Shifts.MODULE$.shift(level, Expressions.MODULE$.constantOf(t.coefficient())), (Expr)result.apply(0)})));
        }
        else {
            // Only binary and coefficient terms are handled here; any other term throws.
            throw new MatchError(term);
        }
        return r;
    }

    @Override
    public Object postVisit (Expression term, Object level, Seq result) {
        // The level arrives boxed and is unboxed to int before shifting.
        return this.shiftTerm(term, BoxesRunTime.unboxToInt(level), result);
    }

    @Override
    public RewriteResult preVisit (Expression t, Object arg) {
        return this.shiftBound((Term)t, BoxesRunTime.unboxToInt(arg));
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
