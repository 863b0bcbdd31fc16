package runtime;

import java.util.Stack;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * The CUP runtime's lr_parser under the names parser.TableParser overrides: each CUP hook calls
 * the parser's own method. Syntax errors reach syntaxError and unrecoveredSyntaxError, and
 * reportError tells the line and column the lexer gave the token.
 */
public abstract class LrParser extends lr_parser {
    public LrParser() {
    }

    public LrParser(TokenSource input) {
        super(input);
    }

    public abstract short[][] actionTable();

    public abstract short[][] reduceTable();

    public abstract short[][] gotoTable();

    protected abstract void initActions();

    public abstract Symbol doAction(int action, LrParser parser, Stack stack, int top);

    public abstract int startState();

    public abstract int startProduction();

    public abstract int eofSymbol();

    public abstract int errorSymbol();

    public void syntaxError(Symbol token) {
    }

    public void unrecoveredSyntaxError(Symbol token) {
    }

    public void reportError(String message, Object info) {
        if (info instanceof Symbol && ((Symbol) info).left >= 0) {
            message += " at line " + ((Symbol) info).left + ", column " + ((Symbol) info).right;
        }
        report_error(message, null);
    }

    @Override
    public short[][] action_table() {
        return actionTable();
    }

    @Override
    public short[][] production_table() {
        return reduceTable();
    }

    @Override
    public short[][] reduce_table() {
        return gotoTable();
    }

    @Override
    protected void init_actions() {
        initActions();
    }

    @Override
    public Symbol do_action(int action, lr_parser parser, Stack stack, int top) {
        return doAction(action, (LrParser) parser, stack, top);
    }

    @Override
    public int start_state() {
        return startState();
    }

    @Override
    public int start_production() {
        return startProduction();
    }

    @Override
    public int EOF_sym() {
        return eofSymbol();
    }

    @Override
    public int error_sym() {
        return errorSymbol();
    }

    @Override
    public void syntax_error(Symbol token) {
        syntaxError(token);
    }

    @Override
    public void unrecovered_syntax_error(Symbol token) {
        unrecoveredSyntaxError(token);
    }
}
