/*
 * Named LinkedList of arguments with no members of its own, used by WithArgs and TriggerExpr.
 */
package ast;

import java.util.LinkedList;

public class ListArgC extends LinkedList<ArgC> {
}
