/*
 * A single shared inference with empty assumed and provided sets, so placing it in a certificate
 * leaves that certificate's assumed formulas and constants unchanged.
 */
package inference;

import scala.collection.immutable.Set$;

/**
 * The marker that ReductionSupport.tryRewrite puts over a certificate it has rewritten, so that it
 * does not rewrite it again. It assumes and provides nothing.
 */
public final class MarkerInference extends PlainInference {
    public static final MarkerInference MODULE$ = new MarkerInference();

    private MarkerInference() {
        super(Set$.MODULE$.empty(), Set$.MODULE$.empty());
    }

    @Override
    public String toString() {
        return "MarkerInference";
    }
}
