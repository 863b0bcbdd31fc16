package f;

import java.util.LinkedList;

/** A list of SExpr, in source order. */
public class ListSExpr extends LinkedList<SExpr> {
}
