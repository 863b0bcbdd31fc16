package inference;

/**
 * Tracks resolved formulas and the current assumption set. Certificate nodes still waiting on a
 * formula are parked under it in seen and retried when that formula arrives.
 */
public class ConstraintSolver {
    public ConstraintSolver() {
        super();
    }

    private final E.aA seen = new E.aA();

    private E.aA getSeen() {
        return this.seen;
    }

    private final E.aM resolved = new E.aM();

    public E.aM getResolved() {
        return this.resolved;
    }

    /**
     * Starts as an empty set. pushCurrent and popNext save and restore it around nested work.
     */
    private D.aU current = (D.aU) z.an.MODULE$.c().a(D.aH.MODULE$);

    public D.aU getCurrent() {
        return this.current;
    }

    private void setCurrent(D.aU value) {
        this.current = value;
    }

    private final E.V stack = new E.V();

    private E.V getStack() {
        return this.stack;
    }

    private final E.f_2 worklist = new E.f_2();

    public E.f_2 getWorklist() {
        return this.worklist;
    }

    private final E.aM blocked = new E.aM();

    private E.aM getBlocked() {
        return this.blocked;
    }

    private int depth = 0;

    private int getDepth() {
        return this.depth;
    }

    private void setDepth(int value) {
        this.depth = value;
    }

    public boolean matchesAny(final A.ad n) {
        return n.a_(new OwnerCandidatePredicate(this));
    }

    /**
     * Walks n with MembershipCheck. The first formula that is neither resolved nor current ends
     * the walk and comes back wrapped; if there is none, the result is the empty value.
     */
    public z.aa runUntilStop(final A.ad n) {
        try {
            // A fresh key per call, so each call catches only its own stop throwable.
            Object stopException = new Object();
            z.aa result;
            try {
                // lets the compiler accept the catch of the control throwable below
                if (false) {
                    throw (O.t_2) null;
                }
                n.a(new MembershipCheck(this, stopException));
                result = z.Z.MODULE$;
            } catch (O.t_2 e) {
                // A stop throwable carrying another call's key belongs to an outer walk and must
                // keep propagating.
                if (e.b() != stopException) {
                    throw e;
                }
                result = (z.aa) e.c();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * An already resolved formula does nothing. With an empty stack, n becomes permanently
     * resolved and a finished node joins the worklist. Otherwise n is only added to current.
     */
    public z.aa step(final Formula n) {
        x.m_2 debug = x.m_2.MODULE$;
        x.x_2 baseSet = ReductionSupport.MODULE$.getBaseSet();
        // debug assertion: the worklist has to be empty here
        if (O.p_2.a(((z.Q_2) debug.a().a()).a(x.as.MODULE$, baseSet))) {
            z.an.MODULE$.a(this.getWorklist().C_());
        }
        z.aa res;
        if (this.getResolved().g(n)) {
            res = z.Z.MODULE$;
        } else if (this.getStack().C_()) {
            this.getResolved().r(n);
            CertificateNode node = this.reduceQueue(n);
            if (node == null) {
                res = z.Z.MODULE$;
            } else {
                this.getWorklist().m(node);
                res = new z.aV(node.getCertificate());
            }
        } else {
            D.aU old = this.getCurrent();
            this.setCurrent((D.aU) this.getCurrent().f(n));
            // An unchanged set is taken to mean n was already current, so no parked node can wake.
            if (old == this.getCurrent()) {
                res = z.Z.MODULE$;
            } else {
                CertificateNode node = this.reduceQueue(n);
                if (node == null) {
                    res = z.Z.MODULE$;
                } else {
                    // A finished node under a pushed scope leaves current as it was before this
                    // step.
                    this.setCurrent(old);
                    res = new z.aV(node.getCertificate());
                }
            }
        }
        return res;
    }

    /**
     * Retries the nodes parked under n, in list order. The entry is removed first. Nodes that park
     * again elsewhere or are dropped return null and are skipped.
     */
    private CertificateNode reduceQueue(Formula n) {
        z.aa pending = this.getSeen().g(n);
        if (pending instanceof z.aV) {
            z.aV u = (z.aV) pending;
            this.getSeen().o(n);
            D.V ns = (D.V) u.b();
            CertificateNode last = null;
            while (!ns.C_()) {
                CertificateNode n2 = (CertificateNode) ns.m();
                CertificateNode x = this.reduceNode(n2);
                if (x == null) {
                    ns = (D.V) ns.G_();
                    continue;
                }
                // The first node that finishes goes back under n together with the untried rest,
                // so later steps resume from it.
                D.V xs = n2 == x
                        ? ns
                        : ((D.V) ns.G_()).h(x);
                this.getSeen().b(n, xs);
                last = x;
                ns = D.aH.MODULE$;
            }
            return last;
        }
        if (!z.Z.MODULE$.equals(pending)) {
            // Only present or absent is expected; anything else is a match error.
            throw new z.Y(pending);
        }
        return null;
    }

    /**
     * Stops at the first step that yields a certificate; an exhausted iterator gives the empty
     * value.
     */
    public z.aa stepAll(final A.aI iter) {
        while (iter.g()) {
            final z.aa res = this.step((Formula) iter.h());
            if (!z.Z.MODULE$.equals(res)) {
                return res;
            }
        }
        return z.Z.MODULE$;
    }

    public void pushCurrent() {
        this.getStack().h((Object) this.getCurrent());
    }

    /**
     * Restores the saved scope, then scans the worklist from the end. The first node that still
     * finishes replaces its slot; the others are removed.
     */
    public z.aa popNext() {
        this.setCurrent((D.aU) this.getStack().J());
        int i = this.getWorklist().h_();
        while (i > 0) {
            --i;
            CertificateNode x = this.reduceNode((CertificateNode) this.getWorklist().j(i));
            if (x != null) {
                this.getWorklist().a(i, x);
                return new z.aV(x.getCertificate());
            }
            this.getWorklist().n(i);
        }
        return z.Z.MODULE$;
    }

    public boolean isStackEmpty() {
        return this.getStack().C_();
    }

    /**
     * Open formulas are the unresolved assumptions, sorted by the degree comparator for the
     * certificate's order. Node ids come from a running counter, so each is distinct.
     */
    public void enqueue(final Certificate n) {
        final m.E_2 deg = n.getOrder();
        final M.ah comp = DegreeComparator.MODULE$.forOrder(deg);
        final Formula[] ruleTerms = (Formula[]) n.getAssumedFormulas().K().g(this.getResolved()).a(N.g_2.MODULE$.a(Formula.class));
        scala.util.w_2.MODULE$.a(ruleTerms, N.g_2.MODULE$.a(Formula.class), comp);
        CertificateNode p = new CertificateNode(n, z.an.MODULE$.a((Object[]) ruleTerms), this.getDepth());
        this.setDepth(this.getDepth() + 1);
        // A node that does not finish at once was parked or dropped inside reduceNode.
        if (this.reduceNode(p) != null) {
            this.getWorklist().m(p);
        }
    }

    /**
     * Adds n to blocked and filters parked entries through TargetMatcher against n's set.
     */
    public void registerRule(final A.ad n) {
        final D.aU p = n.E();
        this.getBlocked().a((A.dM) n);
        this.getSeen().c(new TargetMatcher(this, p));
    }

    /**
     * Returns p when nothing open is left. Returns null when p is parked under an unresolved
     * formula, or dropped by the blocked check.
     */
    private CertificateNode reduceNode(CertificateNode p) {
        Formula n;
        while (true) {
            A.aI iter = p.getOpenFormulas().K().g(this.getCurrent());
            if (!iter.g()) {
                return !this.getBlocked().C_() && !x.bh.MODULE$.a(p.getCertificate().getConstants(), this.getBlocked()) ? null : p;
            }
            n = (Formula) this.pickRandom(iter);
            // With a non-empty blocked set, a node or formula failing the x.bh check is dropped,
            // not parked.
            if (!this.getBlocked().C_() && !x.bh.MODULE$.a(n.getConstants(), this.getBlocked())) {
                return null;
            }
            if (!this.getResolved().g(n)) {
                break;
            }
            // Stripping resolved formulas guarantees the loop makes progress.
            p = this.rebase(p);
        }
        // park the node until the chosen formula gets resolved
        this.getSeen().b(n, ((D.V) this.getSeen().a(n, new EmptyNodeList(this))).h(p));
        return null;
    }

    private CertificateNode rebase(final CertificateNode p) {
        A.bN open = (A.bN) p.getOpenFormulas().i(this.getResolved());
        return new CertificateNode(p.getCertificate(), open, p.getId());
    }

    /**
     * A fixed seed makes formula choice repeatable between runs.
     */
    private final scala.util.t_2 random = new scala.util.t_2(654321);

    private scala.util.t_2 getRandom() {
        return this.random;
    }

    /**
     * Takes the first element, then advances while more remain and a coin flip allows, so earlier
     * elements are likelier. The iterator must not be empty.
     */
    private Object pickRandom(final A.aI iter) {
        Object next;
        do {
            next = iter.h();
        } while (iter.g() && this.getRandom().b());
        return next;
    }

    /**
     * Rethrows any throwable unchecked. The return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
