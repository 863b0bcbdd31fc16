/*
 * Holds one token's text and starting line as final fields. toString gives the text alone, so
 * printing a token shows exactly what was read.
 */
package model;

/**
 * A token of the SMT-LIB input as parser.TokenScanner read it: its text and the line it starts
 * on. The parser's current token carries one (ActionParser.getCurrentToken).
 */
public final class Token {
    public final String text;
    public final int line;

    public Token(String text, int line) {
        this.text = text;
        this.line = line;
    }

    @Override
    public String toString() {
        return text;
    }
}
