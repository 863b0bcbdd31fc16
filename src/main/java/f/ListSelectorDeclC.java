package f;

import java.util.LinkedList;

/** A list of SelectorDeclC, in source order. */
public class ListSelectorDeclC extends LinkedList<SelectorDeclC> {
}
