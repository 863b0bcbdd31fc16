package inference;

import scala.collection.immutable.Set;

/**
 * A formula that an inference assumes or provides.
 */
public abstract class Formula {
    // The named constants (m.Constant) that occur in the formula.
    public abstract Set getConstants();
}
