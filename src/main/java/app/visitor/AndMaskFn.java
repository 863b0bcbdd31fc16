package app.visitor;

import encode.Expressions;
import encode.Formula;
import encode.Term;
import encode.TermBuilder;
import encode.Variable;
import scala.Option;
import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BooleanRef;
import scala.runtime.BoxesRunTime;
import scala.runtime.IntRef;

/**
 * The constraint of one run of an and-mask (ExpressionRewriter.andWithConstant maps the run
 * lengths of Support.maskBlocks through it, from bit 0, zeros first). Variable 1 is the result and
 * variable 0 the operand: where the mask is 0 the result's bits are 0, where it is 1 they are the
 * operand's. offset and zeros are the next run's first bit and kind; width is the operand's.
 */
public final class AndMaskFn extends AbstractFunction1 implements Serializable {
    private final IntRef offset;
    private final BooleanRef zeros;
    private final Option width;

    public AndMaskFn(IntRef offset, BooleanRef zeros, Option width) {
        this.offset = offset;
        this.zeros = zeros;
        this.width = width;
    }

    @Override
    public Object apply(Object length) {
        int len = BoxesRunTime.unboxToInt(length);
        Term result = block(this.width, this.offset.elem, len, 1);
        Formula run = result.eq(this.zeros.elem ? Expressions.MODULE$.constantOf(0) : block(this.width, this.offset.elem, len, 0));
        this.offset.elem += len;
        this.zeros.elem = !this.zeros.elem;
        return run;
    }

    /** The bits [offset, offset + length) of variable v: extract(width - length - offset, length, offset, v). */
    static Term block(Option width, int offset, int length, int v) {
        return TermBuilder.MODULE$.build(Support.MODULE$.extract()).apply(Predef$.MODULE$.wrapRefArray(new Term[] {
            Expressions.MODULE$.constantOf(BoxesRunTime.unboxToInt(width.get()) - length - offset),
            Expressions.MODULE$.constantOf(length), Expressions.MODULE$.constantOf(offset), new Variable(v)}));
    }
}
