/*
 * Abstract base for interpolant-block contents, extended here by IdentInterpBlock.
 */
package ast;

public abstract class InterpBlockC {
}
