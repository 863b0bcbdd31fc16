/*
 * A finite interval bound that holds one Coefficient and compares by value: two OpFinite bounds
 * are equal exactly when their coefficients are, and they hash alike.
 */
package solver;

import numbers.Coefficient;

// A finite bound.
public final class OpFinite extends Op {
    private final Coefficient value;

    public OpFinite(Coefficient value) {
        this.value = value;
    }

    public Coefficient value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Never equal to either infinity.
        return other instanceof OpFinite && this.value.equals(((OpFinite) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
}
