package market.match;

/**
 * Decides per node whether to fire. When a bound is exactly zero, it sends a derived bound to the
 * sink as a side effect.
 */
public final  class OrderTrigger extends O.e_2 implements z.aU {

    public static final long serialVersionUID = 0L;

    private final MatchContext context;
    private final   planner.Bounds bounds;
    private final   model.RuleSet rules;
    private final   E.f_2 sink;
    private final   E.aM clock;

    public final boolean shouldFire(final expr.build.Node node) {
        boolean resultUp;
        boolean resultDown;
        // Nodes the clock accepts return false without either bound being read.
        if (!clock.g((Object) node)) {
        	z.aa resultUpA = context.lowerBound((model.Degree) node);
            boolean resultUpB = false;
            z.aV resultUpC = null;
            if (resultUpA instanceof z.aV) {
            	resultUpB = true;
            	resultUpC = (z.aV) resultUpA;
            }
            // A lower bound that is not a z.aV falls through to the upper-bound test. A positive
            // one declines with no side effect.
            if (resultUpB && ((arith.Coefficient) resultUpC.b()).signum() > 0) {
                resultUp = false;
            } else if (resultUpB && ((arith.Coefficient) resultUpC.b()).isZero()) {
            	
                // A zero lower bound sends the bound derived with flag false to the sink, then
                // declines.
                sink.m((Object) context.deriveBound(bounds, node, false, clock, rules));
                resultUp = false;
            } else {
                z.aa resultDownA = context.upperBound(node);
                boolean resultDownB = false;
                z.aV resultDownC = null;
                if (resultDownA instanceof z.aV) {
                	resultDownB = true;
                	resultDownC = (z.aV) resultDownA;
                }
                if (resultDownB && ((arith.Coefficient) resultDownC.b()).signum() < 0) {
                    resultDown = false;
                } else if (resultDownB && ((arith.Coefficient) resultDownC.b()).isZero()) {
                	
                    // Mirror of the lower case: a zero upper bound sends the bound derived with
                    // flag true.
                    sink.m((Object) context.deriveBound(bounds, node, true, clock, rules));
                    resultDown = false;
                } else {
                    // Reached only when neither bound has a deciding sign or zero coefficient.
                    resultDown = true;
                }
                resultUp = resultDown;
            }
        } else {
            resultUp = false;
        }

        return resultUp;
    }

    @Override
    public final Object a(final Object o) {
        return O.p_2.a(shouldFire((expr.build.Node) o));
    }

    public OrderTrigger(final MatchContext context, final   planner.Bounds bounds, final   model.RuleSet rules, final   E.f_2 sink, final   E.aM clock) {

    	super();
    	
    	if (context == null) throw new NullPointerException();
		this.context = context;
		
		this.bounds = bounds;
		this.rules = rules;
		this.sink = sink;
		this.clock = clock;
    }
}
