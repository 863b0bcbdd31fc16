package f;

import java.util.LinkedList;

/** A list of ConstructorDeclC, in source order. */
public class ListConstructorDeclC extends LinkedList<ConstructorDeclC> {
}
