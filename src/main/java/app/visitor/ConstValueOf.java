/*
 * Function object that turns an integer literal term into a Java int, boxed to Integer when called
 * through apply.
 */
package app.visitor;

import encode.IntLiteral;
import encode.Term;
import numbers.CoefficientConstants;
import scala.MatchError;
import scala.Option;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

/**
 * Extracts the int value of a literal term.
 * Throws MatchError for other terms or literals that CoefficientConstants.unapply rejects.
 */
public final class ConstValueOf extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final int constantValue(Term ft) {
        int value;
        if (ft instanceof IntLiteral) {
            IntLiteral literal = (IntLiteral) ft;
            // unapply gives an empty Option when it does not accept the literal's value, and that
            // case falls through to the throw below.
            Option extracted = CoefficientConstants.MODULE$.unapply(literal.value());
            if (!extracted.isEmpty()) {
                value = BoxesRunTime.unboxToInt(extracted.get());
                return value;
            }
        }
        throw new MatchError(ft);
    }

    @Override
    public final Object apply(Object o) {
        // An argument that is not a Term raises ClassCastException before any matching happens.
        return BoxesRunTime.boxToInteger(constantValue((Term) o));
    }

    /**
     * The outer argument is neither stored nor used.
     */
    public ConstValueOf(LiteralSupport outer) {
    }
}
