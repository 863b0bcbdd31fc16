/*
 * A singleton holding the fixed bit-vector operator symbols and a cache of zero_extend symbols,
 * filled on demand with one symbol per width. isOperator recognises them by reference, which works
 * because each symbol is created once and then shared.
 */
package encode;

import java.util.HashMap;
import java.util.Map;

import symbols.FunctionSymbol;
import x.Mode;

/**
 * The bit-vector operators that ShiftIndexRewriter builds terms with: addOp is bvadd, negOp
 * bvneg, mulOp bvmul, and zeroExtend(k) widens a bit-vector by k bits. A name is the operator's
 * SMT-LIB identifier.
 */
public final class Operators {
    public static final Operators MODULE$ = new Operators();

    private final FunctionSymbol addOp = new FunctionSymbol("bvadd", 2, false, false);
    private final FunctionSymbol negOp = new FunctionSymbol("bvneg", 1, false, false);
    private final FunctionSymbol mulOp = new FunctionSymbol("bvmul", 2, false, false);
    private final Map<Integer, FunctionSymbol> zeroExtensions = new HashMap<>();

    private Operators() {
    }

    /** The assertion context of the translation's consistency checks. */
    public Mode checkMode() {
        return Mode.MODULE$;
    }

    public FunctionSymbol addOp() {
        return this.addOp;
    }

    public FunctionSymbol negOp() {
        return this.negOp;
    }

    public FunctionSymbol mulOp() {
        return this.mulOp;
    }

    /** One symbol per k, so that equal terms hold the same symbol. */
    public synchronized FunctionSymbol zeroExtend(int bits) {
        // Example: the first zeroExtend(8) builds a symbol named (_ zero_extend 8) with arity 1
        // and stores it; later calls with 8 return that same object.
        return this.zeroExtensions.computeIfAbsent(bits, k -> new FunctionSymbol("(_ zero_extend " + k + ")", 1, false, false));
    }

    /** Whether f is one of these operators. */
    public synchronized boolean isOperator(Object f) {
        // Compares by reference, so a separately built symbol with the same name does not count.
        // It is synchronized because the plain HashMap is shared with zeroExtend.
        return f == this.addOp || f == this.negOp || f == this.mulOp || this.zeroExtensions.containsValue(f);
    }
}
