/*
 * Types the four-argument cast predicate by borrowing the shift-cast typing from Support. typeRule
 * and valueRule drop the head of the shift-cast's sort list, and evaluate forwards the arguments
 * unchanged.
 */
package app.visitor;

import app.model.Config;
import app.types.Signature;
import market.match.Formula;
import scala.collection.Seq;

/**
 * The cast predicate cast(lo, hi, x, r): r is x reduced into [lo, hi] modulo the size of that
 * range. Its typing is the shift-cast predicate's (FunctionType) less the shift argument: the
 * bounds are constants, and r has the sort [lo, hi].
 */
public final class CastType extends Signature {
    public CastType(String name) {
        // Arity 4: lo, hi, x and r.
        super(name, 4);
    }

    @Override
    public Seq typeRule(Seq args) {
        return (Seq) Support.MODULE$.shiftCastType().typeRule(args).tail();
    }

    @Override
    public Seq valueRule(Seq args) {
        return (Seq) Support.MODULE$.shiftCastType().valueRule(args).tail();
    }

    @Override
    public Formula evaluate(Seq args, Config order) {
        // The shift-cast typing is fetched through Support.MODULE$ on each call, not at
        // construction time.
        return Support.MODULE$.shiftCastType().evaluate(args, order);
    }
}
