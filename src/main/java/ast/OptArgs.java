/*
 * Abstract base for optional arguments: either NoArgs or WithArgs.
 */
package ast;

public abstract class OptArgs {
}
