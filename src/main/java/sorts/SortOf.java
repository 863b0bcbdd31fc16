/*
 * Gives a term's sort by its outermost shape, checking in order: a symbol, then the cast family,
 * then extract, then the listed bit-vector operators. Everything else falls to IntegerSort,
 * including an application whose width or bound arguments are not literals. Bit-vector widths
 * become ranges through LengthTypeRule.forBits, and casts become an IndexTerm of their two literal
 * bounds.
 */
package sorts;

import app.visitor.IndexTerm;
import app.visitor.LengthTypeRule;
import app.visitor.Support;
import encode.ApplyTerm;
import encode.BitVectorSort;
import encode.IntLiteral;
import encode.IntegerSort;
import encode.SymbolTerm;
import encode.Term;
import scala.Predef$;
import scala.collection.Seq;
import symbols.FunctionSymbol;

/**
 * The sort of a term as the bit-vector rewriter bounds it: a constant's own sort, a bit-vector
 * sort of width n as the range [0, 2^n - 1]; a cast or shift-cast with literal bounds lo and hi
 * the range [lo, hi]; extract(h, w, o, x) with a literal w [0, 2^w - 1]; a bit-vector operator of
 * a literal width n [0, 2^n - 1]; any other term an integer.
 */
public final class SortOf {
    public static final SortOf MODULE$ = new SortOf();

    private SortOf() {
    }

    public Sort apply(Term t) {
        if (t instanceof SymbolTerm) {
            Sort sort = ((SymbolTerm) t).constant().sort();
            // Example: a bit-vector constant of width 8 gives [0, 255], while a Bool constant
            // keeps its declared sort.
            return sort instanceof BitVectorSort ? LengthTypeRule.MODULE$.forBits(((BitVectorSort) sort).width()) : sort;
        }
        if (t instanceof ApplyTerm) {
            FunctionSymbol f = ((ApplyTerm) t).getOperator();
            Seq args = ((ApplyTerm) t).getArgs();
            Support theory = Support.MODULE$;
            // Compared by identity with the Support singleton's symbols, so a separate but
            // equal-looking FunctionSymbol does not match.
            if ((f == theory.castFunction() || f == theory.shiftLeftCast() || f == theory.shiftRightCast())
                    && args.apply(0) instanceof IntLiteral && args.apply(1) instanceof IntLiteral) {
                // Example: cast(3, 10, x) gives [3, 10].
                return new IndexTerm(((IntLiteral) args.apply(0)).value(), ((IntLiteral) args.apply(1)).value());
            }
            // The width is extract's second argument: extract(7, 4, 0, x) gives [0, 15].
            if (f == theory.extract() && args.apply(1) instanceof IntLiteral) {
                return LengthTypeRule.MODULE$.forBits(((IntLiteral) args.apply(1)).value().intValue());
            }
            // Rebuilt on each call; contains uses equals, which FunctionSymbol does not override,
            // so matching is by identity.
            Seq operators = Predef$.MODULE$.wrapRefArray(new FunctionSymbol[] { theory.bvNot(), theory.bvNeg(),
                theory.bvAdd(), theory.bvSub(), theory.bvMul(), theory.bvShl(), theory.bvLshr(), theory.bvAshr(),
                theory.bvAnd(), theory.bvOr(), theory.bvUdiv(), theory.bvUrem(), theory.bvSdiv(), theory.bvSrem(),
                theory.bvSmod() });
            // The width is the first argument here: bvAdd(16, a, b) gives [0, 65535].
            if (operators.contains(f) && args.apply(0) instanceof IntLiteral) {
                return LengthTypeRule.MODULE$.forBits(((IntLiteral) args.apply(0)).value().intValue());
            }
        }
        return IntegerSort.MODULE$;
    }
}
