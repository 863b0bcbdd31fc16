/*
 * Marker section kind for existential constants, held by ExConstantsBlock.
 */
package ast;

public class ExistentialConstantsSec extends ExConstantsSec {
}
