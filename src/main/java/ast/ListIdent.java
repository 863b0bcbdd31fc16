/*
 * Named LinkedList of identifier strings, used by declarations and interpolant blocks.
 */
package ast;

import java.util.LinkedList;

public class ListIdent extends LinkedList<String> {
}
