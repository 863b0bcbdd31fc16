/*
 * Named LinkedList of constructor declarations that adds no members of its own.
 */
package ast;

import java.util.LinkedList;

public class ListDeclCtorC extends LinkedList<DeclCtorC> {
}
