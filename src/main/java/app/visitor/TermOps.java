/*
 * Builds integer terms for four operations, each one a new application of a FunctionSymbol that
 * the singleton holds. Only mul looks at its arguments: it folds a literal factor into a scalar
 * multiple. urem and srem use the distinct symbols mod and rem.
 */
package app.visitor;

import encode.IntLiteral;
import encode.Term;
import encode.TermBuilder;
import scala.Predef$;
import symbols.FunctionSymbol;

/**
 * The integer product, division and remainder that the bit-vector rewriter builds (Support.arithmetic):
 * mul(a, b) = a·b; udiv(a, b) = ⌊a / b⌋ and urem(a, b) = a - b·⌊a / b⌋, for a ≥ 0 and b > 0;
 * srem(a, b) = a - b·trunc(a / b), which has the sign of a, for b ≠ 0. Each is a function symbol
 * of the integers: * (mulFunction), div, mod and rem.
 */
public final class TermOps {
    public static final TermOps MODULE$ = new TermOps();

    private final FunctionSymbol mulFunction = new FunctionSymbol("*", 2, false, false);
    private final FunctionSymbol div = new FunctionSymbol("div", 2, false, false);
    private final FunctionSymbol mod = new FunctionSymbol("mod", 2, false, false);
    private final FunctionSymbol rem = new FunctionSymbol("rem", 2, false, false);

    private TermOps() {
    }

    public FunctionSymbol mulFunction() {
        return this.mulFunction;
    }

    public boolean isMultiplication(FunctionSymbol f) {
        // The comparison is by identity, so only the symbol returned by mulFunction() matches, not
        // some other symbol that is also named *.
        return f == this.mulFunction;
    }

    /** a·b, a multiple of the other factor when one is a literal. */
    public Term mul(Term a, Term b) {
        if (a instanceof IntLiteral) {
            // A literal on the left takes precedence: 3·x becomes x.times(3), and when both
            // factors are literals, b is scaled by a's value.
            return b.times(((IntLiteral) a).value());
        }
        return b instanceof IntLiteral ? a.times(((IntLiteral) b).value()) : apply(this.mulFunction, a, b);
    }

    public Term udiv(Term a, Term b) {
        return apply(this.div, a, b);
    }

    public Term urem(Term a, Term b) {
        return apply(this.mod, a, b);
    }

    public Term srem(Term a, Term b) {
        return apply(this.rem, a, b);
    }

    /** ⌊t / c⌋ for c > 0, t of either sign. */
    public static Term divide(TermOps ops, Term t, IntLiteral c) {
        return apply(ops.div, t, c);
    }

    private static Term apply(FunctionSymbol f, Term a, Term b) {
        return TermBuilder.MODULE$.build(f).apply(Predef$.MODULE$.wrapRefArray(new Term[] { a, b }));
    }
}
