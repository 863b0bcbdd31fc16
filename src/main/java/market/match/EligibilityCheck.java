package market.match;

public final  class EligibilityCheck extends O.d_2 implements z.aU {

    public static final long serialVersionUID = 0L;

    public final   Order order;
    public final   E.f_2 queue;

    public final boolean isEligible() {
        return d();
    }

    @Override
    public boolean d() {
         arith.Coefficient orderLength = (arith.Coefficient)
                order.node().compareLead(((Order) queue.t()).node()).c();

        // Eligible if the lead comparison is positive. On a tie, an ask is never eligible against
        // a bid head. Against an ask head, it is eligible only if the head's generation is at
        // least its own.
        return orderLength.signum() > 0 || orderLength.isZero() && (!(order instanceof AskEvent) || !(queue.t() instanceof BidEvent)) && (
            !(order instanceof AskEvent) || !(queue.t() instanceof AskEvent) ||
                ((Order) queue.t()).generation() >= order.generation());
    }

    @Override
    public final Object c() {
        return O.p_2.a(isEligible());
    }

    public EligibilityCheck(final  OrderBook book, final   Order order, final   E.f_2 queue) {

    	super();
		
		// The book argument is accepted but not stored.
		this.order = order;
		this.queue = queue;
    }
}
