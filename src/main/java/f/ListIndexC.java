package f;

import java.util.LinkedList;

/** A list of IndexC, in source order. */
public class ListIndexC extends LinkedList<IndexC> {
}
