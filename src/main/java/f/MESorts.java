package f;

/** The argument sorts of declare-fun, possibly none. */
public abstract class MESorts {
}
