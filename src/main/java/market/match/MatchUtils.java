package market.match;

/**
 * The companion of the inequality classes: checkLevel() is their assertion context.
 */
public final class MatchUtils {
    public static final MatchUtils MODULE$ = new MatchUtils();

    private MatchUtils() {
    }

    public util.CheckLevel checkLevel() {
        return util.CheckLevel.MODULE$;
    }
}
