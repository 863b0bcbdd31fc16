package inference;

import scala.Serializable;

/**
 * Singleton exposing the assertion context for ColumnReduceStep debug checks. readResolve keeps
 * deserialization yielding this one instance.
 */
public final class ColumnReduceRules implements Serializable {
    public static ColumnReduceRules MODULE$;

    private final x.InferenceContext assertionContext;

    static {
        new ColumnReduceRules();
    }

    public x.InferenceContext getAssertionContext() {
        return this.assertionContext;
    }

    private Object readResolve() {
        return MODULE$;
    }

    private ColumnReduceRules() {
        MODULE$ = this;
        assertionContext = x.InferenceContext.MODULE$;
    }
}
