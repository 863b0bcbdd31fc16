/*
 * Turns SMT-LIB syntax tree nodes back into s-expression text. Each public print method passes its
 * root node to a private write overload chosen by the argument's static type. Each overload picks
 * the concrete node class with an instanceof chain, emits tokens in syntax order and recurses into
 * children, while the list overloads write their elements one after another. Every token goes
 * through appendToken or the String overload, which both leave one trailing space that a following
 * ")" removes, so (assert (and p q)) comes out with single spaces and tight brackets. All output
 * collects in one instance buffer that each print method trims, copies and clears before
 * returning, so calls on one instance must not overlap.
 */
package app.parser;

import app.ast.AbsentAttributeValue;
import app.ast.AnnotatedTerm;
import app.ast.ApplicationTerm;
import app.ast.AsQualIdentifier;
import app.ast.AssertCommand;
import app.ast.Attribute;
import app.ast.AttributeList;
import app.ast.AttributeOption;
import app.ast.BinaryConstant;
import app.ast.Binding;
import app.ast.BindingList;
import app.ast.CheckSatCommand;
import app.ast.Command;
import app.ast.ConstantSExpr;
import app.ast.ConstantTerm;
import app.ast.ConstructorDecl;
import app.ast.ConstructorDeclList;
import app.ast.ConstructorWithSelectors;
import app.ast.DatatypeDecl;
import app.ast.DatatypeDeclList;
import app.ast.DecimalConstant;
import app.ast.DeclareConstCommand;
import app.ast.DeclareDatatypeCommand;
import app.ast.DeclareDatatypesCommand;
import app.ast.DeclareFunCommand;
import app.ast.DeclareSortCommand;
import app.ast.DefineConstCommand;
import app.ast.DefineFunCommand;
import app.ast.DefineFunRecCommand;
import app.ast.DefineFunsRecCommand;
import app.ast.DefineSortCommand;
import app.ast.EchoCommand;
import app.ast.EmptyCommand;
import app.ast.EpsilonQuantifier;
import app.ast.ExistsQuantifier;
import app.ast.ExitCommand;
import app.ast.ForallQuantifier;
import app.ast.FunctionDecl;
import app.ast.FunctionDeclList;
import app.ast.FunctionSignature;
import app.ast.GetAssertionsCommand;
import app.ast.GetAssignmentCommand;
import app.ast.GetInfoCommand;
import app.ast.GetInterpolantsCommand;
import app.ast.GetModelCommand;
import app.ast.GetOptionCommand;
import app.ast.GetProofCommand;
import app.ast.GetUnsatCoreCommand;
import app.ast.GetValueCommand;
import app.ast.GivenNumeral;
import app.ast.HexadecimalConstant;
import app.ast.Identifier;
import app.ast.IdentifierTerm;
import app.ast.IgnoreCommand;
import app.ast.Index;
import app.ast.IndexList;
import app.ast.IndexedIdentifier;
import app.ast.LegacyDatatype;
import app.ast.LegacyDatatypeList;
import app.ast.LegacyDeclareDatatypesCommand;
import app.ast.LetTerm;
import app.ast.ListSExpr;
import app.ast.NamedDatatype;
import app.ast.NoNumeral;
import app.ast.NullaryConstructor;
import app.ast.NumeralConstant;
import app.ast.NumeralIndex;
import app.ast.OptionalAttributeValue;
import app.ast.OptionalNumeral;
import app.ast.Option;
import app.ast.Pair;
import app.ast.PairList;
import app.ast.ParametricDatatypeDecl;
import app.ast.ParametricSort;
import app.ast.PlainQualIdentifier;
import app.ast.PopCommand;
import app.ast.PresentAttributeValue;
import app.ast.PushCommand;
import app.ast.QualIdentifier;
import app.ast.QuantifiedTerm;
import app.ast.Quantifier;
import app.ast.QuotedSymbol;
import app.ast.ResetCommand;
import app.ast.SExpr;
import app.ast.SExprList;
import app.ast.Selector;
import app.ast.SelectorDecl;
import app.ast.SelectorDeclList;
import app.ast.SetInfoCommand;
import app.ast.SetLogicCommand;
import app.ast.SetOptionCommand;
import app.ast.SimpleDatatypeDecl;
import app.ast.SimplePair;
import app.ast.SimpleSort;
import app.ast.SimpleSymbol;
import app.ast.Sort;
import app.ast.SortArityDecl;
import app.ast.SortDecl;
import app.ast.SortDeclList;
import app.ast.SortList;
import app.ast.SortedVar;
import app.ast.SortedVarList;
import app.ast.SpecConstant;
import app.ast.StringConstant;
import app.ast.Symbol;
import app.ast.SymbolIdentifier;
import app.ast.SymbolList;
import app.ast.SymbolSExpr;
import app.ast.KeywordAttribute;
import app.ast.Term;
import app.ast.TermList;
import app.ast.TypedVariable;
import app.ast.VarBinding;

import java.util.Iterator;

/**
 * Instances can be reused across calls because every public print method leaves the buffer empty
 * when it returns. Every write overload appends to that same buffer instead of returning strings.
 */
public class SmtLibPrinter {
    /**
     * Only the starting capacity of the StringBuilder; the builder grows past 128 characters as
     * needed, so this does not limit output length.
     */
    private final int initialCapacity = 128;

    /**
     * Built with new String, so these are separate objects from the "(" and ")" literals, but
     * appendToken compares with equals and gives them the same bracket layout as the literals.
     */
    private final String openParen = new String("(");
    private final String closeParen = new String(")");

    /**
     * Number of spaces indent() writes after a line break; only the brace branches of appendToken
     * change it, in steps of two, and the print methods do not reset it.
     */
    private int indentLevel = 0;
    /**
     * Shared output for every write overload; each print method turns it into its result and then
     * empties it with delete(0, length).
     */
    private StringBuilder out = new StringBuilder(initialCapacity);

    // Appends a token, laying out brackets and separators.
    private void appendToken(String token) {
        // An opening brace goes on its own line at the current indent, then the level grows by two
        // and the next line starts deeper; at level 0 the buffer gains a newline, the brace, a
        // newline and two spaces.
        if (token.equals("{")) {
            out.append("\n");
            indent();
            out.append(token);
            indentLevel += 2;
            out.append("\n");
            indent();
        } else if (token.equals("(") || token.equals("[")) {
            // Opening brackets get no trailing space, so the next token sits right after them, as
            // in "(assert".
            out.append(token);
        } else if (token.equals(")") || token.equals("]")) {
            // Every token before a closer left one trailing space; removing it gives "p q)"
            // instead of "p q )", and the space written after the closer separates it from the
            // next sibling.
            trimTrailingSpace();
            out.append(token);
            out.append(" ");
        } else if (token.equals("}")) {
            // The level drops before anything is written, so the brace and the line after it use
            // the outer indent; the two trims can remove up to two trailing spaces, such as a
            // token separator or indent spaces left after a line break.
            indentLevel -= 2;
            trimTrailingSpace();
            trimTrailingSpace();
            out.append(token);
            out.append("\n");
            indent();
        } else if (token.equals(",")) {
            // A comma attaches to the previous token with no space before it and one space after.
            trimTrailingSpace();
            out.append(token);
            out.append(" ");
        } else if (token.equals(";")) {
            // A semicolon attaches to the previous token and ends the line, then the current
            // indent starts the next line.
            trimTrailingSpace();
            out.append(token);
            out.append("\n");
            indent();
        } else if (token.equals("")) {
            // The empty token writes nothing; the list overloads pass it between and after
            // elements, so the spacing between list items comes only from each item's own trailing
            // space.
            return;
        } else {
            // Any other token, such as a command keyword or quantifier name, is written as is with
            // one separating space.
            out.append(token);
            out.append(" ");
        }
    }

    /**
     * Builds the text by one recursive write into the shared buffer, then trims, copies and clears
     * it. A null command or a subclass that no branch names writes nothing, so the result is the
     * empty string. Example: an AssertCommand over the application of and to p and q gives
     * "(assert " then "(and p q) " then ")", ending as "(assert (and p q))".
     */
    public String printCommand(Command command) {
        write(command, 0);
        // The last token written normally leaves a trailing space, as in "(check-sat) ", which
        // this removes.
        trimOutput();
        String result = out.toString();
        // Emptying the buffer after copying makes the next print call start fresh; without it each
        // result would include the text of all earlier calls.
        out.delete(0, out.length());
        return result;
    }

    /**
     * Same write, trim, copy and clear sequence as printCommand. A ParametricSort with identifier
     * Array and arguments Int and Int gives "(Array Int Int)", while a SimpleSort is just its
     * identifier with no brackets.
     */
    public String printSort(Sort sort) {
        write(sort, 0);
        trimOutput();
        String result = out.toString();
        out.delete(0, out.length());
        return result;
    }

    /**
     * A LetTerm whose single binding prints as x and y, over body x, gives "(let ((x y)) x)": the
     * let branch brackets the binding group and each Binding adds its own pair.
     */
    public String printTerm(Term term) {
        write(term, 0);
        trimOutput();
        String result = out.toString();
        out.delete(0, out.length());
        return result;
    }

    /**
     * A plain qualified identifier prints bare; an AsQualIdentifier whose identifier prints as nil
     * and whose sort is List of Int gives "(as nil (List Int))".
     */
    public String printIdentifier(QualIdentifier identifier) {
        write(identifier, 0);
        trimOutput();
        String result = out.toString();
        out.delete(0, out.length());
        return result;
    }

    /**
     * A symbol prints as its stored text alone, because neither symbol branch adds brackets;
     * simple and quoted symbols differ only in the text they hold.
     */
    public String printSymbol(Symbol symbol) {
        write(symbol, 0);
        trimOutput();
        String result = out.toString();
        out.delete(0, out.length());
        return result;
    }

    /**
     * Constants and symbols print as their text, and a ListSExpr brackets its elements; a list of
     * a and a nested list of b and c traces as "(a " then "(b c) " then ")", giving "(a (b c))".
     */
    public String printExpr(SExpr expr) {
        write(expr, 0);
        trimOutput();
        String result = out.toString();
        out.delete(0, out.length());
        return result;
    }

    // A positive precedence wraps the node's output in an extra pair of parentheses.
    private void write(Command command, int precedence) {
        // Branches are tried top to bottom and the first instanceof match wins; null or an unnamed
        // subclass writes nothing. Each branch opens "(", writes the SMT-LIB keyword and the
        // command's fields in syntax order, then ")".
        if (command instanceof SetLogicCommand) {
            SetLogicCommand setLogic = (SetLogicCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("set-logic");
            // The logic is written through its own overload with nothing added, giving "(set-logic
            // QF_LIA)" when it prints as QF_LIA.
            write(setLogic.logic, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof SetOptionCommand) {
            SetOptionCommand setOption = (SetOptionCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("set-option");
            // The option contributes its attribute's keyword and value directly after the keyword,
            // with no bracket of its own.
            write(setOption.option, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof SetInfoCommand) {
            SetInfoCommand setInfo = (SetInfoCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("set-info");
            // The attribute's keyword and optional value follow the keyword; with an absent value
            // and a keyword printing as :status the result is "(set-info :status)".
            write(setInfo.attribute, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof DeclareSortCommand) {
            DeclareSortCommand declareSort = (DeclareSortCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("declare-sort");
            write(declareSort.symbol, 0);
            // An absent arity (NoNumeral) writes nothing, so the command closes right after the
            // symbol as "(declare-sort S)"; a given numeral printing as 0 gives "(declare-sort S
            // 0)".
            write(declareSort.numeral, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof DefineSortCommand) {
            DefineSortCommand defineSort = (DefineSortCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("define-sort");
            write(defineSort.symbol, 0);
            // The parameters need their own brackets because the list overload writes bare
            // elements; with no parameters this still gives "()", as in "(define-sort S () Int)".
            appendToken("(");
            write(defineSort.parameters, 0);
            appendToken(")");
            write(defineSort.sort, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof DeclareDatatypesCommand) {
            DeclareDatatypesCommand declareDatatypes = (DeclareDatatypesCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // Two bracketed groups follow the keyword: the sort declarations, each "(name arity)",
            // then the datatype declarations, written in the order the two lists hold them.
            appendToken("(");
            appendToken("declare-datatypes");
            appendToken("(");
            write(declareDatatypes.sortDecls, 0);
            appendToken(")");
            appendToken("(");
            write(declareDatatypes.datatypeDecls, 0);
            appendToken(")");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof LegacyDeclareDatatypesCommand) {
            LegacyDeclareDatatypesCommand declareDatatypes2 = (LegacyDeclareDatatypesCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // Shares the declare-datatypes keyword with the branch above but takes a different
            // shape: a bracketed parameter list, then a bracketed group of named datatypes, each
            // as "(name constructor ...)".
            appendToken("(");
            appendToken("declare-datatypes");
            appendToken("(");
            write(declareDatatypes2.parameters, 0);
            appendToken(")");
            appendToken("(");
            write(declareDatatypes2.datatypes, 0);
            appendToken(")");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof DeclareDatatypeCommand) {
            DeclareDatatypeCommand declareDatatype = (DeclareDatatypeCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // One datatype: its symbol, then its constructors in one bracket pair; two nullary
            // constructors red and green give "(declare-datatype Color (red green))".
            appendToken("(");
            appendToken("declare-datatype");
            write(declareDatatype.symbol, 0);
            appendToken("(");
            write(declareDatatype.constructors, 0);
            appendToken(")");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof DeclareFunCommand) {
            DeclareFunCommand declareFun = (DeclareFunCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // Argument sorts sit in their own brackets and the result sort follows; with no
            // arguments this gives "(declare-fun f () Int)", because the closer after the empty
            // list finds "(" rather than a space and trims nothing.
            appendToken("(");
            appendToken("declare-fun");
            write(declareFun.symbol, 0);
            appendToken("(");
            write(declareFun.argumentSorts, 0);
            appendToken(")");
            write(declareFun.resultSort, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof DeclareConstCommand) {
            DeclareConstCommand declareConst = (DeclareConstCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // Symbol then sort, with no inner bracket group unlike declare-fun, as in
            // "(declare-const x Int)".
            appendToken("(");
            appendToken("declare-const");
            write(declareConst.symbol, 0);
            write(declareConst.sort, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof DefineFunCommand) {
            DefineFunCommand defineFun = (DefineFunCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // The parameter group is bracketed here and each TypedVariable brackets itself, so one
            // Int parameter x gives "(define-fun f ((x Int)) Int " followed by the body term and
            // ")".
            appendToken("(");
            appendToken("define-fun");
            write(defineFun.symbol, 0);
            appendToken("(");
            write(defineFun.parameters, 0);
            appendToken(")");
            write(defineFun.resultSort, 0);
            write(defineFun.body, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof DefineConstCommand) {
            DefineConstCommand defineConst = (DefineConstCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // Symbol, sort and value term follow the keyword one after another with no bracket
            // grouping.
            appendToken("(");
            appendToken("define-const");
            write(defineConst.symbol, 0);
            write(defineConst.sort, 0);
            write(defineConst.value, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof DefineFunRecCommand) {
            DefineFunRecCommand defineFunRec = (DefineFunRecCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // Same layout as define-fun; only the keyword differs.
            appendToken("(");
            appendToken("define-fun-rec");
            write(defineFunRec.symbol, 0);
            appendToken("(");
            write(defineFunRec.parameters, 0);
            appendToken(")");
            write(defineFunRec.resultSort, 0);
            write(defineFunRec.body, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof DefineFunsRecCommand) {
            DefineFunsRecCommand defineFunsRec = (DefineFunsRecCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // Declarations and bodies go in two separate bracketed groups; each declaration prints
            // as "(name (params) sort)" and the bodies are plain terms in list order.
            appendToken("(");
            appendToken("define-funs-rec");
            appendToken("(");
            write(defineFunsRec.declarations, 0);
            appendToken(")");
            appendToken("(");
            write(defineFunsRec.bodies, 0);
            appendToken(")");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof PushCommand) {
            PushCommand push = (PushCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // The levels field is written through the overload matching its declared type, and
            // whatever that writes sits between the keyword and the closer.
            appendToken("(");
            appendToken("push");
            write(push.levels, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof PopCommand) {
            PopCommand pop = (PopCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("pop");
            write(pop.levels, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof AssertCommand) {
            AssertCommand assertCmd = (AssertCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // The asserted term follows the keyword; an IdentifierTerm printing as p gives
            // "(assert p)".
            appendToken("(");
            appendToken("assert");
            write(assertCmd.term, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof CheckSatCommand) {
            CheckSatCommand checkSat = (CheckSatCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // Commands with no operands, like this one and the get- commands below without fields,
            // print as bracket, keyword, bracket: "(check-sat)".
            appendToken("(");
            appendToken("check-sat");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof GetAssertionsCommand) {
            GetAssertionsCommand getAssertions = (GetAssertionsCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("get-assertions");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof GetValueCommand) {
            GetValueCommand getValue = (GetValueCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("get-value");
            // The terms get an extra bracket pair, so two identifier terms x and y give
            // "(get-value (x y))".
            appendToken("(");
            write(getValue.terms, 0);
            appendToken(")");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof GetProofCommand) {
            GetProofCommand getProof = (GetProofCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("get-proof");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof GetUnsatCoreCommand) {
            GetUnsatCoreCommand getUnsatCore = (GetUnsatCoreCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("get-unsat-core");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof GetAssignmentCommand) {
            GetAssignmentCommand getAssignment = (GetAssignmentCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("get-assignment");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof GetModelCommand) {
            GetModelCommand getModel = (GetModelCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("get-model");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof GetInterpolantsCommand) {
            GetInterpolantsCommand getInterpolants = (GetInterpolantsCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("get-interpolants");
            // Here the terms follow the keyword directly with no extra bracket pair, giving
            // "(get-interpolants a b)" for terms a and b, unlike get-value above.
            write(getInterpolants.terms, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof GetInfoCommand) {
            GetInfoCommand getInfo = (GetInfoCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("get-info");
            // The flag is written through its own overload, giving "(get-info :name)" when it
            // prints as :name.
            write(getInfo.flag, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof GetOptionCommand) {
            GetOptionCommand getOption = (GetOptionCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("get-option");
            write(getOption.keyword, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof EchoCommand) {
            EchoCommand echo = (EchoCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("echo");
            write(echo.text, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof ResetCommand) {
            ResetCommand reset = (ResetCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("reset");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof ExitCommand) {
            ExitCommand exit = (ExitCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("exit");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof IgnoreCommand) {
            IgnoreCommand ignore = (IgnoreCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("ignore");
            // The ignored content is written through the overload matching its field type, between
            // the keyword and the closer.
            write(ignore.ignored, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (command instanceof EmptyCommand) {
            EmptyCommand empty = (EmptyCommand) command;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // An EmptyCommand prints as "()": the closer finds "(" at the end of the buffer rather
            // than a space, so nothing is trimmed.
            appendToken("(");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(Option option, int precedence) {
        // Only AttributeOption is handled; its output is the attribute's keyword followed by the
        // value when one is present.
        if (option instanceof AttributeOption) {
            AttributeOption optionValue = (AttributeOption) option;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(optionValue.attribute, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(Sort sort, int precedence) {
        // A SimpleSort adds no brackets of its own; only a ParametricSort writes "(identifier
        // argument ...)", and its arguments may themselves be parametric.
        if (sort instanceof SimpleSort) {
            SimpleSort sortRef = (SimpleSort) sort;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(sortRef.identifier, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (sort instanceof ParametricSort) {
            ParametricSort sortApp = (ParametricSort) sort;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(sortApp.identifier, 0);
            write(sortApp.arguments, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(SortList sorts, int precedence) {
        // Writes the elements in iteration order with no brackets; callers add brackets where the
        // syntax needs them. Each element is cast to Sort, so any other element type fails with
        // ClassCastException, and an empty list writes nothing. The other list overloads below
        // follow this pattern for their own element types.
        Iterator iterator = sorts.iterator();
        while (iterator.hasNext()) {
            write((Sort) iterator.next(), 0);
            if (iterator.hasNext()) {
                // Both branches pass the empty token, which appendToken ignores, so the gap
                // between elements comes from each element's trailing space; Int and Bool leave
                // "Int Bool " in the buffer.
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(OptionalNumeral optionalNumeral, int precedence) {
        // A GivenNumeral writes its value; a NoNumeral writes nothing at all, not even a space, so
        // an absent numeral leaves no trace in the output.
        if (optionalNumeral instanceof GivenNumeral) {
            GivenNumeral present = (GivenNumeral) optionalNumeral;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(present.value, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (optionalNumeral instanceof NoNumeral) {
            if (precedence > 0) {
                appendToken(openParen);
            }
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(ConstructorDecl constructor, int precedence) {
        // A NullaryConstructor prints as its bare name, while a constructor with selectors prints
        // as "(name (selector sort) ...)".
        if (constructor instanceof NullaryConstructor) {
            NullaryConstructor nullary = (NullaryConstructor) constructor;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(nullary.name, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (constructor instanceof ConstructorWithSelectors) {
            ConstructorWithSelectors withSelectors = (ConstructorWithSelectors) constructor;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(withSelectors.name, 0);
            write(withSelectors.selectors, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(ConstructorDeclList constructors, int precedence) {
        Iterator iterator = constructors.iterator();
        while (iterator.hasNext()) {
            write((ConstructorDecl) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(SelectorDecl selector, int precedence) {
        // Each selector is bracketed with its name and sort, as in "(head Int)".
        if (selector instanceof Selector) {
            Selector selectorDecl = (Selector) selector;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(selectorDecl.name, 0);
            write(selectorDecl.sort, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(SelectorDeclList selectors, int precedence) {
        Iterator iterator = selectors.iterator();
        while (iterator.hasNext()) {
            write((SelectorDecl) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(SortDecl sortDecl, int precedence) {
        // A sort declaration pairs its symbol and arity in one bracket pair, as "(List 1)" when
        // the numeral prints as 1.
        if (sortDecl instanceof SortArityDecl) {
            SortArityDecl sortArity = (SortArityDecl) sortDecl;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(sortArity.symbol, 0);
            write(sortArity.numeral, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(SortDeclList sortDecls, int precedence) {
        Iterator iterator = sortDecls.iterator();
        while (iterator.hasNext()) {
            write((SortDecl) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(DatatypeDecl datatypeDecl, int precedence) {
        // A SimpleDatatypeDecl brackets its constructors once; a ParametricDatatypeDecl wraps them
        // as "(par (params) (constructors))". With parameter T and constructors nil and cons with
        // selector head of sort T the trace gives "(par (T) (nil (cons (head T))))".
        if (datatypeDecl instanceof SimpleDatatypeDecl) {
            SimpleDatatypeDecl simpleDecl = (SimpleDatatypeDecl) datatypeDecl;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(simpleDecl.constructors, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (datatypeDecl instanceof ParametricDatatypeDecl) {
            ParametricDatatypeDecl parametricDecl = (ParametricDatatypeDecl) datatypeDecl;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("par");
            appendToken("(");
            write(parametricDecl.parameters, 0);
            appendToken(")");
            appendToken("(");
            write(parametricDecl.constructors, 0);
            appendToken(")");
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(DatatypeDeclList datatypeDecls, int precedence) {
        Iterator iterator = datatypeDecls.iterator();
        while (iterator.hasNext()) {
            write((DatatypeDecl) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(LegacyDatatype datatype, int precedence) {
        // A NamedDatatype puts its name and constructors in one bracket pair, as "(List nil (cons
        // (head Int)))", without the separate constructor group that the newer form uses.
        if (datatype instanceof NamedDatatype) {
            NamedDatatype namedDatatype = (NamedDatatype) datatype;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(namedDatatype.name, 0);
            write(namedDatatype.constructors, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(LegacyDatatypeList datatypes, int precedence) {
        Iterator iterator = datatypes.iterator();
        while (iterator.hasNext()) {
            write((LegacyDatatype) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(Term term, int precedence) {
        // Constants and identifiers add no brackets; every compound term kind below opens with "("
        // followed by its keyword or function. Null or an unnamed subclass writes nothing.
        if (term instanceof ConstantTerm) {
            ConstantTerm termAtom = (ConstantTerm) term;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(termAtom.constant, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (term instanceof IdentifierTerm) {
            IdentifierTerm identifierTerm = (IdentifierTerm) term;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(identifierTerm.identifier, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (term instanceof ApplicationTerm) {
            ApplicationTerm qualifiedApp = (ApplicationTerm) term;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // The function identifier comes first, then the arguments separated by their trailing
            // spaces, as "(and p q)"; with no arguments the result is "(f)".
            appendToken("(");
            write(qualifiedApp.function, 0);
            write(qualifiedApp.arguments, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (term instanceof LetTerm) {
            LetTerm letTerm = (LetTerm) term;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // Bindings sit in one bracket pair and each Binding adds its own, which is why the
            // first variable is preceded by two opening brackets.
            appendToken("(");
            appendToken("let");
            appendToken("(");
            write(letTerm.bindings, 0);
            appendToken(")");
            write(letTerm.body, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (term instanceof QuantifiedTerm) {
            QuantifiedTerm quantifiedTerm = (QuantifiedTerm) term;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // The quantifier keyword comes from the Quantifier overload and the sorted variables
            // are bracketed as a group, so forall over x of sort Int with body p gives "(forall
            // ((x Int)) p)".
            appendToken("(");
            write(quantifiedTerm.quantifier, 0);
            appendToken("(");
            write(quantifiedTerm.variables, 0);
            appendToken(")");
            write(quantifiedTerm.body, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (term instanceof AnnotatedTerm) {
            AnnotatedTerm annotatedTerm = (AnnotatedTerm) term;
            if (precedence > 0) {
                appendToken(openParen);
            }
            // An annotation prints as "(! term attribute ...)", each attribute being its keyword
            // followed by its value when present, as in "(! p :named a1)".
            appendToken("(");
            appendToken("!");
            write(annotatedTerm.term, 0);
            write(annotatedTerm.attributes, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(TermList terms, int precedence) {
        Iterator iterator = terms.iterator();
        while (iterator.hasNext()) {
            write((Term) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(VarBinding binding, int precedence) {
        // Each binding is bracketed as "(variable value)".
        if (binding instanceof Binding) {
            Binding bindingItem = (Binding) binding;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(bindingItem.variable, 0);
            write(bindingItem.value, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(BindingList bindings, int precedence) {
        Iterator iterator = bindings.iterator();
        while (iterator.hasNext()) {
            write((VarBinding) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(Quantifier quantifier, int precedence) {
        // Each quantifier kind maps to a fixed keyword token; because these are not brackets or
        // separators, appendToken gives each one trailing space.
        if (quantifier instanceof ForallQuantifier) {
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("forall");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (quantifier instanceof ExistsQuantifier) {
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("exists");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (quantifier instanceof EpsilonQuantifier) {
            if (precedence > 0) {
                appendToken(openParen);
            }
            // The underscore is part of the single token written for EpsilonQuantifier.
            appendToken("_eps");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(QualIdentifier identifier, int precedence) {
        // A PlainQualIdentifier is just its identifier; an AsQualIdentifier adds the sort
        // annotation as "(as identifier sort)".
        if (identifier instanceof PlainQualIdentifier) {
            PlainQualIdentifier simple = (PlainQualIdentifier) identifier;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(simple.identifier, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (identifier instanceof AsQualIdentifier) {
            AsQualIdentifier qualified = (AsQualIdentifier) identifier;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("as");
            write(qualified.identifier, 0);
            write(qualified.sort, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(FunctionDecl declaration, int precedence) {
        // The parameters get their own bracket pair inside the signature's brackets, as "(f ((x
        // Int)) Int)".
        if (declaration instanceof FunctionSignature) {
            FunctionSignature signature = (FunctionSignature) declaration;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(signature.name, 0);
            appendToken("(");
            write(signature.parameters, 0);
            appendToken(")");
            write(signature.resultSort, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(FunctionDeclList declarations, int precedence) {
        Iterator iterator = declarations.iterator();
        while (iterator.hasNext()) {
            write((FunctionDecl) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(SortedVar sortedVar, int precedence) {
        // A TypedVariable brackets its name with its sort, "(x Int)", which gives parameter and
        // quantifier variable groups their double brackets.
        if (sortedVar instanceof TypedVariable) {
            TypedVariable variable = (TypedVariable) sortedVar;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(variable.name, 0);
            write(variable.sort, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(SortedVarList sortedVars, int precedence) {
        Iterator iterator = sortedVars.iterator();
        while (iterator.hasNext()) {
            write((SortedVar) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(Pair pair, int precedence) {
        // A SimplePair prints its two parts inside one bracket pair, first before second.
        if (pair instanceof SimplePair) {
            SimplePair pairValue = (SimplePair) pair;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(pairValue.first, 0);
            write(pairValue.second, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(PairList pairs, int precedence) {
        Iterator iterator = pairs.iterator();
        while (iterator.hasNext()) {
            write((Pair) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(SpecConstant value, int precedence) {
        // No constant kind adds a prefix, suffix or quotes in this method; all five branches write
        // only their stored value through its own overload.
        if (value instanceof NumeralConstant) {
            NumeralConstant numeral = (NumeralConstant) value;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(numeral.value, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (value instanceof DecimalConstant) {
            DecimalConstant decimal = (DecimalConstant) value;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(decimal.value, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (value instanceof HexadecimalConstant) {
            HexadecimalConstant hex = (HexadecimalConstant) value;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(hex.value, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (value instanceof BinaryConstant) {
            BinaryConstant binary = (BinaryConstant) value;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(binary.value, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (value instanceof StringConstant) {
            StringConstant string = (StringConstant) value;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(string.value, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(Identifier identifier, int precedence) {
        // A symbol identifier prints bare; an indexed one prints as "(_ symbol index ...)", so
        // extract with indices printing as 7 and 0 gives "(_ extract 7 0)".
        if (identifier instanceof SymbolIdentifier) {
            SymbolIdentifier symbolIdentifier = (SymbolIdentifier) identifier;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(symbolIdentifier.symbol, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (identifier instanceof IndexedIdentifier) {
            IndexedIdentifier indexed = (IndexedIdentifier) identifier;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            appendToken("_");
            write(indexed.symbol, 0);
            write(indexed.indices, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(Index index, int precedence) {
        // Only numeral indices are handled; each writes its value with a trailing space that
        // separates consecutive indices.
        if (index instanceof NumeralIndex) {
            NumeralIndex numeralIndex = (NumeralIndex) index;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(numeralIndex.value, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(IndexList indices, int precedence) {
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            write((Index) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(Symbol symbol, int precedence) {
        // Both symbol kinds write their stored text unchanged through the String overload, so a
        // QuotedSymbol shows whatever characters its text holds.
        if (symbol instanceof SimpleSymbol) {
            SimpleSymbol simpleSymbol = (SimpleSymbol) symbol;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(simpleSymbol.text, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (symbol instanceof QuotedSymbol) {
            QuotedSymbol quotedSymbol = (QuotedSymbol) symbol;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(quotedSymbol.text, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(SymbolList symbols, int precedence) {
        Iterator iterator = symbols.iterator();
        while (iterator.hasNext()) {
            write((Symbol) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(Attribute attribute, int precedence) {
        // The keyword is written first, then the optional value, so an attribute with an absent
        // value prints as its keyword alone.
        if (attribute instanceof KeywordAttribute) {
            KeywordAttribute keywordAttribute = (KeywordAttribute) attribute;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(keywordAttribute.keyword, 0);
            write(keywordAttribute.value, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(AttributeList attributes, int precedence) {
        Iterator iterator = attributes.iterator();
        while (iterator.hasNext()) {
            write((Attribute) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    private void write(OptionalAttributeValue option, int precedence) {
        // An AbsentAttributeValue writes nothing, not even a space, so no gap is left after the
        // keyword.
        if (option instanceof PresentAttributeValue) {
            PresentAttributeValue optionValue = (PresentAttributeValue) option;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(optionValue.value, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (option instanceof AbsentAttributeValue) {
            if (precedence > 0) {
                appendToken(openParen);
            }
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(SExpr expr, int precedence) {
        // Constants and symbols print bare; a ListSExpr brackets its elements, and nested lists
        // recurse through the list overload.
        if (expr instanceof ConstantSExpr) {
            ConstantSExpr literal = (ConstantSExpr) expr;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(literal.constant, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (expr instanceof SymbolSExpr) {
            SymbolSExpr symbol = (SymbolSExpr) expr;
            if (precedence > 0) {
                appendToken(openParen);
            }
            write(symbol.symbol, 0);
            if (precedence > 0) {
                appendToken(closeParen);
            }
        } else if (expr instanceof ListSExpr) {
            ListSExpr paren = (ListSExpr) expr;
            if (precedence > 0) {
                appendToken(openParen);
            }
            appendToken("(");
            write(paren.elements, 0);
            appendToken(")");
            if (precedence > 0) {
                appendToken(closeParen);
            }
        }
    }

    private void write(SExprList exprs, int precedence) {
        Iterator iterator = exprs.iterator();
        while (iterator.hasNext()) {
            write((SExpr) iterator.next(), 0);
            if (iterator.hasNext()) {
                appendToken("");
            } else {
                appendToken("");
            }
        }
    }

    /**
     * Text goes straight into the buffer and bypasses appendToken. Text equal to "(" or ")" gets
     * no bracket layout, and precedence has no effect here. Symbols, numerals and constants all end up
     * here and are written exactly as stored. The method adds no quoting or escaping of its own.
     */
    private void write(String text, int precedence) {
        out.append(text);
        // The trailing space separates this text from the next token; a following ")" trims it off
        // again.
        out.append(" ");
    }

    private void indent() {
        // Writes one space per indent level; at level 0 nothing is written.
        for (int level = indentLevel; level > 0; level--) {
            out.append(" ");
        }
    }

    // Remove the trailing space character when it is not needed.
    private void trimTrailingSpace() {
        // Reads the last character, so the buffer must be non-empty; each ")" written here follows
        // its own "(", which keeps that true. Only one space is removed per call.
        if (out.charAt(out.length() - 1) == ' ') {
            out.setLength(out.length() - 1);
        }
    }

    // Remove leading and trailing space characters.
    private void trimOutput() {
        // Only space characters count, so a newline at either end stays in the result; an empty
        // buffer is left as is.
        while (out.length() > 0 && out.charAt(0) == ' ') {
            out.deleteCharAt(0);
        }
        while (out.length() > 0 && out.charAt(out.length() - 1) == ' ') {
            out.deleteCharAt(out.length() - 1);
        }
    }
}
