/*
 * Turns each reduction of an LR parse into a syntax tree node. reduce(...) reads the values of the
 * production's right-hand symbols from the parse stack at fixed offsets, builds the node for the
 * production numbered act_num, and wraps it through the symbol factory of the ActionParser given
 * to the constructor. List nonterminals are built by changing one list object as reductions climb:
 * right-recursive lists start with one element and prepend, and left-recursive lists start empty
 * and append. Command lists are filtered through core.accepts. The start production ends the parse
 * through done_parsing, and any throwable from an action leaves reduce unchanged through rethrow.
 */
package app.parser;

import f.AllQuantifier;
import f.Annotation;
import f.AnnotationTerm;
import f.AssertCommand;
import f.AttrAnnotation;
import f.AttrParam;
import f.BinaryConstant;
import f.BinaryMetaConstant;
import f.Binding;
import f.BindingC;
import f.CastIdentifierRef;
import f.CheckSatCommand;
import f.Command;
import f.CompositeSort;
import f.ConstDeclCommand;
import f.ConstDefCommand;
import f.ConstantSExpr;
import f.ConstantTerm;
import f.ConstructorDecl;
import f.ConstructorDeclC;
import f.DataDeclCommand;
import f.DataDeclsCommand;
import f.DataDeclsOldCommand;
import f.ESortedVar;
import f.ESortedVarC;
import f.EchoCommand;
import f.EmptyCommand;
import f.EpsilonQuantifier;
import f.ExistsQuantifier;
import f.ExitCommand;
import f.FunSignature;
import f.FunSignatureC;
import f.FunctionDeclCommand;
import f.FunctionDefCommand;
import f.FunctionTerm;
import f.GetAssertionsCommand;
import f.GetAssignmentCommand;
import f.GetInfoCommand;
import f.GetInterpolantsCommand;
import f.GetModelCommand;
import f.GetOptionCommand;
import f.GetProofCommand;
import f.GetUnsatCoreCommand;
import f.GetValueCommand;
import f.HexadecimalConstant;
import f.HexadecimalMetaConstant;
import f.IdentSort;
import f.Identifier;
import f.IdentifierRef;
import f.Index;
import f.IndexC;
import f.IndexIdent;
import f.LetTerm;
import f.ListAnnotation;
import f.ListBindingC;
import f.ListCommand;
import f.ListConstructorDeclC;
import f.ListESortedVarC;
import f.ListFunSignatureC;
import f.ListIndexC;
import f.ListMaybeParDataDecl;
import f.ListOldDataDeclC;
import f.ListPolySortC;
import f.ListSExpr;
import f.ListSelectorDeclC;
import f.ListSort;
import f.ListSortedVariableC;
import f.ListSymbol;
import f.ListTerm;
import f.MESorts;
import f.MaybeParDataDecl;
import f.MonoDataDecl;
import f.NoAttrParam;
import f.NoSorts;
import f.NormalSymbol;
import f.NullConstructorDecl;
import f.NullaryTerm;
import f.NumeralConstant;
import f.NumeralMetaConstant;
import f.OldDataDecl;
import f.OldDataDeclC;
import f.Option;
import f.OptionC;
import f.ParDataDecl;
import f.ParenSExpr;
import f.PolySort;
import f.PolySortC;
import f.PopCommand;
import f.PushCommand;
import f.Quantifier;
import f.QuantifierTerm;
import f.QuotedSymbol;
import f.RationalConstant;
import f.RationalMetaConstant;
import f.RecFunctionDefCommand;
import f.RecFunctionDefsCommand;
import f.ResetCommand;
import f.SExpr;
import f.Script;
import f.ScriptC;
import f.SelectorDecl;
import f.SelectorDeclC;
import f.SetInfoCommand;
import f.SetLogicCommand;
import f.SetOptionCommand;
import f.SimplifyCommand;
import f.SomeAttrParam;
import f.SomeSorts;
import f.Sort;
import f.SortDeclCommand;
import f.SortDefCommand;
import f.SortedVariable;
import f.SortedVariableC;
import f.SpecConstant;
import f.StringConstant;
import f.StringMetaConstant;
import f.Symbol;
import f.SymbolIdent;
import f.SymbolRef;
import f.SymbolSExpr;
import f.Term;

import java.util.Stack;

import java_cup.runtime.lr_parser;

/**
 * Semantic actions of the generated parser: builds the syntax tree node for each reduced production.
 */
class ParserActions {

    /**
     * Every action result is built through core.getSymbolFactory(), and the ListCommand action
     * asks core.accepts(...) which commands to keep.
     */
    ParserActions(ActionParser core) {
        // Stored once and read by reduce on every call, so one ParserActions works for one
        // ActionParser for its whole life.
        this.core = core;
    }
    /**
     * Never reassigned after construction. Its symbol factory wraps every case's result, and its
     * accepts method decides which commands case 35 keeps.
     */
    private final ActionParser core;

    /**
     * Runs the action of the given production and wraps its value for the parse stack.
     *
     * @param act_num the number of the action being performed
     * @param parser  the parser we are acting for
     * @param stack   the parse stack
     * @param top     index of the top of the stack
     */
    public final java_cup.runtime.Symbol reduce(
        int act_num,
        lr_parser parser,
        Stack stack,
        int top) {
        // Wrapping the whole switch lets a bad cast, a missing stack entry or the default case's
        // checked Exception leave reduce even though reduce has no throws clause. The catch below
        // passes every throwable to rethrow unchanged.
        try {
        // Stack layout rule for every case: top is the index of the top entry, so stack.peek() and
        // stack.elementAt(top) read the same entry, the rightmost symbol of the production.
        // elementAt(top - k) is the entry k places to its left. No case removes entries from the
        // stack, and entries that are not read carry no value used here. If a production gains or
        // loses a symbol, every offset to the left of the change shifts by one. Each case returns
        // core.getSymbolFactory().newSymbol(name, number, value). All alternatives of one
        // nonterminal pass the same name and number pair (every Command case uses "Command" and
        // 1), so a new alternative must reuse the pair of its nonterminal.
        switch (act_num) {
            case 0:
            { // $START
                // The script value sits one entry below the top, and the top entry itself is not
                // read. The value cast to ScriptC here is the Script that case 1 wrapped under the
                // ScriptC name.
                ScriptC r = ((ScriptC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);

                // The wrapped symbol is built before done_parsing is called and returned
                // afterwards, so the caller still receives the finished script as the start
                // symbol's value.
                java_cup.runtime.Symbol result = core.getSymbolFactory().newSymbol("$START", 0, r);
                // reducing the start production finishes the parse
                parser.done_parsing();
                return result;
            }
            case 1:
            { // ScriptC
                Script result = null;
                // The whole script is the single ListCommand on top of the stack. Script keeps
                // that same list object, which is empty when case 34 made it and no later command
                // was accepted.
                ListCommand r = (ListCommand) ((java_cup.runtime.Symbol) stack.peek()).value;
                result = new Script(r);

                return core.getSymbolFactory().newSymbol("ScriptC", 0, result);
            }
            case 2:
            { // Command
                SetLogicCommand result = null;
                // The Symbol is one below the top and the top entry is not read. The same top - 1
                // layout holds for cases 3, 4, 16, 17, 18, 26, 27, 28, 29 and 32, each of which
                // wraps a single value.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new SetLogicCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 3:
            { // Command
                SetOptionCommand result = null;
                // The value cast to OptionC is the Option from case 36, which wraps an Annotation.
                // SetOptionCommand therefore holds one extra wrapper, while case 4 passes its
                // Annotation straight to SetInfoCommand.
                OptionC r = ((OptionC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new SetOptionCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 4:
            { // Command
                SetInfoCommand result = null;
                Annotation r = ((Annotation) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new SetInfoCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 5:
            { // Command
                SortDeclCommand result = null;
                // There are two values with a gap above them: a Symbol at top - 2 and a String at
                // top - 1. The String is raw token text and is passed to the constructor without
                // any conversion in this method.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                String r1 = ((String) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new SortDeclCommand(r, r1);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 6:
            { // Command
                SortDefCommand result = null;
                // Offsets -5, -3 and -1 skip the entries between the three values. The ListSymbol
                // at top - 3 may be empty, because cases 102 and 103 build it left-recursively
                // from an empty list.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 5)).value);
                ListSymbol r1 = ((ListSymbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 3)).value);
                Sort r2 = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new SortDefCommand(r, r1, r2);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 7:
            { // Command
                DataDeclsCommand result = null;
                // The PolySortC list at top - 5 and the declaration list at top - 2 are both
                // non-empty, because each list kind starts from a one-element seed (cases 51 and
                // 55).
                ListPolySortC r = ((ListPolySortC) ((java_cup.runtime.Symbol) stack.elementAt(top - 5)).value);
                ListMaybeParDataDecl r1 = ((ListMaybeParDataDecl) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                result = new DataDeclsCommand(r, r1);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 8:
            { // Command
                DataDeclsOldCommand result = null;
                // Uses the same offsets as case 7. Here the names come as a ListSymbol, which may
                // be empty, and the declarations as a ListOldDataDeclC, which holds at least one
                // element.
                ListSymbol r = ((ListSymbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 5)).value);
                ListOldDataDeclC r1 = ((ListOldDataDeclC) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                result = new DataDeclsOldCommand(r, r1);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 9:
            { // Command
                DataDeclCommand result = null;
                // Reads the Symbol at top - 4 and the constructor list at top - 2; the entries at
                // top - 3, top - 1 and top are not read. The constructor list always holds at
                // least one ConstructorDeclC from case 45.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 4)).value);
                ListConstructorDeclC r1 = ((ListConstructorDeclC) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                result = new DataDeclCommand(r, r1);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 10:
            { // Command
                FunctionDeclCommand result = null;
                // The argument sorts at top - 3 arrive as MESorts, so a declaration without
                // arguments gets a NoSorts object from case 42 rather than an empty list. The
                // result sort is at top - 1.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 5)).value);
                MESorts r1 = ((MESorts) ((java_cup.runtime.Symbol) stack.elementAt(top - 3)).value);
                Sort r2 = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new FunctionDeclCommand(r, r1, r2);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 11:
            { // Command
                ConstDeclCommand result = null;
                // Has the same two-value layout as case 5, but the second value is a Sort built by
                // case 37 or 38 instead of raw text.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                Sort r1 = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new ConstDeclCommand(r, r1);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 12:
            { // Command
                FunctionDefCommand result = null;
                // Reads four values at top - 6, -4, -2 and -1. The parameter list at top - 4 may
                // be empty (case 83), so a definition without parameters still yields a
                // FunctionDefCommand, holding an empty ListESortedVarC.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 6)).value);
                ListESortedVarC r1 = ((ListESortedVarC) ((java_cup.runtime.Symbol) stack.elementAt(top - 4)).value);
                Sort r2 = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                Term r3 = ((Term) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new FunctionDefCommand(r, r1, r2, r3);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 13:
            { // Command
                ConstDefCommand result = null;
                // Reads three adjacent entries, top - 3 to top - 1, with no gap between the name,
                // the sort and the body.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 3)).value);
                Sort r1 = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                Term r2 = ((Term) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new ConstDefCommand(r, r1, r2);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 14:
            { // Command
                RecFunctionDefCommand result = null;
                // Offsets match case 12 and only the node class differs. Each case reads its own
                // production's layout, so changing one production's length does not move the
                // other's offsets.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 6)).value);
                ListESortedVarC r1 = ((ListESortedVarC) ((java_cup.runtime.Symbol) stack.elementAt(top - 4)).value);
                Sort r2 = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                Term r3 = ((Term) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new RecFunctionDefCommand(r, r1, r2, r3);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 15:
            { // Command
                RecFunctionDefsCommand result = null;
                // The signatures at top - 5 and the bodies at top - 2 are non-empty lists built
                // from the right (cases 77/78 and 66/67), so both keep source order.
                ListFunSignatureC r = ((ListFunSignatureC) ((java_cup.runtime.Symbol) stack.elementAt(top - 5)).value);
                ListTerm r1 = ((ListTerm) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                result = new RecFunctionDefsCommand(r, r1);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 16:
            { // Command
                PushCommand result = null;
                // The level stays as the token's String. PushCommand and PopCommand receive text,
                // not a number, so no number parsing happens in these cases.
                String r = ((String) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new PushCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 17:
            { // Command
                PopCommand result = null;
                String r = ((String) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new PopCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 18:
            { // Command
                AssertCommand result = null;
                // The asserted term is the single value at top - 1. It may be any Term alternative
                // built by cases 60 to 65.
                Term r = ((Term) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new AssertCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 19:
            { // Command
                CheckSatCommand result = null;
                // Takes no value from the stack. The same is true of cases 20, 22 to 25, 30, 31
                // and 33, so their productions can change length without touching these cases.
                result = new CheckSatCommand();

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 20:
            { // Command
                GetAssertionsCommand result = null;
                result = new GetAssertionsCommand();

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 21:
            { // Command
                GetValueCommand result = null;
                // The term list is two entries below the top here, not one, so top - 1 and top are
                // both left unread. The list holds at least one term because case 66 seeds it.
                ListTerm r = ((ListTerm) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                result = new GetValueCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 22:
            { // Command
                GetProofCommand result = null;
                result = new GetProofCommand();

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 23:
            { // Command
                GetUnsatCoreCommand result = null;
                result = new GetUnsatCoreCommand();

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 24:
            { // Command
                GetAssignmentCommand result = null;
                result = new GetAssignmentCommand();

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 25:
            { // Command
                GetModelCommand result = null;
                result = new GetModelCommand();

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 26:
            { // Command
                GetInterpolantsCommand result = null;
                // The S-expression list may be empty (case 112), so a command with no arguments
                // still yields a GetInterpolantsCommand holding an empty ListSExpr.
                ListSExpr r = ((ListSExpr) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new GetInterpolantsCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 27:
            { // Command
                GetInfoCommand result = null;
                String r = ((String) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new GetInfoCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 28:
            { // Command
                GetOptionCommand result = null;
                String r = ((String) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new GetOptionCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 29:
            { // Command
                EchoCommand result = null;
                String r = ((String) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new EchoCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 30:
            { // Command
                ResetCommand result = null;
                result = new ResetCommand();

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 31:
            { // Command
                ExitCommand result = null;
                result = new ExitCommand();

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 32:
            { // Command
                SimplifyCommand result = null;
                Term r = ((Term) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new SimplifyCommand(r);

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 33:
            { // Command
                EmptyCommand result = null;
                // Built without any stack values. Like every other command, it still has to pass
                // core.accepts in case 35 before it can reach the script.
                result = new EmptyCommand();

                return core.getSymbolFactory().newSymbol("Command", 1, result);
            }
            case 34:
            { // ListCommand
                ListCommand result = null;
                // Empty seed of the left-recursive command list. This one object is returned again
                // by every later case 35 reduction and is finally wrapped by case 1.
                result = new ListCommand();

                return core.getSymbolFactory().newSymbol("ListCommand", 2, result);
            }
            case 35:
            { // ListCommand
                ListCommand result = null;
                // The list built so far is one below the top and the newest command is on top, so
                // appending keeps left-to-right order. For commands A, B and C the list grows []
                // -> [A] -> [A, B] -> [A, B, C], minus any command that accepts rejects.
                ListCommand l = ((ListCommand) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                Command c = ((Command) ((java_cup.runtime.Symbol) stack.peek()).value);

                // The same list object is passed on whether or not the command is kept. A rejected
                // command was already built, but no reference to it remains once this case
                // returns.
                result = l;
                // only commands accepted by the parser are collected
                if (core.accepts(c)) {
                    result.addLast(c);
                }

                return core.getSymbolFactory().newSymbol("ListCommand", 2, result);
            }
            case 36:
            { // OptionC
                Option result = null;
                Annotation r = ((Annotation) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new Option(r);

                return core.getSymbolFactory().newSymbol("OptionC", 3, result);
            }
            case 37:
            { // Sort
                IdentSort result = null;
                // A plain identifier sort has no arguments. Case 38 handles the form with
                // arguments.
                Identifier r = ((Identifier) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new IdentSort(r);

                return core.getSymbolFactory().newSymbol("Sort", 4, result);
            }
            case 38:
            { // Sort
                CompositeSort result = null;
                // The identifier is at top - 2 and the argument sorts are at top - 1. Because
                // ListSort comes only from cases 39 and 40, CompositeSort always receives at least
                // one argument sort.
                Identifier r = ((Identifier) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                ListSort r1 = ((ListSort) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new CompositeSort(r, r1);

                return core.getSymbolFactory().newSymbol("Sort", 4, result);
            }
            case 39:
            { // ListSort
                ListSort result = null;
                // Seed of the right-recursive sort list. The last sort in source order is reduced
                // first and becomes the list's only element.
                Sort r = ((Sort) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListSort();
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListSort", 5, result);
            }
            case 40:
            { // ListSort
                ListSort result = null;
                // The sort at top - 1 comes before, in the source, every sort already in the list
                // on top, so it is prepended. For sorts A B C the list grows [C] -> [B, C] -> [A,
                // B, C], which is source order; appending would reverse it.
                Sort r = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                ListSort l = ((ListSort) ((java_cup.runtime.Symbol) stack.peek()).value);

                result = l;
                result.addFirst(r);

                return core.getSymbolFactory().newSymbol("ListSort", 5, result);
            }
            case 41:
            { // MESorts
                SomeSorts result = null;
                // Any sort list reaching this case holds at least one sort, so an empty argument
                // list is expressed only by NoSorts in case 42.
                ListSort r = ((ListSort) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new SomeSorts(r);

                return core.getSymbolFactory().newSymbol("MESorts", 6, result);
            }
            case 42:
            { // MESorts
                NoSorts result = null;
                result = new NoSorts();

                return core.getSymbolFactory().newSymbol("MESorts", 6, result);
            }
            case 43:
            { // ConstructorDeclC
                NullConstructorDecl result = null;
                // A bare constructor name becomes NullConstructorDecl. That is a different node
                // from a ConstructorDecl whose selector list is empty (case 44 fed by case 48).
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new NullConstructorDecl(r);

                return core.getSymbolFactory().newSymbol("ConstructorDeclC", 7, result);
            }
            case 44:
            { // ConstructorDeclC
                ConstructorDecl result = null;
                // The name is at top - 2 and the selector list at top - 1. The selector list comes
                // from the left-recursive cases 48 and 49 and may be empty.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                ListSelectorDeclC r1 = ((ListSelectorDeclC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new ConstructorDecl(r, r1);

                return core.getSymbolFactory().newSymbol("ConstructorDeclC", 7, result);
            }
            case 45:
            { // ListConstructorDeclC
                ListConstructorDeclC result = null;
                // One-element seed, so cases 9, 53, 54 and 57 never receive an empty constructor
                // list.
                ConstructorDeclC r = ((ConstructorDeclC) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListConstructorDeclC();
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListConstructorDeclC", 8, result);
            }
            case 46:
            { // ListConstructorDeclC
                ListConstructorDeclC result = null;
                // Prepends for the same reason as case 40. It reads the element at top - 1 and the
                // list on top, and changes that list in place.
                ConstructorDeclC r = ((ConstructorDeclC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                ListConstructorDeclC l = ((ListConstructorDeclC) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = l;
                result.addFirst(r);


                return core.getSymbolFactory().newSymbol("ListConstructorDeclC", 8, result);
            }
            case 47:
            { // SelectorDeclC
                SelectorDecl result = null;
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                Sort r1 = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new SelectorDecl(r, r1);

                return core.getSymbolFactory().newSymbol("SelectorDeclC", 9, result);
            }
            case 48:
            { // ListSelectorDeclC
                ListSelectorDeclC result = null;
                // Empty seed: selectors are appended from the left, so a constructor may have
                // none.
                result = new ListSelectorDeclC();

                return core.getSymbolFactory().newSymbol("ListSelectorDeclC", 10, result);
            }
            case 49:
            { // ListSelectorDeclC
                ListSelectorDeclC result = null;
                // Left-recursive order puts the list below and the new selector on top. Appending
                // through l changes the same object that result names, so the returned list
                // includes the new selector.
                ListSelectorDeclC l = ((ListSelectorDeclC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                SelectorDeclC r = ((SelectorDeclC) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = l;
                l.addLast(r);


                return core.getSymbolFactory().newSymbol("ListSelectorDeclC", 10, result);
            }
            case 50:
            { // PolySortC
                PolySort result = null;
                // A Symbol at top - 2 and a raw String at top - 1, the same layout as case 5.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                String r1 = ((String) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new PolySort(r, r1);

                return core.getSymbolFactory().newSymbol("PolySortC", 11, result);
            }
            case 51:
            { // ListPolySortC
                ListPolySortC result = null;
                PolySortC r = ((PolySortC) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListPolySortC();
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListPolySortC", 12, result);
            }
            case 52:
            { // ListPolySortC
                ListPolySortC result = null;
                // Unlike case 40, this case reads the list from peek before the element at top -
                // 1. The order of the reads has no effect because nothing is removed, and
                // prepending still keeps source order.
                ListPolySortC l = ((ListPolySortC) ((java_cup.runtime.Symbol) stack.peek()).value);
                PolySortC r = ((PolySortC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);

                result = l;
                result.addFirst(r);

                return core.getSymbolFactory().newSymbol("ListPolySortC", 12, result);
            }
            case 53:
            { // MaybeParDataDecl
                MonoDataDecl result = null;
                // The declaration without parameters holds only the constructor list, which sits
                // one below the top.
                ListConstructorDeclC r = ((ListConstructorDeclC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new MonoDataDecl(r);

                return core.getSymbolFactory().newSymbol("MaybeParDataDecl", 13, result);
            }
            case 54:
            { // MaybeParDataDecl
                ParDataDecl result = null;
                // The form with parameters reads the parameter symbols at top - 5 and the
                // constructors at top - 2. The parameter list may be empty, and ParDataDecl is
                // still built in that case.
                ListSymbol r = ((ListSymbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 5)).value);
                ListConstructorDeclC r1 = ((ListConstructorDeclC) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                result = new ParDataDecl(r, r1);

                return core.getSymbolFactory().newSymbol("MaybeParDataDecl", 13, result);
            }
            case 55:
            { // ListMaybeParDataDecl
                ListMaybeParDataDecl result = null;
                MaybeParDataDecl r = ((MaybeParDataDecl) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListMaybeParDataDecl();
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListMaybeParDataDecl", 14, result);
            }
            case 56:
            { // ListMaybeParDataDecl
                ListMaybeParDataDecl result = null;
                // Reads the list and then the element, like case 52, and prepends. Case 7
                // therefore hands the declarations to DataDeclsCommand in source order.
                ListMaybeParDataDecl l = ((ListMaybeParDataDecl) ((java_cup.runtime.Symbol) stack.peek()).value);
                MaybeParDataDecl r = ((MaybeParDataDecl) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);

                result = l;
                result.addFirst(r);

                return core.getSymbolFactory().newSymbol("ListMaybeParDataDecl", 14, result);
            }
            case 57:
            { // OldDataDeclC
                OldDataDecl result = null;
                // The name is at top - 2 and a non-empty constructor list is at top - 1, adjacent
                // as in case 44.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                ListConstructorDeclC r1 = ((ListConstructorDeclC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new OldDataDecl(r, r1);

                return core.getSymbolFactory().newSymbol("OldDataDeclC", 15, result);
            }
            case 58:
            { // ListOldDataDeclC
                ListOldDataDeclC result = null;
                OldDataDeclC r = ((OldDataDeclC) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListOldDataDeclC();
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListOldDataDeclC", 16, result);
            }
            case 59:
            { // ListOldDataDeclC
                ListOldDataDeclC result = null;
                // Right-recursive like case 40: the element is at top - 1, the list is on top, and
                // the element is prepended.
                OldDataDeclC r = ((OldDataDeclC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                ListOldDataDeclC l = ((ListOldDataDeclC) ((java_cup.runtime.Symbol) stack.peek()).value);

                result = l;
                result.addFirst(r);

                return core.getSymbolFactory().newSymbol("ListOldDataDeclC", 16, result);
            }
            case 60:
            { // Term
                ConstantTerm result = null;
                // Constant terms wrap the SpecConstant built by cases 85 to 89, which is the only
                // value read.
                SpecConstant r = ((SpecConstant) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ConstantTerm(r);

                return core.getSymbolFactory().newSymbol("Term", 17, result);
            }
            case 61:
            { // Term
                NullaryTerm result = null;
                // A reference without arguments becomes NullaryTerm. With arguments, case 62
                // builds FunctionTerm, whose argument list holds at least one term.
                SymbolRef r = ((SymbolRef) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new NullaryTerm(r);

                return core.getSymbolFactory().newSymbol("Term", 17, result);
            }
            case 62:
            { // Term
                FunctionTerm result = null;
                SymbolRef r = ((SymbolRef) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                ListTerm r1 = ((ListTerm) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new FunctionTerm(r, r1);

                return core.getSymbolFactory().newSymbol("Term", 17, result);
            }
            case 63:
            { // Term
                LetTerm result = null;
                // The bindings are at top - 3 and the body at top - 1. The binding list is
                // non-empty (case 69 seeds it) and stays in source order because case 70 prepends.
                ListBindingC r = ((ListBindingC) ((java_cup.runtime.Symbol) stack.elementAt(top - 3)).value);
                Term r1 = ((Term) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new LetTerm(r, r1);

                return core.getSymbolFactory().newSymbol("Term", 17, result);
            }
            case 64:
            { // Term
                QuantifierTerm result = null;
                // The quantifier node at top - 5 comes from cases 71 to 73, the variables are at
                // top - 3 and the body is at top - 1. The variable list always has at least one
                // element.
                Quantifier r = ((Quantifier) ((java_cup.runtime.Symbol) stack.elementAt(top - 5)).value);
                ListSortedVariableC r1 = ((ListSortedVariableC) ((java_cup.runtime.Symbol) stack.elementAt(top - 3)).value);
                Term r2 = ((Term) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new QuantifierTerm(r, r1, r2);

                return core.getSymbolFactory().newSymbol("Term", 17, result);
            }
            case 65:
            { // Term
                AnnotationTerm result = null;
                // The annotated term is at top - 2 and its annotations are at top - 1. The list
                // has at least one annotation from case 105.
                Term r = ((Term) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                ListAnnotation r1 = ((ListAnnotation) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new AnnotationTerm(r, r1);

                return core.getSymbolFactory().newSymbol("Term", 17, result);
            }
            case 66:
            { // ListTerm
                ListTerm result = null;
                Term r = ((Term) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListTerm();
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListTerm", 18, result);
            }
            case 67:
            { // ListTerm
                ListTerm result = null;
                // Prepending keeps argument order. For an application to arguments a then b, case
                // 66 yields [b] and this case then gives [a, b].
                Term r = ((Term) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                ListTerm l = ((ListTerm) ((java_cup.runtime.Symbol) stack.peek()).value);

                result = l;
                result.addFirst(r);

                return core.getSymbolFactory().newSymbol("ListTerm", 18, result);
            }
            case 68:
            { // BindingC
                Binding result = null;
                // A binding pairs the symbol at top - 2 with the bound term at top - 1.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                Term r1 = ((Term) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new Binding(r, r1);

                return core.getSymbolFactory().newSymbol("BindingC", 19, result);
            }
            case 69:
            { // ListBindingC
                ListBindingC result = null;
                BindingC r = ((BindingC) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListBindingC();
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListBindingC", 20, result);
            }
            case 70:
            { // ListBindingC
                ListBindingC result = null;
                // Prepends through l, which is the same object as result, so the returned list has
                // the new binding at its front.
                BindingC r = ((BindingC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                ListBindingC l = ((ListBindingC) ((java_cup.runtime.Symbol) stack.peek()).value);

                result = l;
                l.addFirst(r);

                return core.getSymbolFactory().newSymbol("ListBindingC", 20, result);
            }
            case 71:
            { // Quantifier
                AllQuantifier result = null;
                // Quantifier kinds carry no stack values; the alternative that was reduced is all
                // that chooses the class.
                result = new AllQuantifier();

                return core.getSymbolFactory().newSymbol("Quantifier", 21, result);
            }
            case 72:
            { // Quantifier
                ExistsQuantifier result = null;
                result = new ExistsQuantifier();

                return core.getSymbolFactory().newSymbol("Quantifier", 21, result);
            }
            case 73:
            { // Quantifier
                EpsilonQuantifier result = null;
                result = new EpsilonQuantifier();

                return core.getSymbolFactory().newSymbol("Quantifier", 21, result);
            }
            case 74:
            { // SymbolRef
                IdentifierRef result = null;
                // A plain identifier reference. Case 75 adds a sort read from top - 1, with the
                // identifier at top - 2.
                Identifier s = ((Identifier) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new IdentifierRef(s);

                return core.getSymbolFactory().newSymbol("SymbolRef", 22, result);
            }
            case 75:
            { // SymbolRef
                CastIdentifierRef result = null;
                Identifier s = ((Identifier) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                Sort r = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new CastIdentifierRef(s, r);

                return core.getSymbolFactory().newSymbol("SymbolRef", 22, result);
            }
            case 76:
            { // FunSignatureC
                FunSignature result = null;
                // Uses the same offsets as case 10 (-5, -3, -1), but the parameters are a
                // ListESortedVarC that may be empty, instead of MESorts.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 5)).value);
                ListESortedVarC r1 = ((ListESortedVarC) ((java_cup.runtime.Symbol) stack.elementAt(top - 3)).value);
                Sort r2 = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new FunSignature(r, r1, r2);

                return core.getSymbolFactory().newSymbol("FunSignatureC", 23, result);
            }
            case 77:
            { // ListFunSignatureC
                ListFunSignatureC result = null;
                FunSignatureC r = ((FunSignatureC) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListFunSignatureC();
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListFunSignatureC", 24, result);
            }
            case 78:
            { // ListFunSignatureC
                ListFunSignatureC result = null;
                // Prepends so that case 15 receives the signatures in source order.
                FunSignatureC r = ((FunSignatureC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                ListFunSignatureC l = ((ListFunSignatureC) ((java_cup.runtime.Symbol) stack.peek()).value);

                result = l;
                result.addFirst(r);

                return core.getSymbolFactory().newSymbol("ListFunSignatureC", 24, result);
            }
            case 79:
            { // SortedVariableC
                SortedVariable result = null;
                // The variable name is at top - 2 and its sort at top - 1. Case 82 reads the same
                // layout for ESortedVar.
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                Sort r1 = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new SortedVariable(r, r1);

                return core.getSymbolFactory().newSymbol("SortedVariableC", 25, result);
            }
            case 80:
            { // ListSortedVariableC
                ListSortedVariableC result = null;
                SortedVariableC r = ((SortedVariableC) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListSortedVariableC();
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListSortedVariableC", 26, result);
            }
            case 81:
            { // ListSortedVariableC
                ListSortedVariableC result = null;
                // Right-recursive: the variable at top - 1 goes in front of those already
                // collected.
                SortedVariableC r = ((SortedVariableC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                ListSortedVariableC l = ((ListSortedVariableC) ((java_cup.runtime.Symbol) stack.peek()).value);

                result = l;
                result.addFirst(r);

                return core.getSymbolFactory().newSymbol("ListSortedVariableC", 26, result);
            }
            case 82:
            { // ESortedVarC
                ESortedVar result = null;
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                Sort r1 = ((Sort) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new ESortedVar(r, r1);

                return core.getSymbolFactory().newSymbol("ESortedVarC", 27, result);
            }
            case 83:
            { // ListESortedVarC
                ListESortedVarC result = null;
                // Empty seed, so the definitions in cases 12 and 14 and the signatures in case 76
                // may have no parameters.
                result = new ListESortedVarC();

                return core.getSymbolFactory().newSymbol("ListESortedVarC", 28, result);
            }
            case 84:
            { // ListESortedVarC
                ListESortedVarC result = null;
                // Left-recursive counterpart of case 81: the list m is below and the new variable
                // is on top, and appending keeps source order.
                ListESortedVarC m = ((ListESortedVarC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                ESortedVarC r = ((ESortedVarC) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = m;
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListESortedVarC", 28, result);
            }
            case 85:
            { // SpecConstant
                NumeralConstant result = null;
                // Each constant kind keeps the token text as a String. No numeric value is
                // computed in this method, so no length or size limit applies to a numeral here.
                String s = ((String) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new NumeralConstant(s);

                return core.getSymbolFactory().newSymbol("SpecConstant", 29, result);
            }
            case 86:
            { // SpecConstant
                RationalConstant result = null;
                String s = ((String) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new RationalConstant(s);

                return core.getSymbolFactory().newSymbol("SpecConstant", 29, result);
            }
            case 87:
            { // SpecConstant
                HexadecimalConstant result = null;
                String s = ((String) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new HexadecimalConstant(s);

                return core.getSymbolFactory().newSymbol("SpecConstant", 29, result);
            }
            case 88:
            { // SpecConstant
                BinaryConstant result = null;
                String s = ((String) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new BinaryConstant(s);

                return core.getSymbolFactory().newSymbol("SpecConstant", 29, result);
            }
            case 89:
            { // SpecConstant
                StringConstant result = null;
                String s = ((String) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new StringConstant(s);

                return core.getSymbolFactory().newSymbol("SpecConstant", 29, result);
            }
            case 90:
            { // MetaConstant
                NumeralMetaConstant result = null;
                // Meta-constants read nothing from the stack; the alternative alone picks the
                // class.
                result = new NumeralMetaConstant();

                return core.getSymbolFactory().newSymbol("MetaConstant", 30, result);
            }
            case 91:
            { // MetaConstant
                RationalMetaConstant result = null;
                result = new RationalMetaConstant();

                return core.getSymbolFactory().newSymbol("MetaConstant", 30, result);
            }
            case 92:
            { // MetaConstant
                HexadecimalMetaConstant result = null;
                result = new HexadecimalMetaConstant();

                return core.getSymbolFactory().newSymbol("MetaConstant", 30, result);
            }
            case 93:
            { // MetaConstant
                BinaryMetaConstant result = null;
                result = new BinaryMetaConstant();

                return core.getSymbolFactory().newSymbol("MetaConstant", 30, result);
            }
            case 94:
            { // MetaConstant
                StringMetaConstant result = null;
                result = new StringMetaConstant();

                return core.getSymbolFactory().newSymbol("MetaConstant", 30, result);
            }
            case 95:
            { // Identifier
                SymbolIdent result = null;
                // A simple identifier wraps one Symbol. Case 96 covers the indexed form.
                Symbol s = ((Symbol) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new SymbolIdent(s);

                return core.getSymbolFactory().newSymbol("Identifier", 31, result);
            }
            case 96:
            { // Identifier
                IndexIdent result = null;
                // Indexed identifier: the symbol is at top - 2 and a non-empty index list at top -
                // 1.
                Symbol s = ((Symbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 2)).value);
                ListIndexC r = ((ListIndexC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new IndexIdent(s, r);

                return core.getSymbolFactory().newSymbol("Identifier", 31, result);
            }
            case 97:
            { // IndexC
                Index result = null;
                // Index keeps the token's String exactly as it was given.
                String s = ((String) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new Index(s);

                return core.getSymbolFactory().newSymbol("IndexC", 32, result);
            }
            case 98:
            { // ListIndexC
                ListIndexC result = null;
                IndexC r = ((IndexC) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListIndexC();
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListIndexC", 33, result);
            }
            case 99:
            { // ListIndexC
                ListIndexC result = null;
                // Prepends as in case 40, so the indices stay in source order.
                IndexC r = ((IndexC) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                ListIndexC l = ((ListIndexC) ((java_cup.runtime.Symbol) stack.peek()).value);

                result = l;
                result.addFirst(r);

                return core.getSymbolFactory().newSymbol("ListIndexC", 33, result);
            }
            case 100:
            { // Symbol
                NormalSymbol result = null;
                // Normal and quoted symbols both keep the token's String and differ only in their
                // node class.
                String s = ((String) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new NormalSymbol(s);

                return core.getSymbolFactory().newSymbol("Symbol", 34, result);
            }
            case 101:
            { // Symbol
                QuotedSymbol result = null;
                String s = ((String) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new QuotedSymbol(s);

                return core.getSymbolFactory().newSymbol("Symbol", 34, result);
            }
            case 102:
            { // ListSymbol
                ListSymbol result = null;
                // Empty seed, so the symbol lists read by cases 6, 8 and 54 may be empty.
                result = new ListSymbol();

                return core.getSymbolFactory().newSymbol("ListSymbol", 35, result);
            }
            case 103:
            { // ListSymbol
                ListSymbol result = null;
                // The list is below and the new symbol is on top, so appending gives source order.
                ListSymbol l = ((ListSymbol) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = l;
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListSymbol", 35, result);
            }
            case 104:
            { // Annotation
                AttrAnnotation result = null;
                // The attribute key is raw text at top - 1 and its parameter is on top. An
                // attribute without a value still gets a NoAttrParam object from case 108, not a
                // null.
                String k = ((String) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                AttrParam r = ((AttrParam) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new AttrAnnotation(k, r);

                return core.getSymbolFactory().newSymbol("Annotation", 36, result);
            }
            case 105:
            { // ListAnnotation
                ListAnnotation result = null;
                Annotation p = ((Annotation) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ListAnnotation();
                result.addLast(p);

                return core.getSymbolFactory().newSymbol("ListAnnotation", 37, result);
            }
            case 106:
            { // ListAnnotation
                ListAnnotation result = null;
                // Prepends to keep the annotations in source order, as in case 40.
                Annotation p = ((Annotation) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                ListAnnotation l = ((ListAnnotation) ((java_cup.runtime.Symbol) stack.peek()).value);

                result = l;
                result.addFirst(p);

                return core.getSymbolFactory().newSymbol("ListAnnotation", 37, result);
            }
            case 107:
            { // AttrParam
                SomeAttrParam result = null;
                // Parameter present: wraps the S-expression that is on top.
                SExpr r = ((SExpr) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new SomeAttrParam(r);

                return core.getSymbolFactory().newSymbol("AttrParam", 38, result);
            }
            case 108:
            { // AttrParam
                NoAttrParam result = null;
                result = new NoAttrParam();

                return core.getSymbolFactory().newSymbol("AttrParam", 38, result);
            }
            case 109:
            { // SExpr
                ConstantSExpr result = null;
                // Constant S-expressions reuse the SpecConstant nodes built by cases 85 to 89.
                SpecConstant r = ((SpecConstant) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new ConstantSExpr(r);

                return core.getSymbolFactory().newSymbol("SExpr", 39, result);
            }
            case 110:
            { // SExpr
                SymbolSExpr result = null;
                Symbol r = ((Symbol) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = new SymbolSExpr(r);

                return core.getSymbolFactory().newSymbol("SExpr", 39, result);
            }
            case 111:
            { // SExpr
                ParenSExpr result = null;
                // The inner list at top - 1 may be empty (case 112), which gives a ParenSExpr with
                // no elements.
                ListSExpr r = ((ListSExpr) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                result = new ParenSExpr(r);

                return core.getSymbolFactory().newSymbol("SExpr", 39, result);
            }
            case 112:
            { // ListSExpr
                ListSExpr result = null;
                result = new ListSExpr();

                return core.getSymbolFactory().newSymbol("ListSExpr", 40, result);
            }
            case 113:
            { // ListSExpr
                ListSExpr result = null;
                // Left-recursive: the list is below and the new S-expression is on top, and it is
                // appended in place.
                ListSExpr l = ((ListSExpr) ((java_cup.runtime.Symbol) stack.elementAt(top - 1)).value);
                SExpr r = ((SExpr) ((java_cup.runtime.Symbol) stack.peek()).value);
                result = l;
                result.addLast(r);

                return core.getSymbolFactory().newSymbol("ListSExpr", 40, result);
            }
            default:
                // Reached only when act_num matches no case above. This checked Exception is
                // caught below and leaves reduce through rethrow without being wrapped.
                throw new Exception("Invalid action number found in internal parse table");

        }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only tells the compiler this path
            // ends. The caller sees the original throwable, not a wrapper around it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original object is thrown as
        // it is. T is inferred as RuntimeException at the call site, which is why reduce needs no
        // throws clause.
        throw (T) thrown;
    }
}
