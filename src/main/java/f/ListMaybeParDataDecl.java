package f;

import java.util.LinkedList;

/** A list of MaybeParDataDecl, in source order. */
public class ListMaybeParDataDecl extends LinkedList<MaybeParDataDecl> {
}
