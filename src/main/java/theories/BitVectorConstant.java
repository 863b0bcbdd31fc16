/*
 * An expression node for a bit-vector literal that holds its width and value as given; data
 * exposes both, and the companion builds one from an integer literal.
 */
package theories;

import encode.Expr;
import encode.IntLiteral;
import numbers.Coefficient;

/**
 * The bit-vector constant of a width whose value is the given number, written (_ bvV W) in SMT-LIB.
 * MODULE$.apply(width, literal) builds one.
 */
public final class BitVectorConstant extends Expr {
    /**
     * A companion instance, so callers write MODULE$.apply(width, literal) as they would with a
     * Scala companion.
     */
    public static final Companion MODULE$ = new Companion();

    private final int width;
    private final Coefficient value;

    public BitVectorConstant(int width, Coefficient value) {
        this.width = width;
        this.value = value;
    }

    public int width() {
        return this.width;
    }

    public Coefficient value() {
        return this.value;
    }

    @Override
    protected Object[] data() {
        // The width, boxed as an Integer, comes first, then the value.
        return new Object[] { this.width, this.value };
    }

    public static final class Companion {
        private Companion() {
        }

        public BitVectorConstant apply(int width, IntLiteral value) {
            // Only the literal's Coefficient is kept, not the IntLiteral itself.
            return new BitVectorConstant(width, value.value());
        }
    }
}
