package inference;

/**
 * Singleton holding the debug assertion set for reduction and the rewrite of certificates.
 */
public final class ReductionSupport {
    public static ReductionSupport MODULE$;

    private final x.x_2 baseSet;

    static {
        new ReductionSupport();
    }

    public x.x_2 getBaseSet() {
        return this.baseSet;
    }

    /**
     * A certificate already carrying the marker is left alone. Otherwise irrelevant inferences are
     * filtered out. A reducible result is wrapped in a certificate whose only inference is the
     * marker, so a second call sees it as trivial.
     */
    public z.aa tryRewrite(final Certificate n) {
        if (this.isTrivial(n)) return z.Z.MODULE$;
        final Certificate m;
        if (n instanceof InferenceCertificate) {
            final InferenceCertificate cert = (InferenceCertificate) n;
            final A.bN n2 = (A.bN) cert.getInferences().l(new RelevantTermFilter());
            m = InferenceCertificateFactory.MODULE$.create(n2, cert.getChild(), cert.getOrder());
        } else {
            m = n;
        }
        return this.isReducible(m)
                ? new z.aV(InferenceCertificateFactory.MODULE$.create(D.W.MODULE$.c(z.an.MODULE$.a((Object[]) new MarkerInference[]{MarkerInference.MODULE$})), m, m.getOrder()))
                : z.Z.MODULE$;
    }

    private boolean isTrivial(final Certificate n) {
        return (n instanceof InferenceCertificate)
                ? ((InferenceCertificate) n).getInferences().h_(MarkerInference.MODULE$)
                : false;
    }

    /**
     * Peels layers whose inferences are exactly the marker. The answer is false only when the
     * peeling ends at a CloseCertificate.
     */
    private boolean isReducible(final Certificate n) {
        Certificate next = n;
        boolean isTimes;
        while (true) {
            isTimes = false;
            if (!(next instanceof InferenceCertificate)) {
                break;
            }
            isTimes = true;
            final InferenceCertificate cert = (InferenceCertificate) next;
            // only a certificate whose inferences are exactly the marker is skipped
            final z.aV single = A.bO.MODULE$.b(cert.getInferences());
            // The inferences must match as a sequence of exactly one element.
            if (single.a() || single.c() == null || ((A.bQ) single.c()).g(1) != 0) {
                break;
            }
            final Inference a1 = (Inference) ((A.bQ) single.c()).j(0);
            if (!MarkerInference.MODULE$.equals(a1)) {
                break;
            }
            next = cert.getChild();
        }
        boolean res;
        if (isTimes) {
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
        baseSet = x.x_2.MODULE$;
    }
}
