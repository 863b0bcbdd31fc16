package parser;

import lexer.Scanner;

import java.io.IOException;
import java.util.Stack;

import runtime.LrParser;
import runtime.Symbol;
import runtime.TokenSource;

public class TableParser extends LrParser {

    protected static final short[][] actionTable = unpackFromStrings(new String[]{
            ""});

    protected static final short[][] reduceTable = unpackFromStrings(new String[]{
            ""});

    protected static final short[][] gotoTable = unpackFromStrings(new String[]{
            ""});

    protected ParserActions actions;

    public TableParser() {
    }

    public TableParser(TokenSource input) {
        super(input);
    }

    @Override
    public short[][] actionTable() {
        return actionTable;
    }

    @Override
    public short[][] reduceTable() {
        return reduceTable;
    }

    @Override
    public short[][] gotoTable() {
        return gotoTable;
    }

    @Override
    protected void initActions() {
        actions = new ParserActions(this);
    }

    @Override
    public Symbol doAction(int state, LrParser parser, Stack stack, int symbol) {
        return actions.performAction(state, parser, stack, symbol);
    }

    @Override
    public int startState() {
        return 0;
    }

    @Override
    public int startProduction() {
        return 0;
    }

    @Override
    public int eofSymbol() {
        return 0;
    }

    @Override
    public int errorSymbol() {
        return 1;
    }

    public Scanner getScanner() throws IOException {
        return (Scanner) getInput().scanner;
    }

    @Override
    public void syntaxError(Symbol error) {
        reportError("Syntax Error, trying to recover and continue parse...", error);
    }

    @Override
    public void unrecoveredSyntaxError(Symbol error) {
        throw sneakyThrow(new Exception("Unrecoverable Syntax Error"));
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
