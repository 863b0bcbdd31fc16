/*
 * Checks how ModelPrinter prints a model, given as a sequence of formulas, as SMT-LIB define-fun
 * entries. Formulas are built as equations a - b = 0, as predicate atoms, and as negations of
 * those atoms. print runs printModel with Console output redirected to a buffer and returns the
 * text with line ends normalised to \n.
 */
package encode;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import org.junit.Test;
import scala.Console$;
import scala.Predef$;
import scala.collection.Seq;
import scala.runtime.AbstractFunction0;
import sorts.Sort;
import symbols.ConstSymbol;
import symbols.FunctionSymbol;
import symbols.Predicate;
import theories.BitVectorConstant;

public class ModelPrinterTest {
    private final FunctionSymbol f = new FunctionSymbol("f", 1, false, false);
    private final Predicate p = new Predicate("p", 2);

    private static Seq seq(Object... xs) {
        return Predef$.MODULE$.wrapRefArray(xs);
    }

    private static Expr num(long n) {
        return new IntLiteral(new Coefficient(BigInteger.valueOf(n)));
    }

    private static Expr constant(String name, Sort sort) {
        return new SymbolTerm(new ConstSymbol(name, sort));
    }

    // a = b, written a − b = 0
    private static Formula equation(Expr a, Expr b) {
        return new IntFormula(IntRelation.MODULE$.eqZero(), new SumTerm(a, new CoefficientTerm(CoefficientConstants.MODULE$.minusOne(), b)));
    }

    private Formula f(long arg, long value) {
        return equation(new ApplyTerm(f, seq(num(arg))), num(value));
    }

    private static String print(Formula... model) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // withOut sends Console output to the buffer only while apply runs, and the auto-flushing
        // stream ensures the buffer holds everything once it is read.
        Console$.MODULE$.withOut(new PrintStream(out, true), new AbstractFunction0<Object>() {
            public Object apply() {
                ModelPrinter.MODULE$.printModel(seq((Object[]) model));
                return null;
            }
        });
        // Replacing the platform line separator keeps the expected strings the same on every
        // system.
        return out.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void aModelPrintsAsDefinitions() {
        Formula q = new Predicate("q", 0).apply(seq());
        Formula r = new Predicate("r", 0).apply(seq());
        // Constants and nullary predicates print before f and p even though f(1, 3) comes earlier
        // in the input. f's entries nest with the later one outermost and fall back to 0, and -4
        // prints as (- 4). p is the disjunction of its true points, and the negated p(3, 4) leaves
        // no trace.
        assertEquals("(\n"
                + "  (define-fun c () Int 5)\n"
                + "  (define-fun v () (_ BitVec 8) (_ bv200 8))\n"
                + "  (define-fun q () Bool true)\n"
                + "  (define-fun r () Bool false)\n"
                + "  (define-fun f ((x!0 Int)) Int (ite (= x!0 2) (- 4) (ite (= x!0 1) 3 0)))\n"
                + "  (define-fun p ((x!0 Int) (x!1 Int)) Bool (or (and (= x!0 1) (= x!1 2)) (and (= x!0 5) (= x!1 6))))\n"
                + ")\n",
                print(equation(constant("c", IntegerSort.MODULE$), num(5)),
                        equation(new BitVectorConstant(8, new Coefficient(BigInteger.valueOf(200))), constant("v", new BitVectorSort(8))),
                        f(1, 3), q, new Negation(r), p.apply(seq(num(1), num(2))), f(2, -4),
                        new Negation(p.apply(seq(num(3), num(4)))), p.apply(seq(num(5), num(6)))));
    }

    @Test
    public void aFunctionsEntriesNestFromTheLastOutward() {
        // With entries 1, 2 and 3 given in that order, entry 3 is the outermost test, and 0 is the
        // value when none matches.
        assertEquals("(\n  (define-fun f ((x!0 Int)) Int (ite (= x!0 3) 30 (ite (= x!0 2) 20 (ite (= x!0 1) 10 0))))\n)\n",
                print(f(1, 10), f(2, 20), f(3, 30)));
    }

    @Test
    public void aPredicateTrueNowhereIsFalse() {
        assertEquals("(\n  (define-fun p ((x!0 Int) (x!1 Int)) Bool false)\n)\n", print(new Negation(p.apply(seq(num(1), num(2))))));
    }
}
