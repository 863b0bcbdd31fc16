package inference;

import scala.Serializable;

/**
 * Singleton exposing the base set for CombineEquationsStep debug checks. readResolve keeps
 * deserialization yielding this one instance.
 */
public final class CombineEquationsRules implements Serializable {
    public static CombineEquationsRules MODULE$;

    private final x.x_2 baseSet;

    static {
        new CombineEquationsRules();
    }

    public x.x_2 getBaseSet() {
        return this.baseSet;
    }

    private Object readResolve() {
        return MODULE$;
    }

    private CombineEquationsRules() {
        MODULE$ = this;
        baseSet = x.x_2.MODULE$;
    }
}
