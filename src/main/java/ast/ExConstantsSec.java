/*
 * Abstract base for constant section kinds: existential, universal or null.
 */
package ast;

public abstract class ExConstantsSec {
}
