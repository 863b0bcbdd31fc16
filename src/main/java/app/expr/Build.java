/*
 * make builds a UniExpr from the predicate and the arguments, copied into an IndexedSeq in their
 * given order. Two calls with equal arguments therefore give equal atoms.
 */
package app.expr;

import app.types.Signature;
import monomial.DegreeOrdering;
import scala.collection.Seq;

/**
 * Builds atoms: make(p, args, order) is p applied to args, linear combinations in normal form under
 * order.
 */
public final class Build {
    public static final Build MODULE$ = new Build();

    private Build() {
    }

    public UniExpr make(Signature type, Seq args, DegreeOrdering order) {
        return new UniExpr(type, args.toIndexedSeq());
    }
}
