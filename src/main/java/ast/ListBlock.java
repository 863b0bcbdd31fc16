/*
 * Named LinkedList of Block nodes that adds no members of its own.
 */
package ast;

import java.util.LinkedList;

public class ListBlock extends LinkedList<Block> {
}
