package x;

/**
 * The check level of the consistency checks on inference steps as they are built.
 */
public final class at {
    public static final at MODULE$ = new at();

    private at() {
    }
}
