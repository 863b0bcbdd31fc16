package inference;

import m.E_2;
import scala.collection.immutable.Set;

/**
 * A proof certificate under a term ordering.
 */
public abstract class Certificate {
    private final E_2 order;

    protected Certificate(E_2 order) {
        this.order = order;
    }

    public E_2 getOrder() {
        return this.order;
    }

    // The formulas the certificate needs from outside.
    public abstract Set getAssumedFormulas();

    // The named constants it uses from outside.
    public abstract Set getConstants();

    // The named constants of the given formulas.
    static Set constantsOf(Set formulas) {
        Set constants = scala.collection.immutable.Set$.MODULE$.empty();
        scala.collection.Iterator it = formulas.iterator();
        while (it.hasNext()) {
            constants = (Set) constants.union(((Formula) it.next()).getConstants());
        }
        return constants;
    }
}
