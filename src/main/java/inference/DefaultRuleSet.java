package inference;

import scala.Serializable;

/**
 * Singleton exposing the base set. readResolve keeps deserialization yielding this one instance.
 */
public final class DefaultRuleSet implements Serializable {
    public static DefaultRuleSet MODULE$;

    private final x.x_2 baseSet;

    static {
        new DefaultRuleSet();
    }

    public x.x_2 getBaseSet() {
        return this.baseSet;
    }

    private Object readResolve() {
        return MODULE$;
    }

    private DefaultRuleSet() {
        MODULE$ = this;
        baseSet = x.x_2.MODULE$;
    }
}
