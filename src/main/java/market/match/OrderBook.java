/*
 * Orders enter a priority queue ordered by OrderComparator, either through submit or as events
 * built by bindStreams. drain takes them off in runs whose nodes share a first degree and routes
 * each run into the pending or opposing list. It records each newly listed bid or ask, then
 * matches pending against opposing through LevelVisitor and OrderMatcher. Each combination comes
 * back through dispatch as a match and is queued again, so drain loops until matching adds nothing
 * more. The match counters kept by dispatch cap how many combinations are queued.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import util.Assertions;
import scala.math.Ordering;

/**
 * Stateful order book keeping a priority queue of pending orders and the
 * collected bid, ask and fill lists. All internal state is mutable.
 */
public  class OrderBook {

    /**
     * These caps are read only in dispatch: maxDepth bounds matchedCount over the book's life, and
     * maxWidth bounds roundMatchedCount within one matchRound.
     */
    private final int maxDepth;
    private final int maxWidth;
    /**
     * Read by OrderMatcher: while the round count is at or below level, pairs combine even when
     * their nodes do not interact.
     */
    public final int level;

    public final   model.RuleSet rules;
    public final   monomial.DegreeOrdering scorer;

    // Monotonically increasing sequence counter for queue ordering — mutable state
    private int sequence = 0;

    /**
     * This field must be declared before queue. Field initializers run in textual order and
     * queue's initializer reads it through comparator(), so swapping them would give the queue a
     * null ordering.
     */
    private final Ordering orderComparator = new OrderComparator(this);
    /**
     * A Scala mutable PriorityQueue dequeues, and reports as head, the greatest element under its
     * ordering, so OrderComparator decides which order drain takes next.
     */
    private final scala.collection.mutable.PriorityQueue queue = new scala.collection.mutable.PriorityQueue(comparator());

    /**
     * matchedCount is never reset in this class, while roundMatchedCount is zeroed at the start of
     * each matchRound. Both rise once for each dispatched match, whether or not it is queued.
     */
    private int matchedCount = 0;
    private int roundMatchedCount = 0;

    private final   scala.collection.mutable.ArrayBuffer bids = new scala.collection.mutable.ArrayBuffer();
    private final   scala.collection.mutable.ArrayBuffer asks = new scala.collection.mutable.ArrayBuffer();
    private final   scala.collection.mutable.ArrayBuffer fills = new scala.collection.mutable.ArrayBuffer();

    /**
     * Starts true and only dispatch sets it false, when a match arrives after a cap is reached.
     * Nothing in this class reopens it.
     */
    private boolean open = true;
    private final   scala.collection.mutable.ArrayBuffer pending = new scala.collection.mutable.ArrayBuffer();
    private final   scala.collection.mutable.ArrayBuffer opposing = new scala.collection.mutable.ArrayBuffer();

    public OrderBook(final int maxDepth, final int maxWidth, final int level, final   model.RuleSet rules, final   monomial.DegreeOrdering scorer) {

		super();
		
		this.maxDepth = maxDepth;
		this.maxWidth = maxWidth;
		this.level = level;
		this.rules = rules;
		this.scorer = scorer;
    }

    /**
     * The sort-order assertion runs only when input checks are enabled at the current check level.
     * Submitted orders are dispatched as non-matches with sequence -1, so they become BidEvents
     * with generation -1.
     */
    public void submit(final expr.build.Tree order) {
        if (BoxesRunTime.unboxToBoolean(util.Settings.MODULE$.enabledChecks().value().apply(
          util.InputChecks.MODULE$,
          MatchUtils.MODULE$.checkLevel()
        ))) {
            Assertions.check(order.isSortedBy(scorer));
        }

        this.dispatch(order, false, -1);
    }

    /**
     * Reads the counter without advancing it; bindStreams advances it separately.
     */
    private int nextSequence() {
        return sequence;
    }

    private void setSequence(final int s) {
        sequence = s;
    }

    public void bindStreams(final scala.collection.Iterator bidStream, final scala.collection.Iterator askStream, final scala.collection.Iterator fillStream) {
        // Every bid and ask built in one call shares seq as its generation. The first call tags
        // them with 0, the next with 1, and so on.
        int seq = nextSequence();
        setSequence(nextSequence() + 1);
        // Adding an iterator to the queue consumes it, so the factory, and its guard check, runs
        // for each element during this call.
        queue().$plus$plus$eq(bidStream.map(
          new BidFactory(this, seq)
        ));
        queue().$plus$plus$eq(askStream.map(
          new AskFactory(this, seq)
        ));
        // Fill entries skip the queue and any guard.
        getFills().$plus$plus$eq(fillStream);
    }

    private Ordering comparator() {
        return orderComparator;
    }

    private scala.collection.mutable.PriorityQueue queue() {
        return queue;
    }

    /**
     * Negative constants report a rewrite of the order to itself and throw the shared StopSignal.
     * Constants that are zero or positive are neither queued nor counted. Non-constants are put in
     * canonical form, reported, and queued with s as their generation: as an AskEvent for a match,
     * otherwise as a BidEvent.
     */
    public void dispatch(final expr.build.Tree order, final boolean isMatch, final int s) {
        try {
            if (order.isConstant()) {
                if (order.constant().signum() < 0) {
                    rules.listener().rewritten(new scala.Tuple2(order, order));
                    throw StopSignal.MODULE$;
                }
            } else {
                // Non-match orders are always queued. Match orders are queued only while under
                // both caps; otherwise the book is closed.
                if (!isMatch || (getMatchedCount() < maxDepth && getRoundMatchedCount() < maxWidth)) {
                    expr.build.Tree transformed = order.canonical();
                    rules.listener().rewritten(new scala.Tuple2(order, transformed));
                    queue().$plus$eq(isMatch ? new AskEvent(transformed, s) : new BidEvent(transformed, s));
                } else if (isMatch) {
                    // Example: with maxDepth 3 and matchedCount already 3, the match is dropped
                    // and the book closes, but matchedCount still rises to 4 below.
                    setOpen(false);
                }

                if (isMatch) {
                    setMatchedCount(getMatchedCount() + 1);
                    setRoundMatchedCount(getRoundMatchedCount() + 1);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, StopSignal included, without wrapping it. sneakyThrow
            // never returns, so the throw keyword is only there for Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    private void setMatchedCount(final int c) {
        matchedCount = c;
    }

    public int getRoundMatchedCount() {
        return roundMatchedCount;
    }

    private void setRoundMatchedCount(final int c) {
        roundMatchedCount = c;
    }

    public   scala.collection.mutable.ArrayBuffer getBids() {
        return bids;
    }

    public   scala.collection.mutable.ArrayBuffer getAsks() {
        return asks;
    }

    public   scala.collection.mutable.ArrayBuffer getFills() {
        return fills;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(final boolean o) {
        open = o;
    }

    private   scala.collection.mutable.ArrayBuffer getPending() {
        return pending;
    }

    public   scala.collection.mutable.ArrayBuffer getOpposing() {
        return opposing;
    }

    /**
     * Primary nodes go to pending and all others to opposing.
     */
    private void route(final Order order) {
        if (order.node().isPrimary()) {
            enqueue(order, getPending());
        } else {
            enqueue(order, getOpposing());
        }
    }

    private void enqueue(final Order order, final   scala.collection.mutable.ArrayBuffer queue) {
        // An order whose node is sameAs the last listed node is not appended. Only the last entry
        // is compared, so within one run no two neighbouring entries share a node.
        if (!queue.isEmpty() && order.node().sameAs(((Order) queue.last()).node())) {
            // the order is not added; its position relative to the head is only asserted
            util.CheckLevel checkLevel = MatchUtils.MODULE$.checkLevel();
            EligibilityCheck check = new EligibilityCheck(this, order, queue);
            if (BoxesRunTime.unboxToBoolean(util.Settings.MODULE$.enabledChecks().value().apply(
              util.QueueChecks.MODULE$,
              checkLevel
            ))) {
                // The asserted condition is the one EligibilityCheck evaluates, read through the
                // check's fields. With queue checks off, the duplicate is dropped without any
                // test.
                numbers.Coefficient constantDiff = (numbers.Coefficient)
                  check.order.node().compareLead(((Order) check.queue.last()).node()).get();

                Assertions.check(constantDiff.signum() > 0 || constantDiff.isZero() &&
                  (!(check.order instanceof AskEvent) || !(check.queue.last() instanceof BidEvent)) && (
                  !(check.order instanceof AskEvent) || !(check.queue.last() instanceof AskEvent) ||
                    ((Order) check.queue.last()).generation() >= check.order.generation()
                  ));
            }
        } else {
            // Only appended orders are emitted, so a dropped duplicate reaches neither bids nor
            // asks.
            queue.$plus$eq(order);
            emit(order);
        }
    }

    private void emit(final Order order) {
        if (order instanceof BidEvent) {
        	BidEvent bid = (BidEvent) order;
            getBids().$plus$eq(bid.node());
        } else if (order instanceof AskEvent) {
        	AskEvent ask = (AskEvent) order;
            getAsks().$plus$eq(ask.node());
        } else {
            // Any other Order subtype is rejected with MatchError.
            throw new scala.MatchError(order);
        }
    }

    /**
     * Only roundMatchedCount is reset here; sequence is unchanged. Each pending order is then matched
     * against the opposing list.
     */
    private void matchRound() {
        // Zeroing first means the maxWidth cap in dispatch and the level test in OrderMatcher
        // count only this round's combinations.
        setRoundMatchedCount(0);
        getPending().foreach(new LevelVisitor(this));
    }

    /**
     * Each outer pass takes the greatest order and then every following head with an equal first
     * degree. For example, heads with degrees d1, d1, d2 route two orders, match them, clear both
     * lists, and start the next pass at d2. Combinations dispatched during matchRound join the
     * queue and are drained in later passes.
     */
    public void drain() {
        while (!queue().isEmpty()) {
        	
            Order first = (Order) queue().dequeue();
            monomial.Degree startDegree = first.node().firstDegree();
            route(first);

            while (!queue().isEmpty()) {
                monomial.Degree nextDegree = ((Order) queue().head()).node().firstDegree();
                // The degree comparison is null-safe, so a null start degree groups only with
                // further null degrees. The first unequal degree ends the run.
                if (nextDegree == null ? startDegree != null : !nextDegree.equals(startDegree)
                        ) break;
                route((Order) queue().dequeue());
            }

            // Matching runs on this run's pending and opposing lists before they are cleared.
            matchRound();
            // Clearing after matching keeps each run's lists apart, so the duplicate test in
            // enqueue never compares across runs.
            getPending().clear();
            getOpposing().clear();
        }
    }

    // lets a checked exception pass through unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable, checked ones included,
        // leaves as it is and needs no throws clause at the call site.
        throw (T) thrown;
    }
}
