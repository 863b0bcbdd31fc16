package x;

import scala.Function2;
import scala.util.DynamicVariable;

/**
 * The assertion switch under the name the inference code calls: a() is
 * util.Settings.MODULE$.enabledChecks(), whose value tells for a check level and a context whether
 * that check runs.
 */
public final class m_2 {
    public static final m_2 MODULE$ = new m_2();

    private m_2() {
    }

    public DynamicVariable<Function2<Object, Object, Object>> a() {
        return util.Settings.MODULE$.enabledChecks();
    }
}
