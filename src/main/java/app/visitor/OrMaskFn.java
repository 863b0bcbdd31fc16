/*
 * Reuses AndMaskFn's run slicing and its shared offset and kind cells, and overrides only the
 * equation for each run.
 */
package app.visitor;

import encode.Expressions;
import encode.Formula;
import encode.Term;
import scala.Option;
import scala.runtime.BooleanRef;
import scala.runtime.IntRef;

/**
 * The constraint of one run of an or-mask (ExpressionRewriter.orWithConstant), as AndMaskFn's:
 * where the mask is 0 the result's bits are the operand's, where it is 1 they are all 1.
 */
public final class OrMaskFn extends AndMaskFn {
    public OrMaskFn(IntRef offset, BooleanRef zeros, Option width) {
        super(offset, zeros, width);
    }

    @Override
    protected Formula run(boolean zeros, Term result, Term operand, int length) {
        // A run of ones of length 3 forces its slice of the result to equal 7, which is 2^3 - 1.
        return result.eq(zeros ? operand : Expressions.MODULE$.constantOf(Support.MODULE$.maxUnsigned(length)));
    }
}
