/*
 * The single existential quantifier kind, which prints as exists.
 */
package ops;

/**
 * The existential quantifier.
 */
public final class ExistsOp extends OpKind {
    public static final ExistsOp MODULE$ = new ExistsOp();

    private ExistsOp() {
    }

    @Override
    public String toString() {
        return "exists";
    }
}
