/*
 * Reads characters one at a time through a one-character lookahead: peek fills next lazily, take
 * appends the character to text and moves on, and advance moves on and counts newlines. next_token
 * skips white space and comments, resets text, records tokenLine, and then picks a branch from the
 * first character. Each branch reads its token into text and returns a TokenSymbol whose value is
 * set per kind. Lookahead, the line count and text are shared state across calls, so one scanner
 * must serve a single reader from start to end. Errors throw plain Exceptions, and an unknown
 * string escape throws IncorrectEscapeException.
 */
package parser;

import encode.IncorrectEscapeException;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import model.Token;

/**
 * The lexer of the SMT-LIB parser (app.parser.ActionParser). It reads numerals, decimals,
 * #x and #b literals, string literals, simple and |quoted| symbols, :keywords and the reserved
 * words of src/main/cup/smtlib.cup, and skips white space and ; comments.
 * <p>
 * Each token is a TokenSymbol of the terminal numbers in SmtSymbols. Its value, which the
 * parser's actions read, is the token's text for numerals, decimals, literals, symbols (a quoted
 * symbol keeps its bars) and keywords (with the colon), the content of a string literal with its
 * escapes resolved ("" and \" stand for a quote, \\ for a backslash), and null for the other
 * tokens. Beside it the token keeps its model.Token, for ActionParser.getCurrentToken.
 * line() and near() tell the line and the text of the last token read, for error messages.
 */
public final class TokenScanner implements Scanner {
    private static final Map<String, Integer> RESERVED = new HashMap<>();

    static {
        // words and ids are parallel arrays: the word at each index maps to the id at the same
        // index, so both lists must stay in the same order.
        String[] words = {
            "set-logic", "set-option", "set-info", "declare-sort", "define-sort", "declare-datatypes",
            "declare-datatype", "declare-fun", "declare-const", "define-fun", "define-const",
            "define-fun-rec", "define-funs-rec", "push", "pop", "assert", "check-sat",
            "get-assertions", "get-value", "get-proof", "get-unsat-core", "get-assignment",
            "get-model", "get-interpolants", "get-info", "get-option", "echo", "reset", "exit",
            "simplify", "par", "let", "!", "forall", "exists", "_eps", "as", "_",
            "NUMERAL", "DECIMAL", "HEXADECIMAL", "BINARY", "STRING"};
        int[] ids = {
            SmtSymbols.KW_SET_LOGIC, SmtSymbols.KW_SET_OPTION, SmtSymbols.KW_SET_INFO,
            SmtSymbols.KW_DECLARE_SORT, SmtSymbols.KW_DEFINE_SORT, SmtSymbols.KW_DECLARE_DATATYPES,
            SmtSymbols.KW_DECLARE_DATATYPE, SmtSymbols.KW_DECLARE_FUN, SmtSymbols.KW_DECLARE_CONST,
            SmtSymbols.KW_DEFINE_FUN, SmtSymbols.KW_DEFINE_CONST, SmtSymbols.KW_DEFINE_FUN_REC,
            SmtSymbols.KW_DEFINE_FUNS_REC, SmtSymbols.KW_PUSH, SmtSymbols.KW_POP, SmtSymbols.KW_ASSERT,
            SmtSymbols.KW_CHECK_SAT, SmtSymbols.KW_GET_ASSERTIONS, SmtSymbols.KW_GET_VALUE,
            SmtSymbols.KW_GET_PROOF, SmtSymbols.KW_GET_UNSAT_CORE, SmtSymbols.KW_GET_ASSIGNMENT,
            SmtSymbols.KW_GET_MODEL, SmtSymbols.KW_GET_INTERPOLANTS, SmtSymbols.KW_GET_INFO,
            SmtSymbols.KW_GET_OPTION, SmtSymbols.KW_ECHO, SmtSymbols.KW_RESET, SmtSymbols.KW_EXIT,
            SmtSymbols.KW_SIMPLIFY, SmtSymbols.KW_PAR, SmtSymbols.KW_LET, SmtSymbols.KW_BANG,
            SmtSymbols.KW_FORALL, SmtSymbols.KW_EXISTS, SmtSymbols.KW_EPS, SmtSymbols.KW_AS,
            SmtSymbols.KW_UNDERSCORE, SmtSymbols.KW_META_NUMERAL, SmtSymbols.KW_META_DECIMAL,
            SmtSymbols.KW_META_HEXADECIMAL, SmtSymbols.KW_META_BINARY, SmtSymbols.KW_META_STRING};
        // Uses only words.length, so an ids array shorter than words would throw here.
        for (int i = 0; i < words.length; i++)
            RESERVED.put(words[i], ids[i]);
    }

    private static final String DIGITS = "0123456789";
    /**
     * Includes digits so a symbol can contain them. A leading digit never reaches the symbol
     * branch, because the numeral branch catches it first.
     */
    private static final String SYMBOL_CHARS =
        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" + DIGITS + "~!@$%^&*_-+=<>.?/";

    private final Reader in;
    /** The next character, not yet part of a token; -2 before the first read, -1 at the end. */
    private int next = -2;
    /**
     * Counts the line of the lookahead character, while tokenLine is fixed at the start of the
     * token.
     */
    private int line = 1;
    private int tokenLine = 1;
    /**
     * Reused for every token. next_token clears it only after skipping white space and comments,
     * so those never appear in near().
     */
    private final StringBuilder text = new StringBuilder();

    public TokenScanner(Reader in) {
        this.in = in;
    }

    /** The line the last token read starts on. */
    public int line() {
        return tokenLine;
    }

    /** The text of the last token read, or as much of it as was read before an error. */
    public String near() {
        return text.toString();
    }

    @Override
    public TokenSymbol next_token() throws Exception {
        int c = peek();
        // A comment stops at its newline without consuming it, and the outer loop then takes the
        // newline as white space. Character.isWhitespace(-1) is false, so end of input ends the
        // loop.
        while (c == ';' || Character.isWhitespace(c)) {
            if (c == ';')
                while (c != '\n' && c != -1)
                    c = advance();
            else
                c = advance();
        }
        text.setLength(0);
        // Taken after skipping, so a token preceded by blank lines reports the line it actually
        // starts on.
        tokenLine = line;
        // At end of input, EOF carries empty text and is returned again on every later call.
        if (c == -1)
            return token(SmtSymbols.EOF, null);
        if (c == '(' || c == ')') {
            take();
            return token(c == '(' ? SmtSymbols.LPAREN : SmtSymbols.RPAREN, null);
        }
        if (c >= '0' && c <= '9') {
            takeWhile(DIGITS);
            // For example, 12 is a NUMERAL, 12.5 is a DECIMAL, and 12. throws because no digit
            // follows the dot.
            if (peek() != '.')
                return token(SmtSymbols.NUMERAL, text.toString());
            take();
            if (takeWhile(DIGITS) == 0)
                throw new Exception("Malformed decimal");
            return token(SmtSymbols.DECIMAL, text.toString());
        }
        if (c == '#') {
            take();
            int kind = peek();
            // The character after # is taken whatever it is, so an error's near() shows it. For
            // example, #x with no hex digit throws, and #q throws at once.
            take();
            if (kind == 'x' && takeWhile(DIGITS + "abcdefABCDEF") > 0)
                return token(SmtSymbols.HEXADECIMAL, text.toString());
            if (kind == 'b' && takeWhile("01") > 0)
                return token(SmtSymbols.BINARY, text.toString());
            throw new Exception("Malformed literal");
        }
        if (c == '"')
            return token(SmtSymbols.STRINGLIT, string());
        if (c == '|') {
            // The opening bar is taken first, then characters until the next bar, and line breaks
            // inside are counted. || is a valid, empty quoted symbol with text ||.
            do {
                take();
                if (peek() == -1)
                    throw new Exception("Unterminated quoted symbol");
            } while (peek() != '|');
            take();
            return token(SmtSymbols.QUOTED_SYMBOL, text.toString());
        }
        if (c == ':') {
            take();
            // A lone colon, or one followed by a character outside SYMBOL_CHARS, is rejected.
            if (takeWhile(SYMBOL_CHARS) == 0)
                throw new Exception("Empty keyword");
            return token(SmtSymbols.KEYWORD, text.toString());
        }
        if (takeWhile(SYMBOL_CHARS) == 0) {
            // The bad character is consumed so near() shows it and a later call starts after it.
            take();
            throw new Exception("Illegal character");
        }
        // Matching is exact and case-sensitive, so set-logic is reserved while Set-Logic is a
        // simple symbol.
        Integer reserved = RESERVED.get(text.toString());
        return reserved != null ? token(reserved, null) : token(SmtSymbols.SIMPLE_SYMBOL, text.toString());
    }

    /** Reads a string literal and returns its content with the escapes resolved. */
    private String string() throws Exception {
        StringBuilder content = new StringBuilder();
        // The opening quote goes into text but not into content.
        take();
        while (true) {
            int c = peek();
            if (c == -1)
                throw new Exception("Unterminated string literal");
            take();
            // A quote followed by another quote is an escaped quote and adds one quote to content.
            // Otherwise the quote closes the string. For example, "a""b" gives a"b.
            if (c == '"') {
                if (peek() != '"')
                    return content.toString();
                take();
            } else if (c == '\\') {
                // After a backslash only a quote or a backslash is allowed. Anything else,
                // including end of input, throws.
                c = peek();
                if (c != '"' && c != '\\')
                    throw new IncorrectEscapeException();
                take();
            }
            // Appends the escaped character itself, or an ordinary character unchanged. text
            // meanwhile keeps the raw source with its escapes.
            content.append((char) c);
        }
    }

    private TokenSymbol token(int id, String value) {
        // The model.Token keeps the raw text, so a string literal's token shows its quotes and
        // escapes even though the value does not.
        return new TokenSymbol(id, value, new Token(text.toString(), tokenLine));
    }

    /** A token as the parser reads it: its value, and its text and line as a model.Token. */
    public static final class TokenSymbol extends Symbol {
        public final Token token;

        TokenSymbol(int id, String value, Token token) {
            super(id, value);
            this.token = token;
        }
    }

    private int takeWhile(String chars) throws IOException {
        int count = 0;
        // The count tells callers whether at least one character matched. A zero count is how they
        // detect an empty numeral part, keyword or symbol.
        for (int c = peek(); c != -1 && chars.indexOf(c) >= 0; c = peek()) {
            take();
            count++;
        }
        return count;
    }

    /** Adds the next character to the token's text and moves past it. */
    private void take() throws IOException {
        // At end of input nothing is appended, but advance still runs, and the Reader keeps
        // returning -1 on later reads.
        int c = peek();
        if (c != -1)
            text.append((char) c);
        advance();
    }

    private int peek() throws IOException {
        // -2 marks that no character has been read yet, so the first read happens on the first
        // peek and not in the constructor.
        if (next == -2)
            next = in.read();
        return next;
    }

    /** Moves past the next character and returns the one after it. */
    private int advance() throws IOException {
        // The line grows when the scanner moves past a newline, so the newline itself still counts
        // as part of the line it ends.
        if (peek() == '\n')
            line++;
        next = in.read();
        return next;
    }
}
