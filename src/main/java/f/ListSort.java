package f;

import java.util.LinkedList;

/** A list of Sort, in source order. */
public class ListSort extends LinkedList<Sort> {
}
