/*
 * Tests TableParser end to end by scanning a string, parsing it and casting the returned value
 * down the syntax tree. One test covers every kind of block in a declaration input. Another walks
 * one expression through each operator level to pin down their precedence. A third checks that a
 * syntax error both throws and prints its position to the error stream.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ast.*;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;
import lexer.Scanner;
import org.junit.Test;

public class TableParserTest {

    private static Object parse(String text) throws Exception {
        // Returns the value carried by the parse result: the root node, which each test casts to
        // ApiEntry or ExpressionEntry depending on the input.
        return new TableParser(new Scanner(new StringReader(text))).parse().value;
    }

    @Test
    public void parsesEveryKindOfBlock() throws Exception {
        ListBlock blocks = ((BlockApi) ((ApiEntry) parse(
                "sorts { Color { red; rgb(int r, nat); }; Name; }\n"
                + "functions { partial relational int f(int x, bool) { x }; interval[-5, inf] c, d; }\n"
                + "existentialConstants { signedBv[8] a; }\n"
                + "constants { mod[0, 7] m; }\n"
                + "predicates { negMatch p(Color x) { true }; q; }\n"
                + "interpolants { a, b; c }\n"
                + "expression { a }")).api).blocks;
        // The seven sections are kept in source order, so each index used below is the section
        // written at that place.
        assertEquals(7, blocks.size());

        ListDeclSortC sorts = ((SortsBlock) blocks.get(0)).sorts;
        AdtSortDecl color = (AdtSortDecl) sorts.get(0);
        assertEquals("Color", color.name);
        CtorDecl red = (CtorDecl) color.constructors.get(0);
        assertEquals("red", red.name);
        assertTrue(red.args instanceof NoFormalArgs);
        // rgb takes a named argument, int r, and a type-only one, nat, and both sit in one
        // FormalArgList.
        FormalArgList rgbArgs = (FormalArgList) ((WithFormalArgs) ((CtorDecl) color.constructors.get(1)).args).args;
        assertEquals("r", ((NamedTypeArg) rgbArgs.args.get(0)).name);
        assertTrue(((TypeOnlyArg) rgbArgs.args.get(1)).type instanceof NatType);
        assertEquals("Name", ((PlainSortDecl) sorts.get(1)).name);

        ListDeclFunC functions = ((FunctionsBlock) blocks.get(1)).functions;
        FullFunDecl f = (FullFunDecl) functions.get(0);
        assertTrue(f.options.get(0) instanceof PartialFunOption);
        assertTrue(f.options.get(1) instanceof RelationalFunOption);
        assertEquals("f", f.name);
        assertEquals("x", ((IdentExpr) ((ExprBody) f.body).expression).name);
        TypedConstDecl cd = (TypedConstDecl) ((ConstFunDecl) functions.get(1)).declaration;
        assertEquals(Arrays.asList("c", "d"), cd.names);
        // The lower bound -5 is kept as a NegNumLower holding only the digits 5, and inf becomes
        // InfUpper; widths and bounds stay digit strings, as with 8 and 7 below.
        assertEquals("5", ((NegNumLower) ((IntervalType) cd.type).lower).value);
        assertTrue(((IntervalType) cd.type).upper instanceof InfUpper);

        ExConstantsBlock existential = (ExConstantsBlock) blocks.get(2);
        assertTrue(existential.section instanceof ExistentialConstantsSec);
        TypedConstDecl a = (TypedConstDecl) ((ConstantDecl) existential.constants.get(0)).declaration;
        assertEquals("8", ((SignedBvType) a.type).width);

        TypedConstDecl m = (TypedConstDecl) ((ConstantDecl) ((ConstantsBlock) blocks.get(3)).constants.get(0)).declaration;
        assertEquals("7", ((NumUpper) ((ModType) m.type).upper).value);

        ListDeclPredC predicates = ((PredicatesBlock) blocks.get(4)).predicates;
        PredDecl p = (PredDecl) predicates.get(0);
        assertTrue(p.options.get(0) instanceof NegMatchPredOption);
        assertTrue(((ExprBody) p.body).expression instanceof TrueExpr);
        PredDecl q = (PredDecl) predicates.get(1);
        // q, declared by its name alone, gets NoFormalArgs and NoBody.
        assertTrue(q.args instanceof NoFormalArgs && q.body instanceof NoBody);

        ListInterpBlockC interpolants = ((InterpolantsBlock) blocks.get(5)).interpolants;
        // Semicolons split the interpolants into blocks and commas list the names within one
        // block, so a, b; c gives two blocks.
        assertEquals(Arrays.asList("a", "b"), ((IdentInterpBlock) interpolants.get(0)).names);
        assertEquals(Arrays.asList("c"), ((IdentInterpBlock) interpolants.get(1)).names);

        assertEquals("a", ((IdentExpr) ((ExpressionBlock) blocks.get(6)).expression).name);
    }

    @Test
    public void parsesAnExpressionThroughEveryOperatorLevel() throws Exception {
        EquivExpr equiv = (EquivExpr) ((ExpressionEntry) parse("p <==> q ==> r | s & universal (int x; nat y, z) "
                + "!(x + 1 * y bitAnd -z ** 2 < if (x = y) then (typed(x.succ) : (bool)) else (const k 31))")).expression;
        // Each binary level takes the rest of the input as its right side, so the tree nests
        // rightwards from <==> through ==>, | and & down to the quantifier.
        assertEquals("p", ((IdentExpr) equiv.left).name);
        ImpliesExpr implies = (ImpliesExpr) equiv.right;
        OrExpr or = (OrExpr) implies.right;
        AndExpr and = (AndExpr) or.right;
        QuantifiedExpr forall = (QuantifiedExpr) and.right;
        assertTrue(forall.quant instanceof UniversalQuant);
        ListDeclVarC declarations = ((MultiDeclBinder) forall.binder).declarations;
        assertEquals(Arrays.asList("y", "z"), ((TypedVarsDecl) declarations.get(1)).names);
        // The quantifier's body reaches the end of the input, and ! applies to the whole relation,
        // not just to its left side.
        RelationExpr relation = (RelationExpr) ((NotExpr) forall.body).operand;
        assertTrue(relation.relation instanceof LtRelSym);
        PlusExpr plus = (PlusExpr) relation.left;
        MultExpr mult = (MultExpr) plus.right;
        assertEquals("1", ((DecLitExpr) mult.left).literal.text);
        // The product's right operand is the bitAnd, so bitAnd binds tighter than *.
        BitAndExpr bitAnd = (BitAndExpr) mult.right;
        // Unary minus applies to z ** 2 as a whole, so ** binds tighter than negation.
        PowExpr pow = (PowExpr) ((UnaryMinusExpr) bitAnd.right).operand;
        assertEquals("z", ((IdentExpr) pow.left).name);
        assertEquals("2", ((DecLitExpr) pow.right).literal.text);
        IfThenElseExpr ite = (IfThenElseExpr) relation.right;
        assertTrue(((RelationExpr) ite.condition).relation instanceof EqRelSym);
        TypedExpr typed = (TypedExpr) ite.thenBranch;
        assertTrue(typed.operand instanceof SuccessorExpr && typed.type instanceof BoolType);
        assertEquals("k", ((ConstLeaf) ite.elseBranch).name);
    }

    @Test
    public void reportsWhereASyntaxErrorIs() throws Exception {
        // Swaps System.err for a buffer so the printed recovery message can be read; the finally
        // restores the stream even when an assertion fails.
        PrintStream err = System.err;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        System.setErr(new PrintStream(report, true));
        try {
            // The stray y after x on the second line stops the parse, so reaching fail means the
            // input was accepted.
            parse("constants {\n  int x y; }");
            fail();
        } catch (Exception e) {
            assertEquals("Unrecoverable Syntax Error", e.getMessage());
        } finally {
            System.setErr(err);
        }
        // Column 9 is where y stands in the second line, counting from 1; the report is passed as
        // the assertion message so a mismatch shows what was printed.
        assertTrue(report.toString(), report.toString().contains("Syntax Error, trying to recover and continue parse... at line 2, column 9"));
    }
}
