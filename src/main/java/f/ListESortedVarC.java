package f;

import java.util.LinkedList;

/** A list of ESortedVarC, in source order. */
public class ListESortedVarC extends LinkedList<ESortedVarC> {
}
