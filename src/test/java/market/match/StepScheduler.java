/*
 * Runs the outer test loop as a Scala function over an int: each call builds a StepTask carrying
 * that int and applies it to 0 through 9. Lookups further down read the scheduler field back
 * through their parent links.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class StepScheduler extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   Scheduler scheduler;

    public final void step(final int idx) {
        apply$mcVI$sp(idx);
    }

    @Override
    public void apply$mcVI$sp(final int idx) {
        // Each step runs a new StepTask ten times, so one index drives 10 × 30 = 300 reconciler
        // runs.
        scala.runtime.RichInt$.MODULE$.until$extension0(0, 10).foreach(new StepTask(this, idx));
    }

    @Override
    public final Object apply(final Object o) {
        // UNIT is returned because the step yields nothing but apply must return an Object.
        step(BoxesRunTime.unboxToInt(o));
        return BoxedUnit.UNIT;
    }

    public StepScheduler(final   Scheduler scheduler) {

    	super();
    	
    	if (scheduler == null) throw new NullPointerException();
		this.scheduler = scheduler;
    }
}
