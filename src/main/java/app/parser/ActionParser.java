package app.parser;

import encode.EncodeException;
import encode.DecodeException;

import model.Token;
import model.Command;

import java.io.IOException;
import java.util.Stack;

import runtime.Lexer;
import runtime.Symbol;
import runtime.BaseParser;

public class ActionParser extends BaseParser {
    
    protected static final short[][] actionTable = unpackTable(new String[]{
        ""
    });
    
    protected static final short[][] reduceTable = unpackTable(new String[]{
        ""
    });
    
    protected static final short[][] productionTable = unpackTable(new String[]{
        ""
    });
    
    protected ParserActions actions;
    
    public ActionParser() {
    
    }
    
    public ActionParser(Lexer symbolFactory) {
        super(symbolFactory);
    }

    @Override
    public short[][] getActionTable() {
        return actionTable;
    }

    @Override
    public short[][] getReduceTable() {
        return reduceTable;
    }

    @Override
    public short[][] getProductionTable() {
        return productionTable;
    }
    
    @Override
    protected void initActions() {
        actions = new ParserActions(this);
    }

    @Override
    public Symbol doAction(int state, BaseParser parser, Stack stack, int top) {
        return actions.reduce(state, parser, stack, top);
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
    
    public boolean accepts(Command command) throws EncodeException, DecodeException {
        return true;
    }

    public Token getCurrentToken() throws IOException {
        return (Token)currentSymbol().value;
    }
   

    @Override
    public void syntaxError(Symbol cur_token) {
        reportError("Syntax Error, trying to recover and continue parse...", cur_token);
    }

    @Override
    public void unrecoveredSyntaxError(Symbol cur_token) {
        try {
            throw new Exception("Unrecoverable Syntax Error");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
