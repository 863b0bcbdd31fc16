/*
 * Runs a PairReconciler for each integer from 0 to 29. Each one takes this step's argument as its
 * index and the loop value as its own step argument, while this task's index sizes the other
 * formula.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class StepTask extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   StepScheduler parent;
    public final int index;

    public final void step(final int idx) {
        apply$mcVI$sp(idx);
    }

    @Override
    public void apply$mcVI$sp(final int idx) {
        // until excludes its end, so the loop passes exactly 30 values.
        scala.runtime.RichInt$.MODULE$.until$extension0(0, 30).foreach(new PairReconciler(this, idx));
    }

    @Override
    public final Object apply(final Object o) {
        step(BoxesRunTime.unboxToInt(o));
        return BoxedUnit.UNIT;
    }

    public StepTask(final   StepScheduler parent, final int index) {

    	super();
    	
    	if (parent == null) throw new NullPointerException();
		this.parent = parent;
		this.index = index;
    }
}
