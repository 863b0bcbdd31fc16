package y;

/**
 * A parse-stack symbol of the CUP runtime, as app/parser/ParserActions.java reads it: i is the
 * semantic value the actions take. For the symbols the actions build it is also the runtime's
 * value; a token from the lexer may carry its own value beside it.
 */
public class f_2 extends java_cup.runtime.Symbol {
    public final Object i;

    public f_2(int id, Object i) {
        super(id, i);
        this.i = i;
    }
}
