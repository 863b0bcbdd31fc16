package encode;

import scala.Option;
import scala.Some;
import scala.collection.Seq;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;
import scala.None$;

/**
 * The width in bits (the level) that a term needs in two's complement, or None where it is not
 * known.
 */
public class LevelCounter extends Rewriter
{
    private final SmtTermTranslator context;

    /**
     * Name-like terms count as their bit-vector sort's width plus one. IsBitVectorSort filters out
     * other sorts before SuccessorValueMapper runs. An integer literal counts as its bit length
     * plus one.
     */
    public RewriteResult countLevels (Term t, BoxedUnit arg) {
        return (t instanceof Variable || t instanceof ApplyTerm || t instanceof SymbolTerm) ?
            new Rewritten(this, this.context.getTypeInfo().resolve(t, this.context.getResolver()).withFilter(new IsBitVectorSort(this)).map(new SuccessorValueMapper(this))) :
        ((t instanceof IntLiteral) ?
            new Rewritten(this, new Some(BoxesRunTime.boxToInteger(((IntLiteral)t).value().bitLength() + 1))) :
            this.keepArgument());
    }

    public Option accumulateLevels (Term term, BoxedUnit arg, Seq result) {
        Option r;
        if (term instanceof SumTerm) {
            Option left;
            // If either child result is empty, the binary result is None and no partial
            // level is kept. Otherwise both levels are combined and one is added.
            if (!((Option)result.apply(0)).isEmpty()) {
                int leftLevel = BoxesRunTime.unboxToInt(((Option)result.apply(0)).get());
                Option both;
                if (!((Option)result.apply(1)).isEmpty()) {
                    int rightLevel = BoxesRunTime.unboxToInt(((Option)result.apply(1)).get());
                    both = new Some(BoxesRunTime.boxToInteger(scala.math.package$.MODULE$.max(leftLevel, rightLevel) + 1));
                }
                else {
                    both = None$.MODULE$;
                }
                left = both;
            }
            else {
                left = None$.MODULE$;
            }
            r = left;
        }
        else  if (term instanceof CoefficientTerm) {
            CoefficientTerm ct = (CoefficientTerm)term;
            // Adds the coefficient's bit length to the child's level. Example: child 2 with bit
            // length 3 gives 5.
            r = !((Option)result.apply(0)).isEmpty() ?
                new Some(BoxesRunTime.boxToInteger(BoxesRunTime.unboxToInt(((Option)result.apply(0)).get()) + ct.coefficient().bitLength())) :
                None$.MODULE$;
        }
        else {
            // Every other term kind yields None.
            r = None$.MODULE$;
        }
        return r;
    }

    @Override
    public Object postVisit (Expression term, Object level, Seq result) {
        return this.accumulateLevels((Term)term, (BoxedUnit)level, result);
    }

    @Override
    public RewriteResult preVisit (Expression t, Object arg) {
        return this.countLevels((Term)t, (BoxedUnit)arg);
    }

    public LevelCounter (SmtTermTranslator context) {
        super();
        if (context == null) {
            throw null;
        }
        this.context = context;
    }
}
