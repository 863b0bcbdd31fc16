/*
 * Named LinkedList of function declarations, held by FunctionsBlock.
 */
package ast;

import java.util.LinkedList;

public class ListDeclFunC extends LinkedList<DeclFunC> {
}
