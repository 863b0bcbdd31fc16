package x;

import scala.Function2;
import scala.util.DynamicVariable;

/**
 * The assertion switch under the name encode.ShiftIndexRewriter calls: current() is
 * util.Settings.MODULE$.enabledChecks(), whose value tells for a check level and a context whether
 * that check runs.
 */
public final class Settings {
    public static final Settings MODULE$ = new Settings();

    private Settings() {
    }

    public DynamicVariable<Function2<Object, Object, Object>> current() {
        return util.Settings.MODULE$.enabledChecks();
    }
}
