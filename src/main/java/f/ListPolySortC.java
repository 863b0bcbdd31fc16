package f;

import java.util.LinkedList;

/** A list of PolySortC, in source order. */
public class ListPolySortC extends LinkedList<PolySortC> {
}
