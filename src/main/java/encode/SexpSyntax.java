/*
 * Converts the encoder's sorts and nodes into app.ast objects and prints them with one shared
 * SmtLibPrinter. sortSyntax handles bit-vector and array sorts and otherwise uses the sort's
 * toString as a plain name. termSyntax dispatches on the node class, and application converts the
 * children recursively, so a whole tree is translated before it prints. User symbols pass through
 * SmtPrinter.quoteIdentifier, while built-in operators keep their names.
 */
package encode;

import app.ast.ApplicationTerm;
import app.ast.ConstantTerm;
import app.ast.IdentifierTerm;
import app.ast.IndexList;
import app.ast.IndexedIdentifier;
import app.ast.NumeralConstant;
import app.ast.NumeralIndex;
import app.ast.ParametricSort;
import app.ast.PlainQualIdentifier;
import app.ast.SimpleSort;
import app.ast.SimpleSymbol;
import app.ast.SortList;
import app.ast.SymbolIdentifier;
import app.ast.TermList;
import app.parser.SmtLibPrinter;
import numbers.Coefficient;
import scala.MatchError;
import scala.Tuple2;
import scala.collection.Iterator;
import scala.collection.Seq;
import sorts.Sort;
import theories.BitVectorConstant;
import theories.TheoryFunctionPattern;
import scala.Predef$;

/**
 * The SMT-LIB text of sorts and terms: they are turned into the syntax tree app.ast, which
 * app.parser.SmtLibPrinter prints.
 */
public final class SexpSyntax {
    public static final SexpSyntax MODULE$ = new SexpSyntax();

    /**
     * One printer is shared by every call; sortText and termText both go through it.
     */
    private final SmtLibPrinter printer = new SmtLibPrinter();

    private SexpSyntax() {
    }

    /** The sort with its SMT-LIB syntax: (sort, app.ast.Sort). */
    public Tuple2 sortOf(Sort sort) {
        // Pairs the sort with its syntax tree, without printing anything.
        return new Tuple2(sort, this.sortSyntax(sort));
    }

    /** Prints the sort to Console.out. */
    public void writeSort(Sort sort) {
        // Uses Scala's print, which writes to Console.out with no newline.
        Predef$.MODULE$.print(this.sortText(sort));
    }

    public String sortText(Sort sort) {
        return this.printer.printSort(this.sortSyntax(sort));
    }

    public String termText(Expression e) {
        return this.printer.printTerm(this.termSyntax(e));
    }

    private app.ast.Sort sortSyntax(Sort sort) {
        if (sort instanceof BitVectorSort) {
            // Example: a bit-vector of width 8 becomes (_ BitVec 8) through indexed.
            return new SimpleSort(indexed("BitVec", ((BitVectorSort) sort).width()));
        }
        if (sort instanceof ArraySort) {
            // The index sorts come first and the value sort last, so an array from Int to Bool
            // gives (Array Int Bool).
            SortList args = new SortList();
            Iterator indices = ((ArraySort) sort).indexSorts().iterator();
            while (indices.hasNext()) {
                args.add(this.sortSyntax((Sort) indices.next()));
            }
            args.add(this.sortSyntax(((ArraySort) sort).valueSort()));
            return new ParametricSort(new SymbolIdentifier(new SimpleSymbol("Array")), args);
        }
        // Any other sort, IntegerSort included, is printed through its toString as a plain symbol,
        // such as Int.
        return new SimpleSort(new SymbolIdentifier(new SimpleSymbol(sort.toString())));
    }

    /** Constants, literals, applications, atoms, ite, =, and, or and not. */
    private app.ast.Term termSyntax(Expression e) {
        if (e instanceof SymbolTerm) {
            // The constant's symbol is quoted; a SymbolTerm without children becomes a bare
            // identifier through application.
            return this.application(SmtPrinter.MODULE$.quoteIdentifier(((SymbolTerm) e).constant().symbol()), e.subExpressions());
        } else if (e instanceof IntLiteral) {
            Coefficient value = ((IntLiteral) e).value();
            // The numeral is built from the absolute value, since SMT-LIB numerals carry no sign.
            ConstantTerm numeral = new ConstantTerm(new NumeralConstant(value.abs().toString()));
            // Example: −5 becomes (- 5), a unary minus applied to the numeral 5, while 0 and
            // positive values stay plain numerals.
            if (value.signum() >= 0) {
                return numeral;
            }
            TermList negated = new TermList();
            negated.add(numeral);
            return new ApplicationTerm(new PlainQualIdentifier(new SymbolIdentifier(new SimpleSymbol("-"))), negated);
        } else if (e instanceof BitVectorConstant) {
            BitVectorConstant bv = (BitVectorConstant) e;
            // Example: value 5 at width 8 gives the indexed identifier (_ bv5 8).
            return new IdentifierTerm(new PlainQualIdentifier(indexed("bv" + bv.value(), bv.width())));
        } else if (e instanceof ApplyTerm) {
            // A theory operator's name is its SMT-LIB identifier already.
            String name = ((ApplyTerm) e).getOperator().name();
            // A non-empty match from TheoryFunctionPattern marks a theory operator; every other
            // function name is quoted.
            boolean theory = !TheoryFunctionPattern.MODULE$.unapply(((ApplyTerm) e).getOperator()).isEmpty();
            return this.application(theory ? name : SmtPrinter.MODULE$.quoteIdentifier(name), e.subExpressions());
        } else if (e instanceof Atom) {
            return this.application(SmtPrinter.MODULE$.quoteIdentifier(((Atom) e).predicate().name()), e.subExpressions());
        } else if (e instanceof TermIte) {
            // The children print in the order that the node's subExpressions gives.
            return this.application("ite", e.subExpressions());
        } else if (e instanceof EqTerm) {
            return this.application("=", e.subExpressions());
        } else if (e instanceof Junction) {
            // The connective's printed name is the symbol value's toString.
            return this.application(((Junction) e).getSymbol().toString(), e.subExpressions());
        } else if (e instanceof Negation) {
            return this.application("not", e.subExpressions());
        }
        // Any other node class, such as EpsilonTerm, IntFormula or NamedFormula, has no case here
        // and raises scala.MatchError.
        throw new MatchError(e);
    }

    /** name alone without arguments, else (name args). */
    private app.ast.Term application(String name, Seq args) {
        // The name goes into a SimpleSymbol unchanged, so any quoting must already have been done
        // by the caller.
        PlainQualIdentifier function = new PlainQualIdentifier(new SymbolIdentifier(new SimpleSymbol(name)));
        // A node without children prints as its identifier alone, so a constant c gives c rather
        // than (c).
        if (args.isEmpty()) {
            return new IdentifierTerm(function);
        }
        TermList arguments = new TermList();
        Iterator it = args.iterator();
        while (it.hasNext()) {
            // Each child is converted recursively, so nested terms print in full.
            arguments.add(this.termSyntax((Expression) it.next()));
        }
        return new ApplicationTerm(function, arguments);
    }

    private static IndexedIdentifier indexed(String symbol, int index) {
        IndexList indices = new IndexList();
        // The index becomes its decimal numeral text.
        indices.add(new NumeralIndex(Integer.toString(index)));
        return new IndexedIdentifier(new SimpleSymbol(symbol), indices);
    }
}
