/*
 * Checks that ModelParser.parseStream turns SMT-LIB text into a script of command trees, that
 * identifiers render to plain names, and that syntax errors report their line and the nearby
 * token. Each test sends text through parseStream with a fresh ParseContext and the PARSE
 * function, which runs the parser and returns its script. Commands are compared through their
 * TreeText renderings. Errors surface as ModelParseException, whose message errorOf returns.
 */
package encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.parser.ActionParser;
import f.GetValueCommand;
import f.NullaryTerm;
import f.Script;
import f.Term;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import scala.runtime.AbstractFunction1;

public class ModelParserTest {
    /** The function a caller hands to parseStream: parse and return the script. */
    private static final AbstractFunction1<Object, Object> PARSE = new AbstractFunction1<Object, Object>() {
        @Override
        public Object apply(Object parser) {
            try {
                // parse() declares checked exceptions while apply cannot, so any failure here is
                // rethrown wrapped in a RuntimeException.
                return ((ActionParser) parser).parse().value;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    private static Script parse(String text) {
        return (Script) ModelParser.MODULE$.parseStream(new StringReader(text), new ParseContext(), PARSE);
    }

    private static String errorOf(String text) {
        try {
            parse(text);
        } catch (ModelParseException e) {
            return e.getMessage();
        }
        // fail always throws, so the return after it is never reached.
        fail("no error for " + text);
        return null;
    }

    @Test
    public void parseStreamReadsEveryCommandInOrder() {
        // The leading comment yields no command, so the ten lines produce nine commands.
        Script script = parse("; a comment\n"
            + "(set-logic QF_LIA)\n"
            + "(set-option :produce-models true)\n"
            + "(declare-fun f ((_ BitVec 32) Int) Bool)\n"
            + "(define-fun g ((x Int)) Int (let ((y (+ x 1))) (! (ite (forall ((z Int)) (> z y)) #x1F #b101) :named n)))\n"
            + "(declare-datatypes ((List 1)) ((par (T) (nil (cons (head T) (tail (List T)))))))\n"
            + "(assert (= 2.5 |a b|))\n"
            + "(echo \"say \"\"hi\\\"\")\n"
            + "(push 1)\n"
            + "(check-sat)\n");
        List<String> commands = new ArrayList<>();
        for (Object command : script.commands)
            commands.add(TreeText.of(command));
        // Numerals, decimals, hex and binary literals keep their source text as strings, and a
        // quoted symbol keeps its bars. In the echo text, both the doubled quote and the backslash
        // before a quote are read as one quote character.
        assertEquals(List.of(
            "SetLogicCommand(NormalSymbol(\"QF_LIA\"))",
            "SetOptionCommand(Option(AttrAnnotation(\":produce-models\", SomeAttrParam(SymbolSExpr(NormalSymbol(\"true\"))))))",
            "FunctionDeclCommand(NormalSymbol(\"f\"), SomeSorts([IdentSort(IndexIdent(NormalSymbol(\"BitVec\"), [Index(\"32\")])), "
                + "IdentSort(SymbolIdent(NormalSymbol(\"Int\")))]), IdentSort(SymbolIdent(NormalSymbol(\"Bool\"))))",
            "FunctionDefCommand(NormalSymbol(\"g\"), [ESortedVar(NormalSymbol(\"x\"), IdentSort(SymbolIdent(NormalSymbol(\"Int\"))))], "
                + "IdentSort(SymbolIdent(NormalSymbol(\"Int\"))), LetTerm([Binding(NormalSymbol(\"y\"), "
                + "FunctionTerm(IdentifierRef(SymbolIdent(NormalSymbol(\"+\"))), [NullaryTerm(IdentifierRef(SymbolIdent(NormalSymbol(\"x\")))), "
                + "ConstantTerm(NumeralConstant(\"1\"))]))], AnnotationTerm(FunctionTerm(IdentifierRef(SymbolIdent(NormalSymbol(\"ite\"))), "
                + "[QuantifierTerm(AllQuantifier, [SortedVariable(NormalSymbol(\"z\"), IdentSort(SymbolIdent(NormalSymbol(\"Int\"))))], "
                + "FunctionTerm(IdentifierRef(SymbolIdent(NormalSymbol(\">\"))), [NullaryTerm(IdentifierRef(SymbolIdent(NormalSymbol(\"z\")))), "
                + "NullaryTerm(IdentifierRef(SymbolIdent(NormalSymbol(\"y\"))))])), ConstantTerm(HexadecimalConstant(\"#x1F\")), "
                + "ConstantTerm(BinaryConstant(\"#b101\"))]), [AttrAnnotation(\":named\", SomeAttrParam(SymbolSExpr(NormalSymbol(\"n\"))))])))",
            "DataDeclsCommand([PolySort(NormalSymbol(\"List\"), \"1\")], [ParDataDecl([NormalSymbol(\"T\")], "
                + "[NullConstructorDecl(NormalSymbol(\"nil\")), ConstructorDecl(NormalSymbol(\"cons\"), "
                + "[SelectorDecl(NormalSymbol(\"head\"), IdentSort(SymbolIdent(NormalSymbol(\"T\")))), SelectorDecl(NormalSymbol(\"tail\"), "
                + "CompositeSort(SymbolIdent(NormalSymbol(\"List\")), [IdentSort(SymbolIdent(NormalSymbol(\"T\")))]))])])])",
            "AssertCommand(FunctionTerm(IdentifierRef(SymbolIdent(NormalSymbol(\"=\"))), [ConstantTerm(RationalConstant(\"2.5\")), "
                + "NullaryTerm(IdentifierRef(SymbolIdent(QuotedSymbol(\"|a b|\"))))]))",
            "EchoCommand(\"say \"hi\"\")",
            "PushCommand(\"1\")",
            "CheckSatCommand"), commands);
    }

    @Test
    public void identifiersRenderByName() {
        // Quoted, sort-qualified and indexed identifiers all come back here as nullary terms.
        Script script = parse("(get-value (x (as |a b| Int) (_ bv 32) (_ extract 7 0)))");
        List<String> names = new ArrayList<>();
        for (Term term : ((GetValueCommand) script.commands.get(0)).terms)
            names.add(ModelParser.MODULE$.literalText(((NullaryTerm) term).function));
        // literalText drops the bars of |a b| and the sort given by as, and joins an indexed
        // identifier's parts with underscores, so (_ bv 32) becomes bv_32.
        assertEquals(List.of("x", "a b", "bv_32", "extract_7_0"), names);
    }

    @Test
    public void errorsTellTheLineAndTheTokenNearThem() {
        // Only the opening of the message is fixed: lines count from 1, and the token is the one
        // where parsing stopped, here the second closing parenthesis.
        String syntax = errorOf("(set-logic QF_LIA)\n(declare-fun x () Int)\n(assert ))\n");
        assertTrue(syntax, syntax.startsWith("At line 3, near \")\" :"));
        // A backslash before q is rejected, and the token reported is the string up to and
        // including that backslash.
        String escape = errorOf("(check-sat)\n(echo \"a\\qb\")");
        assertTrue(escape, escape.startsWith("At line 2, near \"\"a\\\" :") && escape.endsWith("Incorrectly escaped string"));
        // A character outside the syntax is reported the same way, with itself as the token.
        String character = errorOf("(assert {)");
        assertTrue(character, character.startsWith("At line 1, near \"{\" :"));
    }
}
