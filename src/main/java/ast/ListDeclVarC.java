/*
 * Named LinkedList of variable declarations, held by MultiDeclBinder.
 */
package ast;

import java.util.LinkedList;

public class ListDeclVarC extends LinkedList<DeclVarC> {
}
