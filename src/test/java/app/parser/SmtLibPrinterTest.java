/*
 * Unit tests for SmtLibPrinter. Small factory helpers build the AST node by node, and each test
 * prints a hand-built command, sort, term, identifier, symbol or s-expression. The tests compare
 * the exact string, so spacing and bracket placement are checked as well as content. JUnit 4 makes
 * a new instance, and so a new printer, for each test method, but calls within one test share that
 * printer.
 */
package app.parser;

import static org.junit.Assert.assertEquals;

import app.ast.*;
import org.junit.Test;

public class SmtLibPrinterTest {
    private final SmtLibPrinter printer = new SmtLibPrinter();

    private static Symbol symbol(String text) {
        return new SimpleSymbol(text);
    }

    private static Identifier identifier(String name) {
        return new SymbolIdentifier(symbol(name));
    }

    private static Sort sort(String name) {
        return new SimpleSort(identifier(name));
    }

    /**
     * The arguments go into a SortList in the given order, so sort("Array", sort("Int"),
     * sort("Int")) prints as (Array Int Int).
     */
    private static Sort sort(String name, Sort... arguments) {
        SortList list = new SortList();
        for (Sort argument : arguments) {
            list.add(argument);
        }
        return new ParametricSort(identifier(name), list);
    }

    private static Term variable(String name) {
        return new IdentifierTerm(new PlainQualIdentifier(identifier(name)));
    }

    private static Term numeral(String value) {
        return new ConstantTerm(new NumeralConstant(value));
    }

    /**
     * Takes an already built qualified identifier so that a test can apply an (as ...) identifier;
     * the String overload below wraps a plain name.
     */
    private static Term apply(QualIdentifier function, Term... arguments) {
        TermList list = new TermList();
        for (Term argument : arguments) {
            list.add(argument);
        }
        return new ApplicationTerm(function, list);
    }

    private static Term apply(String function, Term... arguments) {
        return apply(new PlainQualIdentifier(identifier(function)), arguments);
    }

    /**
     * Builds a one-variable binder list, such as the ((x Int)) of the forall below.
     */
    private static SortedVarList variables(String name, Sort sort) {
        SortedVarList list = new SortedVarList();
        list.add(new TypedVariable(symbol(name), sort));
        return list;
    }

    /**
     * Called with no elements, this gives an empty ListSExpr, which prints as ().
     */
    private static SExpr list(SExpr... elements) {
        SExprList list = new SExprList();
        for (SExpr element : elements) {
            list.add(element);
        }
        return new ListSExpr(list);
    }

    /**
     * Each value becomes a numeral index, in order: indices("7", "0") gives the two indices of (_
     * extract 7 0).
     */
    private static IndexList indices(String... values) {
        IndexList list = new IndexList();
        for (String value : values) {
            list.add(new NumeralIndex(value));
        }
        return list;
    }

    @Test
    public void printCommandWritesNestedLetQuantifiedAndAnnotatedTerms() {
        // Builds forall x:Int. let y = x + 1 in y > 0 and wraps it with a :named and a :weight
        // attribute. The expected string shows the let nested inside the forall, with the
        // attributes after the term inside (! ...).
        BindingList bindings = new BindingList();
        bindings.add(new Binding(symbol("y"), apply("+", variable("x"), numeral("1"))));
        Term let = new LetTerm(bindings, apply(">", variable("y"), numeral("0")));
        Term forall = new QuantifiedTerm(new ForallQuantifier(), variables("x", sort("Int")), let);
        AttributeList attributes = new AttributeList();
        attributes.add(new KeywordAttribute(":named", new PresentAttributeValue(new SymbolSExpr(symbol("a1")))));
        attributes.add(new KeywordAttribute(":weight", new PresentAttributeValue(new ConstantSExpr(new NumeralConstant("2")))));

        assertEquals("(assert (! (forall ((x Int)) (let ((y (+ x 1))) (> y 0))) :named a1 :weight 2))",
                printer.printCommand(new AssertCommand(new AnnotatedTerm(forall, attributes))));
    }

    @Test
    public void printCommandWritesDatatypeDeclarations() {
        // The cons constructor takes two selectors, head of sort T and tail of sort (List T). nil
        // has an empty selector list and still prints in brackets as (nil).
        SelectorDeclList selectors = new SelectorDeclList();
        selectors.add(new Selector(symbol("head"), sort("T")));
        selectors.add(new Selector(symbol("tail"), sort("List", sort("T"))));
        ConstructorDeclList constructors = new ConstructorDeclList();
        constructors.add(new ConstructorWithSelectors(symbol("nil"), new SelectorDeclList()));
        constructors.add(new ConstructorWithSelectors(symbol("cons"), selectors));
        SymbolList parameters = new SymbolList();
        parameters.add(symbol("T"));
        SortDeclList sortDecls = new SortDeclList();
        // The arity is given as a string and printed as given, which yields (List 1).
        sortDecls.add(new SortArityDecl(symbol("List"), "1"));
        DatatypeDeclList datatypeDecls = new DatatypeDeclList();
        datatypeDecls.add(new ParametricDatatypeDecl(parameters, constructors));
        assertEquals("(declare-datatypes ((List 1)) ((par (T) ((nil) (cons (head T) (tail (List T)))))))",
                printer.printCommand(new DeclareDatatypesCommand(sortDecls, datatypeDecls)));

        // The older form: parameters first, then "(Name constructor ...)" with bare nullary constructors.
        ConstructorDeclList colours = new ConstructorDeclList();
        // A NullaryConstructor prints bare, without the brackets nil gets above, and the empty
        // SymbolList of parameters prints as ().
        colours.add(new NullaryConstructor(symbol("red")));
        colours.add(new NullaryConstructor(symbol("green")));
        LegacyDatatypeList datatypes = new LegacyDatatypeList();
        datatypes.add(new NamedDatatype(symbol("Color"), colours));
        assertEquals("(declare-datatypes () ((Color red green)))",
                printer.printCommand(new LegacyDeclareDatatypesCommand(new SymbolList(), datatypes)));
    }

    @Test
    public void printSortWritesParametricSortsWithIndexedArguments() {
        // An indexed identifier used as an argument sort prints as (_ BitVec 32) inside the
        // parametric sort.
        Sort bitVector = new SimpleSort(new IndexedIdentifier(symbol("BitVec"), indices("32")));
        assertEquals("(Array Int (_ BitVec 32))", printer.printSort(sort("Array", sort("Int"), bitVector)));
    }

    @Test
    public void printTermWritesQualifiedApplicationsAndConstants() {
        // An (as const sort) identifier sits in function position, and the hexadecimal constant
        // keeps its text #x0F.
        QualIdentifier constArray = new AsQualIdentifier(identifier("const"), sort("Array", sort("Int"), sort("Int")));
        Term term = apply(constArray, new ConstantTerm(new HexadecimalConstant("#x0F")));
        assertEquals("((as const (Array Int Int)) #x0F)", printer.printTerm(term));
    }

    @Test
    public void printIdentifierWritesIndexedIdentifiers() {
        QualIdentifier extract = new PlainQualIdentifier(new IndexedIdentifier(symbol("extract"), indices("7", "0")));
        assertEquals("(_ extract 7 0)", printer.printIdentifier(extract));
    }

    @Test
    public void printSymbolWritesQuotedSymbolsAsStored() {
        // The stored text already holds the bars, and the printer adds none.
        assertEquals("|hello world|", printer.printSymbol(new QuotedSymbol("|hello world|")));
    }

    @Test
    public void printExprWritesNestedAndEmptyLists() {
        // The string constant's text includes its quotes, so the printed form shows them exactly
        // once.
        SExpr expr = list(new SymbolSExpr(symbol("a")),
                list(new SymbolSExpr(symbol("b")), new ConstantSExpr(new StringConstant("\"c d\""))), list());
        assertEquals("(a (b \"c d\") ())", printer.printExpr(expr));
    }

    /**
     * Brackets close without a space before them, empty groups stay "()", absent optional parts
     * leave no gap, and every call on one instance starts on a clean, unindented buffer.
     */
    @Test
    public void layoutKeepsEmptyGroupsDropsAbsentPartsAndStartsEachCallClean() {
        // The empty parameter sort list still prints as ().
        assertEquals("(declare-fun f () Int)",
                printer.printCommand(new DeclareFunCommand(symbol("f"), new SortList(), sort("Int"))));
        // NoNumeral leaves no trailing space, while a GivenNumeral prints even when it is 0.
        assertEquals("(declare-sort S)", printer.printCommand(new DeclareSortCommand(symbol("S"), new NoNumeral())));
        assertEquals("(declare-sort S 0)",
                printer.printCommand(new DeclareSortCommand(symbol("S"), new GivenNumeral("0"))));
        assertEquals("(push)", printer.printCommand(new PushCommand(new NoNumeral())));
        // An AbsentAttributeValue leaves only the keyword.
        assertEquals("(set-info :status)",
                printer.printCommand(new SetInfoCommand(new KeywordAttribute(":status", new AbsentAttributeValue()))));
        // An EmptyCommand prints as bare brackets.
        assertEquals("()", printer.printCommand(new EmptyCommand()));
        assertEquals("(check-sat)", printer.printCommand(new CheckSatCommand()));
    }
}
