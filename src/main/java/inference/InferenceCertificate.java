/*
 * A certificate made of a sequence of inferences followed by a child certificate. Its outside
 * needs come from walking the inferences: assumed formulas are computed backward from the child,
 * cancelling what each step provides, while constants are gathered forward over every assumed and
 * provided formula and the constants any step binds are removed at the end.
 */
package inference;

import static aggregate.Conjunction.union;

import monomial.DegreeOrdering;
import scala.collection.Seq;
import scala.collection.immutable.Set;
import scala.collection.immutable.Set$;

/**
 * A certificate that applies its inferences in order, each one able to use what the ones before
 * it provide, and then goes on with child.
 */
public final class InferenceCertificate extends Certificate {
    private final Seq inferences;

    private final Certificate child;

    public InferenceCertificate(Seq inferences, Certificate child, DegreeOrdering order) {
        super(order);
        this.inferences = inferences;
        this.child = child;
    }

    public Seq getInferences() {
        return this.inferences;
    }

    public Certificate getChild() {
        return this.child;
    }

    // From the child back to the first inference: what a step needs, less what it provides.
    @Override
    public Set getAssumedFormulas() {
        Set assumed = this.child.getAssumedFormulas();
        // Walking backward matters: with child assuming {C}, step 1 assuming {A} and providing
        // {B}, step 2 assuming {B} and providing {C}, the set goes {C}, then {B} after step 2,
        // then {A} after step 1. Subtracting before adding keeps a formula a step both assumes and
        // provides.
        for (int i = this.inferences.size() - 1; i >= 0; i--) {
            Inference inference = (Inference) this.inferences.apply(i);
            assumed = (Set) union(diff(assumed, inference.providedFormulas()), inference.assumedFormulas());
        }
        return assumed;
    }

    // The constants of the child and of every formula of the inferences, less those they bind.
    @Override
    public Set getConstants() {
        Set constants = this.child.getConstants();
        Set bound = Set$.MODULE$.empty();
        for (int i = 0; i < this.inferences.size(); i++) {
            Inference inference = (Inference) this.inferences.apply(i);
            constants = (Set) union(union(constants, constantsOf(inference.assumedFormulas())), constantsOf(inference.providedFormulas()));
            bound = (Set) union(bound, inference.localBoundConstants());
        }
        return diff(constants, bound);
    }
}
