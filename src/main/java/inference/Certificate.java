/*
 * Base for proof certificates: each holds the term ordering it was built under, and subclasses
 * report the formulas and named constants they need from outside. Two shared helpers serve them:
 * constantsOf folds every formula's constants into one set, and diff subtracts one set from
 * another.
 */
package inference;

import static aggregate.Conjunction.union;

import monomial.DegreeOrdering;
import scala.collection.GenSetLike;
import scala.collection.Iterator;
import scala.collection.immutable.Set;
import scala.collection.immutable.Set$;

/**
 * A proof certificate under a term ordering.
 */
public abstract class Certificate {
    private final DegreeOrdering order;

    protected Certificate(DegreeOrdering order) {
        this.order = order;
    }

    public DegreeOrdering getOrder() {
        return this.order;
    }

    // The formulas the certificate needs from outside.
    public abstract Set getAssumedFormulas();

    // The named constants it uses from outside.
    public abstract Set getConstants();

    // The named constants of the given formulas.
    static Set constantsOf(Set formulas) {
        Set constants = Set$.MODULE$.empty();
        Iterator it = formulas.iterator();
        while (it.hasNext()) {
            // Empty input gives the empty set; a constant shared by several formulas appears in
            // the result once.
            constants = (Set) union(constants, ((Formula) it.next()).getConstants());
        }
        return constants;
    }

    // Set difference, called through GenSetLike: javac and scalac erase SetLike's result type
    // differently.
    static Set diff(Set a, Set b) {
        return (Set) ((GenSetLike) a).diff(b);
    }
}
