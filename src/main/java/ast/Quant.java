/*
 * Abstract base for quantifier kinds: universal or existential.
 */
package ast;

public abstract class Quant {
}
