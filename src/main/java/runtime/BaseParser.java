package runtime;

import java.util.Stack;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * The CUP runtime's lr_parser under the names app.parser.ActionParser overrides: each CUP hook
 * calls the parser's own method. Syntax errors reach syntaxError and unrecoveredSyntaxError, and
 * every report goes through logMessage, which subclasses may override.
 */
public abstract class BaseParser extends lr_parser {
    public BaseParser() {
    }

    public BaseParser(Lexer lexer) {
        super(lexer);
    }

    protected static short[][] unpackTable(String[] packed) {
        return unpackFromStrings(packed);
    }

    public abstract short[][] getActionTable();

    public abstract short[][] getReduceTable();

    public abstract short[][] getProductionTable();

    protected abstract void initActions();

    public abstract Symbol doAction(int action, BaseParser parser, Stack stack, int top);

    public abstract int startState();

    public abstract int startProduction();

    public abstract int eofSymbol();

    public abstract int errorSymbol();

    public void syntaxError(Symbol token) {
    }

    public void unrecoveredSyntaxError(Symbol token) {
    }

    public void reportError(String message, Object info) {
        logMessage(message, info);
    }

    public void logMessage(String message, Object info) {
        super.report_error(message, info);
    }

    protected Symbol currentSymbol() {
        return cur_token;
    }

    @Override
    public short[][] action_table() {
        return getActionTable();
    }

    @Override
    public short[][] reduce_table() {
        return getReduceTable();
    }

    @Override
    public short[][] production_table() {
        return getProductionTable();
    }

    @Override
    protected void init_actions() {
        initActions();
    }

    @Override
    public Symbol do_action(int action, lr_parser parser, Stack stack, int top) {
        return doAction(action, (BaseParser) parser, stack, top);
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

    @Override
    public void report_error(String message, Object info) {
        logMessage(message, info);
    }
}
