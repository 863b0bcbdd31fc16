package inference;

/**
 * Reports whether set is empty. d gives the plain answer and c the boxed one.
 */
public final class EmptinessCheck extends O.d_2 implements z.aU {
    public static final long serialVersionUID = 0L;

    public final A.bN set;

    public final boolean isSetEmpty() {
        return this.set.C_();
    }

    @Override
    public boolean d() {
        return this.set.C_();
    }

    @Override
    public final Object c() {
        return O.p_2.a(this.isSetEmpty());
    }

    public EmptinessCheck(final CloseCertificate owner, final A.bN set) {
        super();
        this.set = set;
    }
}
