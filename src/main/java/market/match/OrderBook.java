package market.match;

/**
 * Stateful order book keeping a priority queue of pending orders and the
 * collected bid, ask and fill lists. All internal state is mutable.
 */
public  class OrderBook {

    private final int maxDepth;
    private final int maxWidth;
    public final int level;

    public final   model.RuleSet rules;
    public final   model.DegreeOrdering scorer;

    // Monotonically increasing sequence counter for queue ordering — mutable state
    private int sequence = 0;

    private final M.ah orderComparator = new OrderComparator(this);
    /**
     * Must stay below orderComparator. Field initializers run in declaration order, so the
     * comparator is already set when the queue takes it.
     */
    private final util.SortedQueue queue = new util.SortedQueue(comparator());

    private int matchedCount = 0;
    private int unmatchedCount = 0;

    private final   E.f_2 bids = new E.f_2();
    private final   E.f_2 asks = new E.f_2();
    private final   E.f_2 fills = new E.f_2();

    private boolean open = true;
    private final   E.f_2 pending = new E.f_2();
    private final   E.f_2 cancelled = new E.f_2();

    public OrderBook(final int maxDepth, final int maxWidth, final int level, final   model.RuleSet rules, final   model.DegreeOrdering scorer) {

		super();
		
		this.maxDepth = maxDepth;
		this.maxWidth = maxWidth;
		this.level = level;
		this.rules = rules;
		this.scorer = scorer;
    }

    /**
     * The sortedness assertion runs only when input checks are enabled at the current level. The
     * order is then dispatched as a non-match with sequence -1.
     */
    public void submit(final expr.build.Node order) {
        if (O.p_2.a(((z.Q_2) util.Settings.MODULE$.enabledChecks().a()).a(
          util.InputChecks.MODULE$,
          MatchUtils.MODULE$.checkLevel()
        ))) {
            z.an.MODULE$.a(order.isSortedBy(scorer));
        }

        this.dispatch(order, false, -1);
    }

    /**
     * Reads the counter without advancing it. Callers advance it through setSequence.
     */
    private int nextSequence() {
        return sequence;
    }

    private void setSequence(final int s) {
        sequence = s;
    }

    public void bindStreams(final A.aI bidStream, final A.aI askStream, final A.aI fillStream) {
        // Bid and ask events from one call share a sequence number. For example, the first call
        // tags both with 0 and leaves the counter at 1.
        int seq = nextSequence();
        setSequence(nextSequence() + 1);
        queue().b(bidStream.c(
          new BidFactory(this, seq)
        ));
        queue().b(askStream.c(
          new AskFactory(this, seq)
        ));
        // Fills are appended directly and never pass through the queue.
        getFills().d(fillStream);
    }

    private M.ah comparator() {
        return orderComparator;
    }

    private util.SortedQueue queue() {
        return queue;
    }

    public void dispatch(final expr.build.Node order, final boolean isMatch, final int s) {
        try {
            // Constant orders are never queued. A negative one is reported as rewritten to itself,
            // then StopSignal is thrown.
            if (order.isConstant()) {
                if (order.constant().signum() < 0) {
                    rules.listener().a(new z.bc(order, order));
                    throw StopSignal.MODULE$;
                }
            } else {
                // Non-match orders are always queued. Match orders are queued only while under
                // either cap; otherwise the book is closed.
                if (!isMatch || (getMatchedCount() < maxDepth || getUnmatchedCount() < maxWidth)) {
                    expr.build.Node transformed = order.canonical();
                    rules.listener().a(new z.bc(order, transformed));
                    queue().b(isMatch ? new AskEvent(transformed, s) : new BidEvent(transformed, s));
                } else if (isMatch) {
                    setOpen(false);
                }

                // Every match is counted, queued or not, so both counters keep rising after the
                // book closes.
                if (isMatch) {
                    setMatchedCount(getMatchedCount() + 1);
                    setUnmatchedCount(getUnmatchedCount() + 1);
                }
            }
        } catch (Throwable thrown) {
            // StopSignal and other checked exceptions leave unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    private void setMatchedCount(final int c) {
        matchedCount = c;
    }

    public int getUnmatchedCount() {
        return unmatchedCount;
    }

    private void setUnmatchedCount(final int c) {
        unmatchedCount = c;
    }

    public   E.f_2 getBids() {
        return bids;
    }

    public   E.f_2 getAsks() {
        return asks;
    }

    public   E.f_2 getFills() {
        return fills;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(final boolean o) {
        open = o;
    }

    private   E.f_2 getPending() {
        return pending;
    }

    public   E.f_2 getCancelled() {
        return cancelled;
    }

    /**
     * Primary nodes go to pending and all others to cancelled.
     */
    private void route(final Order order) {
        if (order.node().isPrimary()) {
            enqueue(order, getPending());
        } else {
            enqueue(order, getCancelled());
        }
    }

    private void enqueue(final Order order, final   E.f_2 queue) {
        if (!queue.C_() && order.node().matchesLead(((Order) queue.t()).node())) {
            // the order is not added; its position relative to the head is only asserted
            util.CheckLevel checkLevel = MatchUtils.MODULE$.checkLevel();
            // Built even when queue checks are off; its fields are read only inside the check.
            EligibilityCheck check = new EligibilityCheck(this, order, queue);
            if (O.p_2.a(((z.Q_2) util.Settings.MODULE$.enabledChecks().a()).a(
              util.QueueChecks.MODULE$,
              checkLevel
            ))) {
                arith.Coefficient orderLength = (arith.Coefficient)
                  check.order.node().compareLead(((Order) check.queue.t()).node()).c();

                z.an.MODULE$.a(orderLength.signum() > 0 || orderLength.isZero() &&
                  (!(check.order instanceof AskEvent) || !(check.queue.t() instanceof BidEvent)) && (
                  !(check.order instanceof AskEvent) || !(check.queue.t() instanceof AskEvent) ||
                    ((Order) check.queue.t()).generation() >= check.order.generation()
                  ));
            }
        } else {
            queue.m(order);
            emit(order);
        }
    }

    private void emit(final Order order) {
        if (order instanceof BidEvent) {
        	BidEvent bid = (BidEvent) order;
            getBids().m((Object) bid.node());
        } else if (order instanceof AskEvent) {
        	AskEvent ask = (AskEvent) order;
            getAsks().m((Object) ask.node());
        } else {
            // Any other Order subtype is rejected with z.Y.
            throw new z.Y(order);
        }
    }

    /**
     * Only unmatchedCount is reset here; sequence is unchanged. Each pending order is then matched
     * against the cancelled list.
     */
    private void resetSequence() {
        setUnmatchedCount(0);
        getPending().a(new LevelVisitor(this));
    }

    public void drain() {
        while (!queue().C_()) {
        	
            // Each outer pass handles a run of orders sharing the first one's leading degree.
            Order first = (Order) queue().j();
            model.Degree startDegree = first.node().leadingDegree();
            route(first);

            while (!queue().C_()) {
                model.Degree nextDegree = ((Order) queue().k()).node().leadingDegree();
                // Null-safe equality. The first differing degree ends the run.
                if (nextDegree == null ? startDegree != null : !nextDegree.equals(startDegree)
                        ) break;
                route((Order) queue().j());
            }

            // Matching runs on this run's pending and cancelled lists before ab is called on them.
            resetSequence();
            getPending().ab();
            getCancelled().ab();
        }
    }

    // lets a checked exception pass through unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
