/*
 * A reference evaluator for the rewriter's tests. Static helpers build bit-vector operator
 * applications with the width as the first argument, and rewrite runs ExpressionRewriter. value
 * and holds compute, in exact BigInteger arithmetic, what an input and its rewrite mean, so the
 * two can be compared. Bound variables are numbered from the inside: env holds one value per
 * enclosing binder, innermost at index 0. Evaluation is recursive brute force, because epsilon
 * terms and undefined existential variables scan every integer in the range, so only small widths
 * are practical.
 */
package app.visitor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import encode.ApplyTerm;
import encode.Atom;
import encode.CompoundTerm;
import encode.EpsilonTerm;
import encode.EquationPattern;
import encode.Expression;
import encode.Expressions;
import encode.Formula;
import encode.IntFormula;
import encode.IntLiteral;
import encode.IntRelation;
import encode.Junction;
import encode.Negation;
import encode.SmtPrinter;
import encode.SumTerm;
import encode.CoefficientTerm;
import encode.SymbolTerm;
import encode.Symbols;
import encode.Term;
import encode.TermBuilder;
import encode.TermIte;
import encode.Variable;
import numbers.Coefficient;
import ops.ExistsOp;
import scala.None$;
import scala.Option;
import scala.Predef$;
import scala.Tuple2;
import scala.collection.Seq;
import scala.collection.immutable.Nil$;
import symbols.ConstSymbol;
import symbols.FunctionSymbol;
import symbols.Predicate;

/**
 * For the rewriter's tests: bit-vector expressions over constants, and their values under an
 * assignment of the constants. The value of a bit-vector operator or comparison is the SMT-LIB
 * one, so an input and its rewritten integer term can be compared. An epsilon term takes the least
 * value in [-2^(w+1), 2^(w+1)] for which its body holds (w the width given); an existential
 * variable takes the value its definition v = t in the body gives, or each value of that range.
 */
final class BitVectors {
    static final Support S = Support.MODULE$;

    private final Map<String, Long> constants;
    /**
     * This is the bound of every search, 2^(width+1): width 4 gives 32, so each search tries the
     * 65 values from -32 to 32.
     */
    private final BigInteger range;

    BitVectors(int width, Map<String, Long> constants) {
        this.constants = constants;
        this.range = BigInteger.TWO.pow(width + 1);
    }

    static Coefficient c(long n) {
        return new Coefficient(BigInteger.valueOf(n));
    }

    static Term lit(long n) {
        return Expressions.MODULE$.constantOf(c(n));
    }

    static Term constant(String name, int width) {
        return new SymbolTerm(new ConstSymbol(name, LengthTypeRule.MODULE$.forBits(width)));
    }

    static Seq seq(Object... xs) {
        return Predef$.MODULE$.wrapRefArray(xs);
    }

    /** f(width, args...). */
    static Term op(FunctionSymbol f, int width, Term... args) {
        // The width literal goes first, then the operands: op(bvAdd, 8, x, y) builds bvAdd(8, x,
        // y).
        Object[] all = new Object[args.length + 1];
        all[0] = lit(width);
        System.arraycopy(args, 0, all, 1, args.length);
        return TermBuilder.MODULE$.build(f).apply(seq(all));
    }

    static Formula cmp(Predicate p, int width, Term a, Term b) {
        // Comparison atoms take the same leading width argument as operators.
        return p.apply(seq(lit(width), a, b));
    }

    /**
     * Every call starts the rewriter from the same fresh VisitorArg; the result carries the
     * rewritten term and its bounds.
     */
    static VisitorRes rewrite(Expression e) {
        return (VisitorRes) ExpressionRewriter.MODULE$.visit(e, new VisitorArg(None$.MODULE$, Nil$.MODULE$, false));
    }

    long value(Expression t) {
        // longValueExact throws ArithmeticException when the value does not fit in a long. With an
        // empty env, t must have no free bound variables.
        return value(t, new ArrayList<>()).longValueExact();
    }

    boolean holds(Expression f) {
        return holds(f, new ArrayList<>());
    }

    /**
     * Prepends v, so a new binder's value sits at index 0 and every outer variable's index grows
     * by one.
     */
    private static List<BigInteger> bind(BigInteger v, List<BigInteger> env) {
        List<BigInteger> inner = new ArrayList<>();
        inner.add(v);
        inner.addAll(env);
        return inner;
    }

    /**
     * Wraps x into [lo, hi] modulo hi - lo + 1. BigInteger.mod is never negative, so cast(0, 255,
     * 300) = 44 and cast(-8, 7, 9) = -8 + (17 mod 16) = -7.
     */
    private static BigInteger cast(BigInteger lo, BigInteger hi, BigInteger x) {
        return lo.add(x.subtract(lo).mod(hi.subtract(lo).add(BigInteger.ONE)));
    }

    /**
     * Reads an n-bit pattern x in [0, 2^n) as two's complement: signed(13, 4) = 13 - 16 = -3,
     * while signed(5, 4) stays 5.
     */
    private static BigInteger signed(BigInteger x, int n) {
        return x.testBit(n - 1) ? x.subtract(BigInteger.TWO.pow(n)) : x;
    }

    BigInteger value(Expression t, List<BigInteger> env) {
        if (t instanceof IntLiteral) {
            return new BigInteger(((IntLiteral) t).value().toString());
        } else if (t instanceof SymbolTerm) {
            // A constant missing from the map ends in a NullPointerException when its null Long is
            // unboxed.
            return BigInteger.valueOf(this.constants.get(((SymbolTerm) t).constant().symbol()));
        } else if (t instanceof Variable) {
            // Index 0 is the innermost binder, as bind and scope arrange.
            return env.get(((Variable) t).index());
        } else if (t instanceof SumTerm) {
            return value(((SumTerm) t).left(), env).add(value(((SumTerm) t).right(), env));
        } else if (t instanceof CoefficientTerm) {
            return new BigInteger(((CoefficientTerm) t).coefficient().toString()).multiply(value(((CoefficientTerm) t).term(), env));
        } else if (t instanceof TermIte) {
            // The subexpressions are condition, then branch and else branch, and only the chosen
            // branch is evaluated.
            Seq parts = t.subExpressions();
            return value((Expression) parts.apply(holds((Expression) parts.apply(0), env) ? 1 : 2), env);
        } else if (t instanceof EpsilonTerm) {
            // The scan runs upward, so the first value that makes the body hold is the least one;
            // the body sees the candidate at index 0.
            for (BigInteger v = this.range.negate(); v.compareTo(this.range) <= 0; v = v.add(BigInteger.ONE)) {
                if (holds(((EpsilonTerm) t).getBody(), bind(v, env))) {
                    return v;
                }
            }
            throw new AssertionError("no value for " + t);
        }
        // Any other expression must be an operator application. All its arguments are evaluated
        // first, so every argument must have a value.
        FunctionSymbol f = ((ApplyTerm) t).getOperator();
        Seq args = ((ApplyTerm) t).getArgs();
        BigInteger[] a = new BigInteger[args.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = value((Expression) args.apply(i), env);
        }
        // Operators are matched by identity against the rewriter's own symbols, then by name,
        // first for the integer operators and then for the bit-vector ones.
        if (f == S.castFunction()) {
            return cast(a[0], a[1], a[2]);
        } else if (f == S.shiftLeftCast()) {
            return cast(a[0], a[1], a[2].shiftLeft(a[3].intValueExact()));
        } else if (f == S.shiftRightCast()) {
            return cast(a[0], a[1], a[2].shiftRight(a[3].intValueExact()));
        } else if (f == S.extract()) {
            // extract(_, len, low, x) keeps len bits of x starting at bit low: extract(4, 4, 0,
            // 0xAB) = 171 mod 16 = 11.
            return a[3].shiftRight(a[2].intValueExact()).mod(BigInteger.TWO.pow(a[1].intValueExact()));
        } else if (f == S.concat()) {
            // concat(_, lowWidth, high, low) shifts high past the low part: concat(_, 4, 10, 11) =
            // 160 + 11 = 171.
            return a[2].shiftLeft(a[1].intValueExact()).add(a[3]);
        } else if (f == TermOps.MODULE$.mulFunction()) {
            // The integer product takes no width argument, so its operands are a[0] and a[1].
            return a[0].multiply(a[1]);
        } else if (f.name().equals("div")) {
            // This is floor division built from mod: -7 div 2 = (-7 - 1) / 2 = -4. BigInteger.mod
            // needs a positive divisor and throws otherwise.
            return a[0].subtract(a[0].mod(a[1])).divide(a[1]);
        } else if (f.name().equals("mod")) {
            return a[0].mod(a[1]);
        } else if (f.name().equals("rem")) {
            // remainder keeps the dividend's sign: -7 rem 2 = -1, where mod would give 1.
            return a[0].remainder(a[1]);
        }
        // For the bit-vector operators, a[0] is the width n and x and y are the operands. y is 0
        // for the unary operators, and sx and sy are the two's-complement readings.
        int n = a[0].intValueExact();
        BigInteger modulus = BigInteger.TWO.pow(n);
        BigInteger x = a[1];
        BigInteger y = a.length > 2 ? a[2] : BigInteger.ZERO;
        BigInteger sx = signed(x, n);
        BigInteger sy = signed(y, n);
        BigInteger r;
        switch (f.name()) {
            // not yields -x - 1 here, and the final reduction mod 2^n turns that into 2^n - 1 - x,
            // e.g. 250 for x = 5 at width 8.
            case "bvnot" -> r = x.not();
            case "bvneg" -> r = x.negate();
            case "bvadd" -> r = x.add(y);
            case "bvsub" -> r = x.subtract(y);
            case "bvmul" -> r = x.multiply(y);
            // A shift by at least n gives 0. The comparison also keeps intValueExact from seeing a
            // shift, such as 2^32, that does not fit an int.
            case "bvshl" -> r = y.compareTo(a[0]) >= 0 ? BigInteger.ZERO : x.shiftLeft(y.intValueExact());
            case "bvlshr" -> r = y.compareTo(a[0]) >= 0 ? BigInteger.ZERO : x.shiftRight(y.intValueExact());
            // Capping the shift at n fills every bit with the sign: at width 4, x = 8 (sx = -8)
            // shifted by 9 gives -1, which becomes 15.
            case "bvashr" -> r = sx.shiftRight(y.min(a[0]).intValueExact());
            case "bvand" -> r = x.and(y);
            case "bvor" -> r = x.or(y);
            // Zero divisors take the SMT-LIB values: udiv gives all ones, 2^n - 1, and urem gives
            // x.
            case "bvudiv" -> r = y.signum() == 0 ? modulus.subtract(BigInteger.ONE) : x.divide(y);
            case "bvurem" -> r = y.signum() == 0 ? x : x.mod(y);
            // BigInteger division truncates toward zero, as bvsdiv does: at width 8, 7 / 254 is 7
            // / -2 = -3, stored as 253. A zero divisor gives 1 for a negative dividend and -1, so
            // 2^n - 1, otherwise.
            case "bvsdiv" -> r = sy.signum() == 0 ? BigInteger.valueOf(sx.signum() < 0 ? 1 : -1) : sx.divide(sy);
            case "bvsrem" -> r = sy.signum() == 0 ? sx : sx.remainder(sy);
            // The result takes the divisor's sign: at width 4, 7 smod -2 is 1 + (-2) = -1, stored
            // as 15, and -7 smod 2 is 1.
            case "bvsmod" -> r = sy.signum() == 0 ? sx : sx.mod(sy.abs()).add(sy.signum() < 0 && sx.mod(sy.abs()).signum() != 0 ? sy : BigInteger.ZERO);
            default -> throw new AssertionError("no value for " + t);
        }
        // Every bit-vector result, negative ones included, is reduced into [0, 2^n).
        return r.mod(modulus);
    }

    boolean holds(Expression f, List<BigInteger> env) {
        if (f instanceof IntFormula) {
            // An integer formula compares its term with zero: the eqZero relation asks for = 0,
            // and any other relation asks for >= 0.
            int sign = value(((IntFormula) f).term(), env).signum();
            return IntRelation.MODULE$.eqZero().equals(((IntFormula) f).relation()) ? sign == 0 : sign >= 0;
        } else if (f instanceof Junction) {
            // Any junction whose symbol is not and is evaluated as or, and its right side is
            // evaluated only when it is needed.
            boolean and = Symbols.MODULE$.and().equals(((Junction) f).getSymbol());
            boolean left = holds(((Junction) f).getLeft(), env);
            return and ? left && holds(((Junction) f).getRight(), env) : left || holds(((Junction) f).getRight(), env);
        } else if (f instanceof Negation) {
            return !holds(((Negation) f).subformula(), env);
        } else if (f instanceof CompoundTerm && ((CompoundTerm) f).getOp() == ExistsOp.MODULE$) {
            return exists((CompoundTerm) f, env);
        } else if (f.equals(SmtPrinter.MODULE$.nonZeroBoolTerm()) || f.equals(SmtPrinter.MODULE$.zeroBoolTerm())) {
            return f.equals(SmtPrinter.MODULE$.nonZeroBoolTerm());
        }
        // What remains must be a comparison atom with arguments (width, x, y). Unsigned
        // comparisons use the stored values, and signed ones use their two's-complement readings.
        Atom atom = (Atom) f;
        int n = value((Expression) atom.arguments().apply(0), env).intValueExact();
        BigInteger x = value((Expression) atom.arguments().apply(1), env);
        BigInteger y = value((Expression) atom.arguments().apply(2), env);
        switch (atom.predicate().name()) {
            case "bvult" -> { return x.compareTo(y) < 0; }
            case "bvule" -> { return x.compareTo(y) <= 0; }
            case "bvslt" -> { return signed(x, n).compareTo(signed(y, n)) < 0; }
            case "bvsle" -> { return signed(x, n).compareTo(signed(y, n)) <= 0; }
            default -> throw new AssertionError("no value for " + f);
        }
    }

    /** ∃ v_k-1 ... ∃ v_0. body: each defined variable from its definition, the others tried in the range. */
    private boolean exists(CompoundTerm f, List<BigInteger> env) {
        // Peels the chain of existentials while counting k, so the body's variables 0..k-1 are the
        // quantified ones and higher indices reach env.
        int k = 0;
        Formula body = f;
        while (body instanceof CompoundTerm && ((CompoundTerm) body).getOp() == ExistsOp.MODULE$) {
            body = ((CompoundTerm) body).getBody();
            k++;
        }
        List<Formula> conjuncts = new ArrayList<>();
        // Only top-level conjunctions are split, so a definition under an or or a negation is not
        // used.
        conjuncts(body, conjuncts);
        // The array starts all null, since no quantified variable has a value yet.
        return assign(body, conjuncts, new BigInteger[k], env);
    }

    private boolean assign(Formula body, List<Formula> conjuncts, BigInteger[] vars, List<BigInteger> env) {
        // Works on a copy, so the values a caller has tried stay as they were when a recursive
        // search returns false.
        BigInteger[] solved = vars.clone();
        boolean[] defined = new boolean[solved.length];
        boolean progress = true;
        // Repeats until a round solves nothing, so definitions resolve whatever order the
        // conjuncts come in. With v0 = v1 + 1 listed before v1 = x, the first round solves v1 and
        // the second solves v0.
        while (progress) {
            progress = false;
            for (Formula g : conjuncts) {
                Option eq = EquationPattern.MODULE$.unapply(g);
                if (!eq.isEmpty() && ((Tuple2) eq.get())._1() instanceof Variable) {
                    int j = ((Variable) ((Tuple2) eq.get())._1()).index();
                    Expression t = (Expression) ((Tuple2) eq.get())._2();
                    // An index at or beyond the array is a variable of env and is left alone. A
                    // variable is marked defined even when its right side cannot yet be evaluated,
                    // so it is never searched below.
                    if (j < solved.length && solved[j] == null) {
                        defined[j] = true;
                        if (known(t, solved, 0)) {
                            solved[j] = value(t, scope(solved, env));
                            progress = true;
                        }
                    }
                }
            }
        }
        // Only the first variable without a definition is searched at this level. The recursive
        // call copies the array with its candidate and handles the rest, including definitions
        // that depended on that variable.
        for (int j = 0; j < solved.length; j++) {
            if (solved[j] == null && !defined[j]) {
                // A variable the body never mentions can take any value, so 0 is chosen without a
                // search.
                if (!occurs(body, j)) {
                    solved[j] = BigInteger.ZERO;
                    continue;
                }
                for (BigInteger v = this.range.negate(); v.compareTo(this.range) <= 0; v = v.add(BigInteger.ONE)) {
                    solved[j] = v;
                    if (assign(body, conjuncts, solved, env)) {
                        return true;
                    }
                }
                return false;
            }
        }
        // The body is still checked as a whole, because a definition settles only its own
        // equation.
        return holds(body, scope(solved, env));
    }

    /**
     * vars[j] lands at index j and env follows, matching the indices the body uses under the k
     * binders.
     */
    private static List<BigInteger> scope(BigInteger[] vars, List<BigInteger> env) {
        List<BigInteger> inner = new ArrayList<>(java.util.Arrays.asList(vars));
        inner.addAll(env);
        return inner;
    }

    private static void conjuncts(Formula f, List<Formula> out) {
        if (f instanceof Junction && Symbols.MODULE$.and().equals(((Junction) f).getSymbol())) {
            conjuncts(((Junction) f).getLeft(), out);
            conjuncts(((Junction) f).getRight(), out);
        } else {
            out.add(f);
        }
    }

    /** Whether every variable of t among vars (t under depth binders) has a value. */
    private static boolean known(Expression t, BigInteger[] vars, int depth) {
        // Under depth binders inside t, index i means slot i - depth. A slot below 0 is bound
        // inside t, and one at or past vars.length lies outside this block; both count as known.
        if (t instanceof Variable) {
            int j = ((Variable) t).index() - depth;
            return j < 0 || j >= vars.length || vars[j] != null;
        }
        // A compound term or an epsilon term is taken to bind one variable for all of its
        // subexpressions.
        int inner = t instanceof CompoundTerm || t instanceof EpsilonTerm ? depth + 1 : depth;
        for (int i = 0; i < t.subExpressions().size(); i++) {
            if (!known((Expression) t.subExpressions().apply(i), vars, inner)) {
                return false;
            }
        }
        return true;
    }

    private static boolean occurs(Expression t, int j) {
        // Marks every slot up to j as known except j, so known fails only when variable j is
        // reached: for j = 2, vars is {0, 0, null}.
        BigInteger[] vars = new BigInteger[j + 1];
        java.util.Arrays.fill(vars, BigInteger.ZERO);
        vars[j] = null;
        return !known(t, vars, 0);
    }
}
