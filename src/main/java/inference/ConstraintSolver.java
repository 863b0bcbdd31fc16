/*
 * Schedules certificates against a growing set of resolved formulas, with a stack of saved
 * assumption sets for branching. enqueue turns a certificate into a node whose open formulas are
 * its unresolved assumptions. reduceNode either finds every open formula resolved or in current
 * and returns the node, or parks it in seen under one open formula. step resolves or assumes a
 * formula and wakes the nodes parked on it via reduceQueue, popNext restores the set saved by
 * pushCurrent and retries the worklist, and blockConstants discards work that touches given
 * constants.
 */
package inference;

import scala.MatchError;
import scala.Option;
import scala.Some;
import scala.collection.GenSet;
import scala.collection.GenSetLike;
import scala.collection.Iterable;
import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.immutable.List;
import scala.collection.immutable.Set;
import scala.collection.immutable.Set$;
import scala.collection.mutable.ArrayBuffer;
import scala.collection.mutable.ArrayStack;
import scala.collection.mutable.HashMap;
import scala.collection.mutable.HashSet;
import scala.math.Ordering;
import scala.reflect.ClassTag$;
import scala.util.Random;
import scala.util.Sorting$;
import scala.runtime.BoxesRunTime;
import util.Assertions;
import scala.Predef$;
import scala.None$;
import scala.collection.immutable.Nil$;
import scala.runtime.NonLocalReturnControl;

public class ConstraintSolver {
    public ConstraintSolver() {
        super();
    }

    /**
     * Parking map from a formula to the nodes waiting for it, newest first; reduceQueue takes a
     * list out and puts back what is left.
     */
    private final HashMap seen = new HashMap();

    private HashMap getSeen() {
        return this.seen;
    }

    /**
     * Formulas resolved for good; only step adds to it, and only while the stack is empty.
     */
    private final HashSet resolved = new HashSet();

    public HashSet getResolved() {
        return this.resolved;
    }

    /**
     * Formulas assumed in the current branch; pushCurrent saves it and popNext restores it.
     */
    private Set current = Set$.MODULE$.empty();

    public Set getCurrent() {
        return this.current;
    }

    private void setCurrent(Set value) {
        this.current = value;
    }

    private final ArrayStack stack = new ArrayStack();

    private ArrayStack getStack() {
        return this.stack;
    }

    /**
     * Nodes whose open formulas were all met; popNext walks it from the end.
     */
    private final ArrayBuffer worklist = new ArrayBuffer();

    public ArrayBuffer getWorklist() {
        return this.worklist;
    }

    /**
     * Constants whose formulas and certificates are discarded rather than parked.
     */
    private final HashSet blocked = new HashSet();

    private HashSet getBlocked() {
        return this.blocked;
    }

    /**
     * Next node id; enqueue hands it out and then increments it, so ids follow enqueue order.
     */
    private int depth = 0;

    private int getDepth() {
        return this.depth;
    }

    private void setDepth(int value) {
        this.depth = value;
    }

    public boolean allResolvedOrCurrent(final Iterable n) {
        return n.forall(new ResolvedOrCurrentPredicate(this));
    }

    public Option runUntilStop(final Iterable n) {
        try {
            // The fresh key lets the catch below accept only the throw from this call's
            // MembershipCheck; any other control throwable is rethrown unchanged.
            Object stopException = new Object();
            Option result;
            try {
                // lets the compiler accept the catch of the control throwable below
                if (false) {
                    throw (NonLocalReturnControl) null;
                }
                n.foreach(new MembershipCheck(this, stopException));
                result = None$.MODULE$;
            } catch (NonLocalReturnControl e) {
                if (e.key() != stopException) {
                    throw e;
                }
                result = (Option) e.value();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A resolved formula no node waits on does nothing. With an empty stack, n becomes permanently
     * resolved and a finished node joins the worklist. Otherwise n is only added to current.
     */
    public Option step(final Formula n) {
        util.Settings debug = util.Settings.MODULE$;
        x.InferenceContext assertionContext = ReductionSupport.MODULE$.getAssertionContext();
        // debug assertion: the worklist has to be empty here
        if (BoxesRunTime.unboxToBoolean(debug.enabledChecks().value().apply(x.SchedulerChecks.MODULE$, assertionContext))) {
            Assertions.check(this.getWorklist().isEmpty());
        }
        Option res;
        if (this.getResolved().contains(n) && !this.getSeen().contains(n)) {
            res = None$.MODULE$;
        } else if (this.getStack().isEmpty()) {
            // n is resolved before reduceQueue runs, so woken nodes that meet n again see it as
            // resolved and rebase past it.
            this.getResolved().$plus$eq(n);
            CertificateNode node = this.reduceQueue(n);
            if (node == null) {
                res = None$.MODULE$;
            } else {
                // The node stays on the worklist so that popNext can retry it later.
                this.getWorklist().$plus$eq(node);
                res = new Some(node.getCertificate());
            }
        } else {
            Set old = this.getCurrent();
            this.setCurrent((Set) ((GenSetLike) this.getCurrent()).union((GenSet) Set$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Formula[]{n}))));
            // If union hands back the same instance, n was already assumed, so no parked node is
            // retried.
            if (old == this.getCurrent()) {
                res = None$.MODULE$;
            } else {
                CertificateNode node = this.reduceQueue(n);
                if (node == null) {
                    res = None$.MODULE$;
                } else {
                    // A woken node undoes the assumption of n here; reduceQueue has already put
                    // that node back under n in seen, so a later step(n) resumes it.
                    this.setCurrent(old);
                    res = new Some(node.getCertificate());
                }
            }
        }
        return res;
    }

    private CertificateNode reduceQueue(Formula n) {
        Option pending = this.getSeen().get(n);
        if (pending instanceof Some) {
            Some u = (Some) pending;
            // The list is taken out before reducing, because reduceNode may park the same nodes
            // again under other formulas.
            this.getSeen().remove(n);
            List ns = (List) u.x();
            CertificateNode last = null;
            while (!ns.isEmpty()) {
                CertificateNode n2 = (CertificateNode) ns.head();
                CertificateNode x = this.reduceNode(n2);
                if (x == null) {
                    ns = (List) ns.tail();
                    continue;
                }
                // The first node that finishes goes back under n together with the untried rest,
                // so later steps resume from it.
                // With an empty stack only the rest goes back: the finished node is done.
                List xs = this.getStack().isEmpty() ? (List) ns.tail() : n2 == x
                        ? ns
                        : ((List) ns.tail()).$colon$colon(x);
                // Example: with parked list (a, b, c), where a parks elsewhere and b finishes as
                // b2, an empty stack leaves (c) under n and a non-empty one leaves (b2, c).
                this.getSeen().update(n, xs);
                last = x;
                ns = Nil$.MODULE$;
            }
            return last;
        }
        if (!None$.MODULE$.equals(pending)) {
            throw new MatchError(pending);
        }
        return null;
    }

    public Option stepAll(final Iterator iter) {
        while (iter.hasNext()) {
            // Stops at the first formula that wakes a node; the rest of iter is left unread.
            final Option res = this.step((Formula) iter.next());
            if (!None$.MODULE$.equals(res)) {
                return res;
            }
        }
        return None$.MODULE$;
    }

    public void pushCurrent() {
        // Saves current so that a later popNext can drop every assumption step made after this
        // call.
        this.getStack().push(this.getCurrent());
    }

    public Option popNext() {
        // Must follow a matching pushCurrent; the saved set is restored before any node is
        // retried.
        this.setCurrent((Set) this.getStack().pop());
        int i = this.getWorklist().size();
        // Walks from the last index down, so removing entry i leaves the unvisited lower indices
        // in place; the first node still satisfied under the restored set replaces its entry and
        // is returned.
        while (i > 0) {
            --i;
            CertificateNode x = this.reduceNode((CertificateNode) this.getWorklist().apply(i));
            if (x != null) {
                this.getWorklist().update(i, x);
                return new Some(x.getCertificate());
            }
            this.getWorklist().remove(i);
        }
        return None$.MODULE$;
    }

    public boolean isStackEmpty() {
        return this.getStack().isEmpty();
    }

    public void enqueue(final Certificate n) {
        final monomial.DegreeOrdering deg = n.getOrder();
        final Ordering comp = DegreeComparator.MODULE$.forOrder(deg);
        // Resolved assumptions are dropped up front; the rest are stably sorted under the
        // certificate's own degree ordering, so equally ranked formulas keep their iteration
        // order.
        final Formula[] ruleTerms = (Formula[]) n.getAssumedFormulas().iterator().filterNot(this.getResolved()).toArray(ClassTag$.MODULE$.apply(Formula.class));
        Sorting$.MODULE$.stableSort(ruleTerms, ClassTag$.MODULE$.apply(Formula.class), comp);
        CertificateNode p = new CertificateNode(n, Predef$.MODULE$.wrapRefArray(ruleTerms), this.getDepth());
        this.setDepth(this.getDepth() + 1);
        // A satisfied node goes straight to the worklist; otherwise reduceNode has already parked
        // or dropped it.
        if (this.reduceNode(p) != null) {
            this.getWorklist().$plus$eq(p);
        }
    }

    public void blockConstants(final Iterable n) {
        final Set p = n.toSet();
        this.getBlocked().$plus$plus$eq(n);
        // Parked lists keyed by a formula that mentions a newly blocked constant are discarded;
        // nodes parked under other formulas are only dropped when reduceNode next sees them.
        this.getSeen().retain(new TargetMatcher(this, p));
    }

    private CertificateNode reduceNode(CertificateNode p) {
        Formula n;
        while (true) {
            // Formulas in current count as met only for this branch, so they are skipped without
            // rebasing the node.
            Iterator iter = p.getOpenFormulas().iterator().filterNot(this.getCurrent());
            if (!iter.hasNext()) {
                // All open formulas are met, but the node is still refused if its certificate
                // mentions a blocked constant.
                return !this.getBlocked().isEmpty() && !util.Sets.MODULE$.disjoint(p.getCertificate().getConstants(), this.getBlocked()) ? null : p;
            }
            n = (Formula) this.pickRandom(iter);
            // With a non-empty blocked set, a node or formula that uses a blocked constant is dropped,
            // not parked.
            if (!this.getBlocked().isEmpty() && !util.Sets.MODULE$.disjoint(n.getConstants(), this.getBlocked())) {
                return null;
            }
            if (!this.getResolved().contains(n)) {
                break;
            }
            // The picked formula is already resolved, so every resolved formula is removed from
            // the node and the search repeats on what remains.
            p = this.rebase(p);
        }
        // park the node until the chosen formula gets resolved
        this.getSeen().update(n, ((List) this.getSeen().getOrElse(n, new EmptyNodeList(this))).$colon$colon(p));
        return null;
    }

    private CertificateNode rebase(final CertificateNode p) {
        // Keeps the certificate and id; only the open list shrinks.
        Seq open = (Seq) p.getOpenFormulas().filterNot(this.getResolved());
        return new CertificateNode(p.getCertificate(), open, p.getId());
    }

    /**
     * Fixed seed, so the same sequence of calls picks the same formulas on every run.
     */
    private final Random random = new Random(654321);

    private Random getRandom() {
        return this.random;
    }

    private Object pickRandom(final Iterator iter) {
        Object next;
        do {
            // Stops after each element with probability one half unless it is the last; with three
            // candidates, the first is picked with probability 1/2, the second 1/4 and the third
            // 1/4.
            next = iter.next();
        } while (iter.hasNext() && this.getRandom().nextBoolean());
        return next;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows any throwable, checked or not, without wrapping it.
        throw (T) thrown;
    }
}
