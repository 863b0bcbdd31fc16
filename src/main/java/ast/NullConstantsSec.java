/*
 * Marker section kind for constants that have no quantifier section.
 */
package ast;

public class NullConstantsSec extends ExConstantsSec {
}
