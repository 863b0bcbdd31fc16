package y;

import java_cup.runtime.DefaultSymbolFactory;
import java_cup.runtime.Scanner;
import java_cup.runtime.lr_parser;

/**
 * The CUP runtime's lr_parser under the names app/parser/ParserActions.java calls: m() ends the
 * parse, and k() is the symbol factory whose a(name, id, value) builds the f_2 symbols that the
 * actions read back.
 */
public abstract class h_2 extends lr_parser {
    private final SymbolFactory symbols = new SymbolFactory();

    protected h_2() {
    }

    protected h_2(Scanner scanner) {
        super(scanner);
    }

    public void m() {
        done_parsing();
    }

    public SymbolFactory k() {
        return symbols;
    }

    public static class SymbolFactory extends DefaultSymbolFactory {
        public f_2 a(String name, int id, Object value) {
            return new f_2(id, value);
        }
    }
}
