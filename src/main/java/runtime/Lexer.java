package runtime;

/**
 * The token source of app.parser.ActionParser: a java_cup.runtime.Scanner under the name the
 * parser uses.
 */
public interface Lexer extends java_cup.runtime.Scanner {
}
