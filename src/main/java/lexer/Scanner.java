/*
 * Turns a character stream into CUP symbols, one token per next_token call, after skipping
 * whitespace. The first character picks the branch: identifier or keyword, digit run, or
 * punctuation read greedily as the longest prefix of a known spelling. One buffered lookahead
 * character, the line and column counters and a bracket flag are the only state carried between
 * calls, and the flag decides how a plain decimal run is classified.
 */
package lexer;

import static lexer.TableSymbols.*;

import ast.NumLiteral;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import java_cup.runtime.Symbol;

/**
 * The lexer of parser.TableParser's input language (src/main/cup/input.cup, whose terminal
 * spellings are reconstructed). Each token carries its line and column, 1-based, as the
 * Symbol's left and right. Digits are a DEC_LIT outside square brackets and a NUMBER, kept as
 * text, inside them, where the grammar reads interval bounds and bit-vector widths. A character
 * that starts no token becomes the error terminal, which the parser reports as a syntax error.
 */
public class Scanner implements java_cup.runtime.Scanner {
    private static final Map<String, Integer> TOKENS = new HashMap<>();

    static {
        // Spelling and terminal alternate; the loop below takes them in pairs, so each spelling
        // must be followed by its terminal.
        Object[] spellings = {
            "expression", EXPRESSION, "sorts", SORTS, "functions", FUNCTIONS,
            "constants", CONSTANTS, "predicates", PREDICATES, "interpolants", INTERPOLANTS,
            "existentialConstants", EXISTENTIAL_CONSTANTS, "nullConstants", NULL_CONSTANTS,
            "universalConstants", UNIVERSAL_CONSTANTS, "universal", UNIVERSAL,
            "existential", EXISTENTIAL, "binder", BINDER, "trigger", TRIGGER, "label", LABEL,
            "cast", CAST, "if", IF, "then", THEN, "else", ELSE, "abs", ABS, "const", CONST,
            "typed", TYPED, "succ", SUCC, "pred", PRED, "true", TRUE, "false", FALSE,
            "bitAnd", BIT_AND, "bitOr", BIT_OR, "bitXor", BIT_XOR, "partial", PARTIAL,
            "relational", RELATIONAL, "negMatch", NEG_MATCH, "noMatch", NO_MATCH, "int", INT,
            "nat", NAT, "interval", INTERVAL, "bool", BOOL, "mod", MOD, "signedBv", SIGNED_BV,
            "unsignedBv", UNSIGNED_BV, "inf", INF,
            "(", LPAREN, ")", RPAREN, "{", LBRACE, "}", RBRACE, "[", LBRACKET, "]", RBRACKET,
            ",", COMMA, ";", SEMI, ".", DOT, ":", COLON, "<==>", EQUIV, "==>", IMPLIES,
            "<==", IMPLIED_BY, "|", OR, "&", AND, "!", NOT, "+", PLUS, "-", MINUS, "*", MULT,
            "/", DIV, "**", POW, "=", EQ, "!=", NOT_EQ, "<=", LEQ, ">=", GEQ, "<", LT, ">", GT};
        for (int i = 0; i < spellings.length; i += 2) {
            TOKENS.put((String) spellings[i], (Integer) spellings[i + 1]);
        }
    }

    private final Reader input;
    /**
     * Buffered lookahead: -2 means nothing is buffered, -1 is end of input.
     */
    private int next = -2;
    private int line = 1;
    private int column = 1;
    /**
     * Set by a left bracket and cleared by the next right bracket with no nesting count, so in [ [
     * ] the first right bracket already clears it.
     */
    private boolean inBrackets;

    public Scanner(Reader input) {
        this.input = input;
    }

    @Override
    public Symbol next_token() throws IOException {
        while (peek() >= 0 && Character.isWhitespace(peek())) {
            read();
        }
        int startLine = line;
        int startColumn = column;
        StringBuilder text = new StringBuilder();
        int kind;
        Object value = null;
        // At end of input the -1 stays buffered, so every later call also returns EOF.
        if (peek() < 0) {
            kind = EOF;
        } else if (Character.isJavaIdentifierStart(peek())) {
            while (peek() >= 0 && Character.isJavaIdentifierPart(peek())) {
                text.append((char) read());
            }
            // The word if becomes IF with no value, while ifx becomes IDENT carrying the text ifx.
            kind = TOKENS.getOrDefault(text.toString(), IDENT);
            value = kind == IDENT ? text.toString() : null;
        } else if (Character.isDigit(peek())) {
            while (peek() >= 0 && Character.isLetterOrDigit(peek())) {
                text.append((char) read());
            }
            String digits = text.toString();
            // Checked in order: 0x1F is HEX_LIT, 0b101 is BIN_LIT, 12ab or 0b2 is error, and 42 is
            // NUMBER inside brackets but DEC_LIT outside.
            kind = digits.matches("0[xX][0-9a-fA-F]+") ? HEX_LIT : digits.matches("0[bB][01]+") ? BIN_LIT
                    : !digits.matches("[0-9]+") ? error : inBrackets ? NUMBER : DEC_LIT;
            value = kind == NUMBER ? digits : new NumLiteral(digits);
        } else {
            // No backtracking: the input <==> grows through <, <= and <==, but == before a space
            // stops there and, matching no spelling, becomes error.
            while (peek() >= 0 && startsToken(text.toString() + (char) peek())) {
                text.append((char) read());
            }
            // A character that starts no spelling, such as #, is taken alone so each call consumes
            // input and cannot loop.
            if (text.length() == 0) {
                text.append((char) read());
            }
            kind = TOKENS.getOrDefault(text.toString(), error);
            inBrackets = kind == LBRACKET || inBrackets && kind != RBRACKET;
        }
        return new Symbol(kind, startLine, startColumn, value);
    }

    private static boolean startsToken(String prefix) {
        for (String spelling : TOKENS.keySet()) {
            if (spelling.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private int peek() throws IOException {
        if (next == -2) {
            next = input.read();
        }
        return next;
    }

    private int read() throws IOException {
        // A newline moves to column 1 of the next line; every other character, carriage return
        // included, adds one column.
        int c = peek();
        next = -2;
        if (c == '\n') {
            line++;
            column = 1;
        } else {
            column++;
        }
        return c;
    }
}
