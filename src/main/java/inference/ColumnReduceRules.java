package inference;

import scala.Serializable;

/**
 * Singleton exposing the base set for ColumnReduceStep debug checks. readResolve keeps
 * deserialization yielding this one instance.
 */
public final class ColumnReduceRules implements Serializable {
    public static ColumnReduceRules MODULE$;

    private final x.x_2 baseSet;

    static {
        new ColumnReduceRules();
    }

    public x.x_2 getBaseSet() {
        return this.baseSet;
    }

    private Object readResolve() {
        return MODULE$;
    }

    private ColumnReduceRules() {
        MODULE$ = this;
        baseSet = x.x_2.MODULE$;
    }
}
