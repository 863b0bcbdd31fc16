/*
 * Single shared factory for quantifier, epsilon and bound-variable nodes. The quantifiers are
 * CompoundTerms that carry the operator object.
 */
package encode;

import ops.ExistsOp;
import ops.ForallOp;

/**
 * Builds binders and bound variables.
 */
public final class TermFactory {
    public static final TermFactory MODULE$ = new TermFactory();

    private TermFactory() {
    }

    public CompoundTerm forall(Formula body) {
        return new CompoundTerm(ForallOp.MODULE$, body);
    }

    public CompoundTerm exists(Formula body) {
        return new CompoundTerm(ExistsOp.MODULE$, body);
    }

    /** The epsilon term over body. */
    public EpsilonTerm epsilon(Formula body) {
        return new EpsilonTerm(body);
    }

    public Variable variable(int index) {
        // The index counts outward from the innermost binder, as in Variable.
        return new Variable(index);
    }
}
