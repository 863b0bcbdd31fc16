/*
 * SpecConstant is the abstract base of literal constants, such as NumeralConstant, which keeps its
 * text as a String.
 */
package app.ast;

public abstract class SpecConstant {
}
