package f;

import java.util.LinkedList;

/** A list of Term, in source order. */
public class ListTerm extends LinkedList<Term> {
}
