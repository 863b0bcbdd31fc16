package f;

import java.util.LinkedList;

/** A list of SortedVariableC, in source order. */
public class ListSortedVariableC extends LinkedList<SortedVariableC> {
}
