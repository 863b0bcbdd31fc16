package f;

import java.util.LinkedList;

/** A list of FunSignatureC, in source order. */
public class ListFunSignatureC extends LinkedList<FunSignatureC> {
}
