/*
 * Named LinkedList of interpolant-block contents, held by InterpolantsBlock.
 */
package ast;

import java.util.LinkedList;

public class ListInterpBlockC extends LinkedList<InterpBlockC> {
}
