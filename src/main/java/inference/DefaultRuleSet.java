package inference;

import scala.Serializable;

/**
 * Singleton exposing the assertion context. readResolve keeps deserialization yielding this one instance.
 */
public final class DefaultRuleSet implements Serializable {
    public static DefaultRuleSet MODULE$;

    private final x.InferenceContext assertionContext;

    static {
        new DefaultRuleSet();
    }

    public x.InferenceContext getAssertionContext() {
        return this.assertionContext;
    }

    private Object readResolve() {
        return MODULE$;
    }

    private DefaultRuleSet() {
        MODULE$ = this;
        assertionContext = x.InferenceContext.MODULE$;
    }
}
