/*
 * Tests that TypeInferencer puts a check of the sort a binder's uses imply inside each quantifier
 * and epsilon. A forall gets the negated check as a disjunct; exists and epsilon get it as a
 * conjunct. Sorts come from function signatures in the shared context, from equations with already
 * typed terms, and from positions in select and store. The helpers build terms with indexed bound
 * variables. Each test compares one inference pass against a hand-built expected formula.
 */
package encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.HashMap;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import ops.ExistsOp;
import ops.ForallOp;
import org.junit.Test;
import scala.Console$;
import scala.Predef$;
import scala.Tuple2;
import scala.collection.Seq;
import scala.collection.immutable.List$;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;
import sorts.Sort;
import symbols.ConstSymbol;
import symbols.FunctionSymbol;

public class TypeInferencerTest {
    private static final Sort INT = IntegerSort.MODULE$;
    private static final Sort BOOL = BooleanSort.MODULE$;
    /**
     * An array from one Int index to Int values, the sort expected for the array argument of
     * select and store.
     */
    private static final Sort INT_ARRAY = new ArraySort(List$.MODULE$.apply(seq(INT)), INT);
    private final FunctionSymbol f = new FunctionSymbol("f", 1, false, false);
    private final FunctionSymbol select = new FunctionSymbol("select", 2, false, false);
    private final FunctionSymbol store = new FunctionSymbol("store", 3, false, false);
    private final Context context = new Context(new HashMap<>());

    public TypeInferencerTest() {
        // Only f gets a signature here: argument Int, result Int. select and store have no entry,
        // yet the tests expect array sorts around them.
        context.symbols.put(f, new Tuple2(seq(INT), INT));
    }

    private static Seq seq(Object... xs) {
        return Predef$.MODULE$.wrapRefArray(xs);
    }

    private static Expr v(int index) {
        // Index 0 is the innermost enclosing binder and index 1 the next one out, as the nested
        // exists test shows.
        return new Variable(index);
    }

    private static Expr constant(String name, Sort sort) {
        return new SymbolTerm(new ConstSymbol(name, sort));
    }

    private static Expr num(long n) {
        return new IntLiteral(new Coefficient(BigInteger.valueOf(n)));
    }

    private static Expr app(FunctionSymbol fn, Expr... args) {
        return new ApplyTerm(fn, seq((Object[]) args));
    }

    // a - b = 0
    private static Formula eqZero(Expr a, Expr b) {
        return new IntFormula(IntRelation.MODULE$.eqZero(),
                new SumTerm(a, new CoefficientTerm(CoefficientConstants.MODULE$.minusOne(), b)));
    }

    private Formula guard(Sort s) {
        // Applies the sort predicate to v(0), so the guard always names the binder directly around
        // the place it is put.
        return context.sortPredicate(s).apply(seq(v(0)));
    }

    private Expression infer(Formula formula) {
        // A fresh inferencer for each call, sharing the context. visit takes a Unit argument here,
        // and its result is cast back to an expression.
        return (Expression) new TypeInferencer(context).visit(formula, BoxedUnit.UNIT);
    }

    @Test
    public void guardsEachBinderWithTheSortOfItsUse() {
        // forall x. f(x) = y + 1, with f : Int -> Int, becomes forall x. (not is_Int(x) or f(x) = y + 1)
        Formula fx = new EqTerm(app(f, v(0)), new SumTerm(constant("y", INT), num(1)));
        assertEquals(new CompoundTerm(ForallOp.MODULE$, new Junction(Symbols.MODULE$.or(), new Negation(guard(INT)), fx)),
                infer(TermFactory.MODULE$.forall(fx)));
        // exists b. b = c, with c : Bool, becomes exists b. (is_Bool(b) and b = c)
        Formula bc = new EqTerm(v(0), constant("c", BOOL));
        assertEquals(new CompoundTerm(ExistsOp.MODULE$, new Junction(Symbols.MODULE$.and(), guard(BOOL), bc)),
                infer(TermFactory.MODULE$.exists(bc)));
        // eps z. z = c becomes eps z. (is_Bool(z) and z = c)
        Formula zc = new EqTerm(v(0), constant("c", BOOL));
        assertEquals(new EqTerm(new EpsilonTerm(guard(BOOL).and(zc)), num(0)), infer(new EqTerm(new EpsilonTerm(zc), num(0))));
        // forall a. select(a, i) = v, with i, v : Int
        Formula read = eqZero(app(select, v(0), constant("i", INT)), constant("v", INT));
        // a gets the array sort because i and v are Int; the expected guard is written with
        // implies.
        assertEquals(TermFactory.MODULE$.forall(guard(INT_ARRAY).implies(read)), infer(TermFactory.MODULE$.forall(read)));
    }

    @Test
    public void anEquationCopiesASortFromOneVariableToAnother() {
        // exists x. exists y. exists z. (y = c and y = x and z = y): y takes c's sort, then x and z
        // take y's, from either side.
        Formula body = new EqTerm(v(1), constant("c", BOOL)).and(new EqTerm(v(1), v(2)).and(new EqTerm(v(0), v(1))));
        // Built from the inside out, so each exists adds its own Bool guard on v(0). c types y
        // (v(1)). x (v(2)) takes it from y = x with y on the left, and z (v(0)) from z = y with y
        // on the right.
        Formula expected = TermFactory.MODULE$.exists(guard(BOOL).and(body));
        expected = TermFactory.MODULE$.exists(guard(BOOL).and(expected));
        assertEquals(TermFactory.MODULE$.exists(guard(BOOL).and(expected)),
                infer(TermFactory.MODULE$.exists(TermFactory.MODULE$.exists(TermFactory.MODULE$.exists(body)))));
    }

    @Test
    public void anArgumentTakesTheSortOfItsPositionInTheArraySignature() {
        Expr array = constant("arr", INT_ARRAY);
        // forall j. select(arr, j) >= 0
        Formula read = new IntFormula(IntRelation.MODULE$.geqZero(), app(select, array, v(0)));
        assertEquals(TermFactory.MODULE$.forall(guard(INT).implies(read)), infer(TermFactory.MODULE$.forall(read)));
        // exists w. store(arr, 0, w) = arr
        Formula write = new EqTerm(app(store, array, num(0), v(0)), array);
        assertEquals(TermFactory.MODULE$.exists(guard(INT).and(write)), infer(TermFactory.MODULE$.exists(write)));
    }

    @Test
    public void aVariableReadLikeAnArrayGetsAnArraySortFromEitherSide() {
        // forall a. v = select(a, i): the value on the left
        Formula read = eqZero(constant("v", INT), app(select, v(0), constant("i", INT)));
        assertEquals(TermFactory.MODULE$.forall(guard(INT_ARRAY).implies(read)), infer(TermFactory.MODULE$.forall(read)));
        // an index of unknown sort leaves the array unknown: forall a. forall k. (select(a, k) = v and
        // v = select(a, k))
        Formula unknown = TermFactory.MODULE$.forall(eqZero(app(select, v(1), v(0)), constant("v", INT))
                .and(eqZero(constant("v", INT), app(select, v(1), v(0)))));
        // Since k stays untyped, neither binder gets a guard and the output equals the input.
        assertEquals(TermFactory.MODULE$.forall(unknown), infer(TermFactory.MODULE$.forall(unknown)));
    }

    @Test
    public void aBinderAlreadyGuardedIsLeftAsItIs() {
        Formula fx = new EqTerm(app(f, v(0)), num(2));
        Formula forall = TermFactory.MODULE$.forall(guard(INT).implies(fx));
        Formula exists = TermFactory.MODULE$.exists(guard(INT).and(fx));
        Expr eps = TermFactory.MODULE$.epsilon(guard(INT).and(fx));
        // A guard of the same shape the pass would add is recognized, so no second guard is
        // stacked on it.
        assertEquals(forall, infer(forall));
        assertEquals(exists, infer(exists));
        assertEquals(new EqTerm(eps, num(2)), infer(new EqTerm(eps, num(2))));
    }

    @Test
    public void twoUsesWithDifferentSortsPrintAWarning() {
        // forall x. (f(x) = 0 and x = c), with c : Bool; the later use wins
        Formula body = new EqTerm(app(f, v(0)), num(0)).and(new EqTerm(v(0), constant("c", BOOL)));
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Console.withErr sends Scala's console error output to the buffer only while the function
        // runs. Autoflush makes the text present before it is read.
        Object result = Console$.MODULE$.withErr(new PrintStream(err, true), new AbstractFunction0<Object>() {
            public Object apply() {
                return infer(TermFactory.MODULE$.forall(body));
            }
        });
        // trim drops the trailing newline of the printed warning.
        assertEquals("Warning: type clash during inference: Int vs Bool", err.toString().trim());
        // The Bool guard shows that the later use decided the sort.
        assertEquals(TermFactory.MODULE$.forall(guard(BOOL).implies(body)), result);
    }
}
