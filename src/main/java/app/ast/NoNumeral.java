/*
 * NoNumeral is an OptionalNumeral with no value, the counterpart of GivenNumeral.
 */
package app.ast;

public class NoNumeral extends OptionalNumeral {
}
