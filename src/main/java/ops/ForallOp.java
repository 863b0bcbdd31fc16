/*
 * The single universal quantifier kind, which prints as forall.
 */
package ops;

/**
 * The universal quantifier.
 */
public final class ForallOp extends OpKind {
    public static final ForallOp MODULE$ = new ForallOp();

    private ForallOp() {
    }

    @Override
    public String toString() {
        return "forall";
    }
}
