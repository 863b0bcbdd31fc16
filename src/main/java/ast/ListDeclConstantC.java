/*
 * Named LinkedList of constant entries, held by both kinds of constants block.
 */
package ast;

import java.util.LinkedList;

public class ListDeclConstantC extends LinkedList<DeclConstantC> {
}
