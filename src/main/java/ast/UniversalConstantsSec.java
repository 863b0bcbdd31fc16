/*
 * Marker section kind for universal constants, held by ExConstantsBlock.
 */
package ast;

public class UniversalConstantsSec extends ExConstantsSec {
}
