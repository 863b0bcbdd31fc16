/*
 * Checks which linear integer formulas over bit-vector constants SmtTermTranslator turns into
 * bit-vector terms, and which it returns unchanged. A formula is a sum compared with zero by
 * eqZero or geqZero. translate visits it with the shared context, and text renders the result as
 * an s-expression. With reinterpretComparisons set, sums that need more bits than their operands
 * are widened by zero extension and compared as signed numbers.
 */
package encode;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.util.HashMap;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import org.junit.Test;
import scala.Predef$;
import scala.runtime.BoxedUnit;
import sorts.Sort;
import symbols.ConstSymbol;

public class SmtTermTranslatorTest {
    private static final Sort BV8 = new BitVectorSort(8);
    /**
     * JUnit builds a new instance for each test, so setting reinterpretComparisons in one test
     * does not reach the others.
     */
    private final Context context = new Context(new HashMap<>());
    private final Expr x = constant("x", BV8);
    private final Expr y = constant("y", BV8);

    private static Expr constant(String name, Sort sort) {
        return new SymbolTerm(new ConstSymbol(name, sort));
    }

    private static Expr num(long n) {
        return new IntLiteral(new Coefficient(BigInteger.valueOf(n)));
    }

    private static Expr times(long c, Expr t) {
        return new CoefficientTerm(new Coefficient(BigInteger.valueOf(c)), t);
    }

    private static Expr minus(Expr a, Expr b) {
        return new SumTerm(a, new CoefficientTerm(CoefficientConstants.MODULE$.minusOne(), b));
    }

    private static Formula eq(Expr t) {
        return new IntFormula(IntRelation.MODULE$.eqZero(), t);
    }

    private static Formula geq(Expr t) {
        return new IntFormula(IntRelation.MODULE$.geqZero(), t);
    }

    private Expression translate(Formula f) {
        return (Expression) new SmtTermTranslator(context).visit(f, BoxedUnit.UNIT);
    }

    private String text(Formula f) {
        return SexpSyntax.MODULE$.termText(translate(f));
    }

    @Test
    public void comparisonsOverBitVectorsBecomeBitVectorPredicates() {
        context.reinterpretComparisons = true;
        // A difference of two same-width vectors becomes an unsigned comparison, and an equation
        // with a constant becomes an equality with that constant in 8 bits.
        assertEquals("(bvuge x y)", text(geq(minus(x, y))));
        assertEquals("(= x (_ bv5 8))", text(eq(new SumTerm(num(-5), x))));
        // 3·x + y − 7 needs 13 bits: x and y take 9, 3·x 11, the sum 12, and −7 added 13.
        assertEquals("(bvsge (bvadd (_ bv8185 13) (bvadd (bvmul (_ bv3 13) ((_ zero_extend 5) x)) ((_ zero_extend 5) y))) (_ bv0 13))",
                text(geq(new SumTerm(num(-7), new SumTerm(times(3, x), y)))));
    }

    @Test
    public void aDifferenceNeedsTwoBitVectorsOfOneWidth() {
        // Equality of two same-width vectors needs no reinterpretation, while a wider or an
        // integer operand makes the translator hand back a formula equal to the one it got.
        assertEquals("(= x y)", text(eq(minus(x, y))));
        Formula wider = geq(minus(x, constant("w", new BitVectorSort(16))));
        assertEquals(wider, translate(wider));
        Formula integer = geq(minus(x, constant("i", IntegerSort.MODULE$)));
        assertEquals(integer, translate(integer));
    }

    @Test
    public void aConstantAddedMustLieAboveMinusTwoToTheWidth() {
        // Without setting reinterpretComparisons, an added constant of -255 gives x ≥ 255 and 0
        // gives x = 0. -256 = -2^8 and the positive 1 are not accepted and stay integer formulas.
        assertEquals("(bvuge x (_ bv255 8))", text(geq(new SumTerm(num(-255), x))));
        assertEquals("(= x (_ bv0 8))", text(eq(new SumTerm(num(0), x))));
        Formula outside = geq(new SumTerm(num(-256), x));
        assertEquals(outside, translate(outside));
        Formula positive = geq(new SumTerm(num(1), x));
        assertEquals(positive, translate(positive));
    }

    @Test
    public void otherTermsAreComparedInTwosComplementWhenReinterpretationIsOn() {
        Formula negated = geq(times(-1, x));
        assertEquals(negated, translate(negated));
        context.reinterpretComparisons = true;
        // −x ≥ 0 holds only for x = 0: as an unsigned 9-bit number −x would always be ≥ 0.
        assertEquals("(bvsge (bvneg ((_ zero_extend 1) x)) (_ bv0 9))", text(negated));
        assertEquals("(= (bvneg ((_ zero_extend 1) x)) (_ bv0 9))", text(eq(times(-1, x))));
        // An integer constant has no width: the comparison stays.
        Formula integer = geq(new SumTerm(times(2, x), constant("i", IntegerSort.MODULE$)));
        assertEquals(integer, translate(integer));
    }

    @Test
    public void aBoundVariableTakesItsWidthFromItsBindersGuard() {
        // forall v. (¬is_BV8(v) ∨ v − x ≥ 0): v − x ≥ 0 becomes v ≥ x.
        Formula guard = context.sortPredicate(BV8).apply(Predef$.MODULE$.wrapRefArray(new Object[] { new Variable(0) }));
        Formula body = geq(minus(new Variable(0), x));
        // The expected result keeps the quantifier and the guard and replaces only the body with
        // the geqPredicate of the variable and x.
        Formula expected = TermFactory.MODULE$.forall(guard.implies(
                SmtPrinter.MODULE$.geqPredicate().apply(Predef$.MODULE$.wrapRefArray(new Object[] { new Variable(0), x }))));
        assertEquals(expected, translate(TermFactory.MODULE$.forall(guard.implies(body))));
        // Without the guard v's width is unknown.
        Formula unguarded = TermFactory.MODULE$.forall(body);
        assertEquals(unguarded, translate(unguarded));
    }
}
