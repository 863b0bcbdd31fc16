/*
 * Function object that maps a Degree to the int value of its order, boxed to Integer when called
 * through apply.
 */
package app.visitor;

import degrees.Degree;
import model.DegreeValue;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class DegreeOf extends AbstractFunction1 implements Serializable {
    
    public static final long serialVersionUID = 0L;

    public final int degreeOf(Degree de) {
        // The cast expects a DegreeValue, and any other Degree raises ClassCastException.
        return ((DegreeValue) de).order().intValue();
    }

    @Override
    public final Object apply(Object o) {
        return BoxesRunTime.boxToInteger(degreeOf((Degree) o));
    }
    
    public DegreeOf(DegreeSupport outer ) {
    }
}
