package app.visitor;

import encode.Expressions;
import encode.Formula;
import encode.Term;
import scala.Option;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BooleanRef;
import scala.runtime.BoxesRunTime;
import scala.runtime.IntRef;

/**
 * The constraint of one run of an or-mask (ExpressionRewriter.orWithConstant), as AndMaskFn's:
 * where the mask is 0 the result's bits are the operand's, where it is 1 they are all 1.
 */
public final class OrMaskFn extends AbstractFunction1 implements Serializable {
    private final IntRef offset;
    private final BooleanRef zeros;
    private final Option width;

    public OrMaskFn(IntRef offset, BooleanRef zeros, Option width) {
        this.offset = offset;
        this.zeros = zeros;
        this.width = width;
    }

    @Override
    public Object apply(Object length) {
        int len = BoxesRunTime.unboxToInt(length);
        Term result = AndMaskFn.block(this.width, this.offset.elem, len, 1);
        Formula run = result.eq(this.zeros.elem ? AndMaskFn.block(this.width, this.offset.elem, len, 0)
            : Expressions.MODULE$.constantOf(Support.MODULE$.maxUnsigned(len)));
        this.offset.elem += len;
        this.zeros.elem = !this.zeros.elem;
        return run;
    }
}
