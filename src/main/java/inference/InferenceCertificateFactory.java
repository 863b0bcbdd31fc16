/*
 * Singleton builder that avoids needless wrapping: an empty inference sequence returns the child
 * itself, with the child's own ordering, instead of a new InferenceCertificate.
 */
package inference;

import monomial.DegreeOrdering;
import scala.collection.Seq;

/**
 * Builds inference certificates: with no inference the child itself is the certificate.
 */
public final class InferenceCertificateFactory {
    public static final InferenceCertificateFactory MODULE$ = new InferenceCertificateFactory();

    private InferenceCertificateFactory() {
    }

    public Certificate create(Seq inferences, Certificate child, DegreeOrdering order) {
        return inferences.isEmpty() ? child : new InferenceCertificate(inferences, child, order);
    }
}
