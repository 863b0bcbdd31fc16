package encode;

import java.util.HashMap;
import java.util.Map;

import symbols.FunctionSymbol;
import x.Mode;

/**
 * The bit-vector operators that ShiftIndexRewriter builds terms with: pairOp is bvadd, unitOp
 * bvneg, offsetOp bvmul, and zeroExtend(k) widens a bit-vector by k bits. A name is the operator's
 * SMT-LIB identifier.
 */
public final class Operators {
    public static final Operators MODULE$ = new Operators();

    private final FunctionSymbol pairOp = new FunctionSymbol("bvadd", 2, false, false);
    private final FunctionSymbol unitOp = new FunctionSymbol("bvneg", 1, false, false);
    private final FunctionSymbol offsetOp = new FunctionSymbol("bvmul", 2, false, false);
    private final Map<Integer, FunctionSymbol> zeroExtensions = new HashMap<>();

    private Operators() {
    }

    /** The assertion context of the translation's consistency checks. */
    public Mode checkMode() {
        return Mode.MODULE$;
    }

    public FunctionSymbol pairOp() {
        return this.pairOp;
    }

    public FunctionSymbol unitOp() {
        return this.unitOp;
    }

    public FunctionSymbol offsetOp() {
        return this.offsetOp;
    }

    /** One symbol per k, so that equal terms hold the same symbol. */
    public synchronized FunctionSymbol zeroExtend(int bits) {
        return this.zeroExtensions.computeIfAbsent(bits, k -> new FunctionSymbol("(_ zero_extend " + k + ")", 1, false, false));
    }

    /** Whether f is one of these operators. */
    public synchronized boolean isOperator(Object f) {
        return f == this.pairOp || f == this.unitOp || f == this.offsetOp || this.zeroExtensions.containsValue(f);
    }
}
