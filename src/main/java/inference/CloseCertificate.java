/*
 * A leaf certificate: its assumed formulas are exactly the contradictory set it was built with,
 * and its constants come from that set alone.
 */
package inference;

import monomial.DegreeOrdering;
import scala.collection.immutable.Set;

/**
 * A certificate that closes a branch: the formulas it assumes contradict each other.
 */
public final class CloseCertificate extends Certificate {
    private final Set contradictory;

    public CloseCertificate(Set contradictory, DegreeOrdering order) {
        super(order);
        this.contradictory = contradictory;
    }

    @Override
    public Set getAssumedFormulas() {
        return this.contradictory;
    }

    @Override
    public Set getConstants() {
        // Recomputed from the set on every call; nothing is cached.
        return constantsOf(this.contradictory);
    }
}
