package f;

import java.util.LinkedList;

/** A list of OldDataDeclC, in source order. */
public class ListOldDataDeclC extends LinkedList<OldDataDeclC> {
}
