package inference;

import m.E_2;
import scala.collection.immutable.Set;

/**
 * A certificate that closes a branch: the formulas it assumes contradict each other.
 */
public final class CloseCertificate extends Certificate {
    private final Set contradictory;

    public CloseCertificate(Set contradictory, E_2 order) {
        super(order);
        this.contradictory = contradictory;
    }

    @Override
    public Set getAssumedFormulas() {
        return this.contradictory;
    }

    @Override
    public Set getConstants() {
        return constantsOf(this.contradictory);
    }
}
