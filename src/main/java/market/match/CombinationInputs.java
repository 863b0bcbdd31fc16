/*
 * Holds the inputs of one combination step until the log asks for them. RuleSet.Listener.combined
 * calls apply and stores the Scala list it returns next to the step's result.
 */
package market.match;

import expr.build.Tree;
import numbers.Coefficient;
import scala.Predef$;
import scala.Tuple2;
import scala.runtime.AbstractFunction0;

/**
 * The inputs of one combination step of an OrderMatcher, for the book's log: the list of
 * (factor, inequality) pairs whose sum is the result.
 */
public final class CombinationInputs extends AbstractFunction0<Object> implements scala.Serializable {
    private final Tree bidOrder;
    private final Tree askOrder;
    private final Coefficient askFactor;
    private final Coefficient bidFactor;

    public CombinationInputs(OrderMatcher outer, Tree bidOrder, Tree askOrder, Coefficient askFactor, Coefficient bidFactor) {
        this.bidOrder = bidOrder;
        this.askOrder = askOrder;
        this.askFactor = askFactor;
        this.bidFactor = bidFactor;
    }

    @Override
    public Object apply() {
        // Each factor goes with the other side's inequality: askFactor with bidOrder and bidFactor
        // with askOrder. The list therefore reads (askFactor, bid) then (bidFactor, ask).
        return Predef$.MODULE$.wrapRefArray(new Object[]{new Tuple2(this.askFactor, this.bidOrder), new Tuple2(this.bidFactor, this.askOrder)}).toList();
    }
}
