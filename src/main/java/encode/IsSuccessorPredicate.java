package encode;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class IsSuccessorPredicate extends AbstractFunction1 implements Serializable
{
    public static final long serialVersionUID = 0L;

    /**
     * Accepts only IntegerValue, so the mapper that follows never sees a value it would reject.
     */
    public final boolean isSuccessor (Value v) {
        boolean r;
        if (v instanceof IntegerValue) {
            r = true;
        }
        else {
            r = false;
        }
        return r;
    }

    @Override
    public final Object apply (Object v1) {
        return BoxesRunTime.boxToBoolean(this.isSuccessor((Value)v1));
    }

    /**
     * The owner argument is not stored.
     */
    public IsSuccessorPredicate (LevelCounter owner) {
        super();
    }
}
