/*
 * Abstract proof step: subclasses report the formula sets they assume and provide, and map a
 * constraint state through the step. By default a step binds no constants.
 */
package inference;

import o.ConstraintState;
import scala.collection.immutable.Set;
import scala.collection.immutable.Set$;

/**
 * One step of a proof certificate: from the formulas it assumes it gives the formulas it provides,
 * and it may bring in new constants that are bound inside the rest of the certificate.
 */
public abstract class Inference {
    // The formulas the step needs.
    public abstract Set assumedFormulas();

    // The formulas the step gives.
    public abstract Set providedFormulas();

    // The constants the step brings in; none unless the step says otherwise.
    public Set localBoundConstants() {
        // Steps that introduce constants override this; InferenceCertificate subtracts them from
        // the constants it reports.
        return Set$.MODULE$.empty();
    }

    // The constraint state after the step, from the one before it.
    public abstract ConstraintState propagateConstraints(ConstraintState s);
}
