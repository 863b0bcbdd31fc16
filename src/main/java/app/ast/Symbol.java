/*
 * Symbol is the abstract base of symbols: SimpleSymbol or QuotedSymbol, each holding its text.
 */
package app.ast;

public abstract class Symbol {
}
