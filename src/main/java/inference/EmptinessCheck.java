package inference;

import scala.Serializable;
import scala.collection.Seq;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;

/**
 * Reports whether set is empty. apply$mcZ$sp gives the plain answer and apply the boxed one.
 */
public final class EmptinessCheck extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final Seq set;

    public final boolean isSetEmpty() {
        return this.set.isEmpty();
    }

    @Override
    public boolean apply$mcZ$sp() {
        return this.set.isEmpty();
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToBoolean(this.isSetEmpty());
    }

    public EmptinessCheck(final CloseCertificate owner, final Seq set) {
        super();
        this.set = set;
    }
}
