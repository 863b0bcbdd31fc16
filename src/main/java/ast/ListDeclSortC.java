/*
 * Named LinkedList of sort declarations, held by SortsBlock.
 */
package ast;

import java.util.LinkedList;

public class ListDeclSortC extends LinkedList<DeclSortC> {
}
