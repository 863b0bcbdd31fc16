/*
 * Identifier is the abstract base of identifiers: a bare symbol, or a symbol with indices.
 */
package app.ast;

public abstract class Identifier {
}
