/*
 * OptionalNumeral is the abstract base of a numeral that is either given (GivenNumeral) or left
 * out (NoNumeral).
 */
package app.ast;

public abstract class OptionalNumeral {
}
