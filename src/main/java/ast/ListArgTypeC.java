/*
 * Named LinkedList of argument types with no members of its own, held by FormalArgList.
 */
package ast;

import java.util.LinkedList;

public class ListArgTypeC extends LinkedList<ArgTypeC> {
}
