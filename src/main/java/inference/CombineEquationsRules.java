package inference;

import scala.Serializable;

/**
 * Singleton exposing the assertion context for CombineEquationsStep debug checks. readResolve keeps
 * deserialization yielding this one instance.
 */
public final class CombineEquationsRules implements Serializable {
    public static CombineEquationsRules MODULE$;

    private final x.InferenceContext assertionContext;

    static {
        new CombineEquationsRules();
    }

    public x.InferenceContext getAssertionContext() {
        return this.assertionContext;
    }

    private Object readResolve() {
        return MODULE$;
    }

    private CombineEquationsRules() {
        MODULE$ = this;
        assertionContext = x.InferenceContext.MODULE$;
    }
}
