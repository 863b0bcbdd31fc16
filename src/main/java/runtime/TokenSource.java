package runtime;

/**
 * The token source of parser.TableParser: a java_cup.runtime.Scanner under the name the parser
 * uses.
 */
public interface TokenSource extends java_cup.runtime.Scanner {
}
