/*
 * Filter predicate for LiteralSupport.intValues. It keeps only integer literals whose value
 * CoefficientConstants.unapply accepts and leaves the mapping to ConstValueOf.
 */
package app.visitor;

import encode.IntLiteral;
import encode.Term;
import numbers.CoefficientConstants;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class IntConstantFilter extends AbstractFunction1 implements Serializable {
    
    public static final long serialVersionUID = 0L;

    /** True for a literal whose value CoefficientConstants.unapply accepts. */
    public final boolean isIntConstant(Term term) {
        // A term that is not an IntLiteral yields false instead of throwing. The result is boxed
        // so this can serve as a Scala function.
        if (term instanceof IntLiteral) {
            IntLiteral literal = (IntLiteral) term;
            // unapply returns an Option, and an empty one means the value is rejected and the
            // literal is dropped.
            if (!CoefficientConstants.MODULE$.unapply(literal.value()).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object apply(Object o) {
        // An argument that is not a Term fails the cast with ClassCastException before the test
        // runs.
        return BoxesRunTime.boxToBoolean(isIntConstant((Term) o));
    }

    public IntConstantFilter(LiteralSupport outer) {
    }
}
