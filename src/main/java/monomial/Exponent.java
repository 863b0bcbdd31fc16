/*
 * A variable term named by a string. It reports itself as its only variable and no named
 * constants, and it prints as its name. Without an equals override, two instances with the same
 * name stay distinct.
 */
package monomial;

import scala.collection.immutable.Set;
import scala.collection.immutable.Set$;

/**
 * A variable: a term that stands for an unknown integer, such as a factor of a product. A
 * variable is equal only to itself, whatever its name.
 */
public final class Exponent extends Degree {
    private final String name;

    public Exponent(String name) {
        this.name = name;
    }

    @Override
    public Set constants() {
        return Set$.MODULE$.empty();
    }

    @Override
    public Set variables() {
        // A one-element set of this instance, which is compared by identity.
        return new Set.Set1(this);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
