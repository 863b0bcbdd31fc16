/*
 * SExprList is an ordered, mutable list of SExpr nodes.
 */
package app.ast;

import java.util.LinkedList;

public class SExprList extends LinkedList<SExpr> {
}
