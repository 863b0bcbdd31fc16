/*
 * Turns each run length of a mask into one equation that sets a slice of the result to zero or to
 * the same slice of the operand. The offset and zeros cells belong to the caller and advance on
 * every call, so runs must come in order from bit 0, and one instance serves one pass. OrMaskFn
 * reuses the slicing and bookkeeping and replaces only run.
 */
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
public class AndMaskFn extends AbstractFunction1 implements Serializable {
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
        // Both slices are taken at the current offset, before it moves; width must be defined,
        // since block calls get on it.
        Formula run = this.run(this.zeros.elem, this.block(len, 1), this.block(len, 0), len);
        // For runs [2, 4, 2] that start at offset 0 with zeros true, the three calls see offsets
        // 0, 2 and 6 and the kinds zero, one, zero.
        this.offset.elem += len;
        this.zeros.elem = !this.zeros.elem;
        return run;
    }

    /** The constraint on a run of the given length: result and operand are its bits in each. */
    protected Formula run(boolean zeros, Term result, Term operand, int length) {
        return result.eq(zeros ? Expressions.MODULE$.constantOf(0) : operand);
    }

    /** The run's bits [offset, offset + length) of variable v: extract(width - length - offset, length, offset, v). */
    private Term block(int length, int v) {
        return TermBuilder.MODULE$.build(Support.MODULE$.extract()).apply(Predef$.MODULE$.wrapRefArray(new Term[] {
            Expressions.MODULE$.constantOf(BoxesRunTime.unboxToInt(this.width.get()) - length - this.offset.elem),
            Expressions.MODULE$.constantOf(length), Expressions.MODULE$.constantOf(this.offset.elem), new Variable(v)}));
    }
}
