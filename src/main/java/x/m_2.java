package x;

/**
 * The assertion switch under the name the inference code calls: a() is
 * util.Settings.MODULE$.enabledChecks(), whose value tells for a check level and a context whether
 * that check runs.
 */
public final class m_2 {
    public static final m_2 MODULE$ = new m_2();

    private m_2() {
    }

    public util.Settings.Checks a() {
        return util.Settings.MODULE$.enabledChecks();
    }
}
