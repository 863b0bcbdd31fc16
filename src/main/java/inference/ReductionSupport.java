/*
 * Rewrites a certificate into a marked form, or reports that none applies, and holds the assertion
 * context ConstraintSolver uses for its scheduler checks. tryRewrite leaves alone any certificate
 * that already carries MarkerInference. It strips an InferenceCertificate down to the inferences
 * RelevantTermFilter accepts, and it wraps the result in a certificate whose only inference is the
 * marker when isReducible allows it.
 */
package inference;

import scala.Option;
import scala.Some;
import scala.collection.Seq;
import scala.collection.SeqLike;
import scala.Predef$;
import scala.None$;
import scala.collection.Seq$;
import scala.collection.immutable.List$;

/**
 * Singleton holding the assertion context for reduction and the rewrite of certificates.
 */
public final class ReductionSupport {
    public static ReductionSupport MODULE$;

    private final x.InferenceContext assertionContext;

    static {
        new ReductionSupport();
    }

    public x.InferenceContext getAssertionContext() {
        return this.assertionContext;
    }

    public Option tryRewrite(final Certificate n) {
        if (this.isTrivial(n)) return None$.MODULE$;
        final Certificate m;
        if (n instanceof InferenceCertificate) {
            final InferenceCertificate cert = (InferenceCertificate) n;
            // Order and child are kept; only inference kinds that RelevantTermFilter rejects are
            // removed.
            final Seq n2 = (Seq) cert.getInferences().filter(new RelevantTermFilter());
            m = InferenceCertificateFactory.MODULE$.create(n2, cert.getChild(), cert.getOrder());
        } else {
            m = n;
        }
        return this.isReducible(m)
                ? new Some(InferenceCertificateFactory.MODULE$.create(List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new MarkerInference[]{MarkerInference.MODULE$})), m, m.getOrder()))
                : None$.MODULE$;
    }

    private boolean isTrivial(final Certificate n) {
        return (n instanceof InferenceCertificate)
                ? ((InferenceCertificate) n).getInferences().contains(MarkerInference.MODULE$)
                : false;
    }

    private boolean isReducible(final Certificate n) {
        Certificate next = n;
        boolean atInferenceCertificate;
        while (true) {
            atInferenceCertificate = false;
            if (!(next instanceof InferenceCertificate)) {
                break;
            }
            atInferenceCertificate = true;
            final InferenceCertificate cert = (InferenceCertificate) next;
            // only a certificate whose inferences are exactly the marker is skipped
            final Some single = Seq$.MODULE$.unapplySeq(cert.getInferences());
            if (single.isEmpty() || single.get() == null || ((SeqLike) single.get()).lengthCompare(1) != 0) {
                break;
            }
            final Inference only = (Inference) ((SeqLike) single.get()).apply(0);
            if (!MarkerInference.MODULE$.equals(only)) {
                break;
            }
            next = cert.getChild();
        }
        boolean res;
        if (atInferenceCertificate) {
            res = true;
        } else if (next instanceof CloseCertificate) {
            res = false;
        } else {
            res = true;
        }
        return res;
    }

    private ReductionSupport() {
        MODULE$ = this;
        assertionContext = x.InferenceContext.MODULE$;
    }
}
