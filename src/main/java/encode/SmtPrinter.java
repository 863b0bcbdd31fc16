/*
 * Builds the SMT-LIB text sent to a solver and the fixed predicate and atom values the translation
 * compares with. A single shared instance holds one SmtLibPrinter and the prebuilt predicates.
 * Every print method quotes names through quoteIdentifier before writing them. Constant, function
 * and predicate definitions all go through define, which writes the parameter list and then the
 * result sort and body through SexpSyntax.
 */
package encode;

import java.util.regex.Pattern;

import app.ast.DeclareSortCommand;
import app.ast.GivenNumeral;
import app.ast.SimpleSymbol;
import app.parser.SmtLibPrinter;
import scala.Tuple2;
import scala.collection.Seq;
import scala.collection.immutable.Nil$;
import scala.runtime.ObjectRef;
import sorts.Sort;
import symbols.ConstSymbol;
import symbols.FunctionSymbol;
import symbols.Predicate;
import scala.Predef$;
import scala.collection.Seq$;

/**
 * Writes SMT-LIB for the solver side: the bit-vector predicates of the translated comparisons, the
 * truth values, sort declarations, and the define-fun lines of a model, each printed as one line
 * to Console.out. Sorts and terms are written through SexpSyntax, commands through
 * app.parser.SmtLibPrinter.
 */
public final class SmtPrinter {
    public static final SmtPrinter MODULE$ = new SmtPrinter();

    /**
     * The first character may be a letter or a listed sign but not a digit. So "x1" stays plain,
     * while "1x" and "a b" are put between bars.
     */
    private static final Pattern SIMPLE_SYMBOL = Pattern.compile("[A-Za-z~!@$%^&*_+=<>.?/-][A-Za-z0-9~!@$%^&*_+=<>.?/-]*");

    /**
     * The names are the SMT-LIB core and bit-vector operator names. The binary predicates take two
     * arguments, and the truth values below take none.
     */
    private final Predicate eqPredicate = new Predicate("=", 2);
    private final Predicate geqPredicate = new Predicate("bvuge", 2);
    private final Predicate signedGeqPredicate = new Predicate("bvsge", 2);
    /**
     * Applying a nullary predicate to the empty list gives a ready atom, built once and shared by
     * every caller.
     */
    private final Atom falseAtom = new Predicate("false", 0).apply(Nil$.MODULE$);
    private final Atom trueAtom = new Predicate("true", 0).apply(Nil$.MODULE$);
    private final SmtLibPrinter printer = new SmtLibPrinter();

    private SmtPrinter() {
    }

    /** Equality of two bit-vectors. */
    public Predicate eqPredicate() {
        return this.eqPredicate;
    }

    /** a ≥ b for two bit-vectors read as unsigned numbers. */
    public Predicate geqPredicate() {
        return this.geqPredicate;
    }

    /** a ≥ b for two bit-vectors read in two's complement. */
    public Predicate signedGeqPredicate() {
        return this.signedGeqPredicate;
    }

    /** false, the Bool that a solver's integer 0 stands for. */
    public Atom zeroBoolTerm() {
        return this.falseAtom;
    }

    /** true, the Bool that a solver's non-zero integer stands for. */
    public Atom nonZeroBoolTerm() {
        return this.trueAtom;
    }

    /** The name as an SMT-LIB symbol: as it is where it is a simple symbol, else between bars. */
    public String quoteIdentifier(String name) {
        return SIMPLE_SYMBOL.matcher(name).matches() ? name : "|" + name + "|";
    }

    /** Prints (declare-sort S 0). */
    public void declareType(Sort sort) {
        // The numeral 0 declares the sort with no parameters. The sort's toString is the name that
        // gets printed.
        Predef$.MODULE$.println(this.printer.printCommand(new DeclareSortCommand(new SimpleSymbol(this.quoteIdentifier(sort.toString())), new GivenNumeral("0"))));
    }

    /** Prints "  (define-fun c () S value)". */
    public void printConstantDefinition(ConstSymbol c, Sort sort, Term value) {
        // The two-space indent is written before define starts the line, so constant definitions
        // come out indented and function definitions do not.
        Predef$.MODULE$.print("  ");
        this.define(c.symbol(), Nil$.MODULE$, Nil$.MODULE$, sort, value);
    }

    /** Prints (define-fun f ((x!0 S0) ..) R body), the signature being (argument sorts, R). */
    public void printFunctionDefinition(FunctionSymbol f, Tuple2 signature, Seq params, Term body) {
        // The signature's first element is cast to the sequence of argument sorts and its second
        // to the result sort.
        this.define(f.name(), params, (Seq) signature._1(), (Sort) signature._2(), body);
    }

    /**
     * Gives the same output as printFunctionDefinition, except that the body is a Formula.
     */
    public void printPredicateDefinition(FunctionSymbol p, Tuple2 signature, Seq params, Formula body) {
        this.define(p.name(), params, (Seq) signature._1(), (Sort) signature._2(), body);
    }

    private void define(String name, Seq params, Seq sorts, Sort result, Expression body) {
        Predef$.MODULE$.print("(define-fun " + this.quoteIdentifier(name) + " (");
        ((Seq) params.zip(sorts, Seq$.MODULE$.canBuildFrom())).foreach(new SexpWriter(ObjectRef.create("")));
        // Closes the parameter list, then writes the result sort, the body and the final
        // parenthesis, ending the line.
        Predef$.MODULE$.println(") " + SexpSyntax.MODULE$.sortText(result) + " " + SexpSyntax.MODULE$.termText(body) + ")");
    }
}
