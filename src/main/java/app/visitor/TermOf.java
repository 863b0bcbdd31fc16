/*
 * Function object that projects a VisitorRes to its expression, and VisitorOps.fromTermWith maps
 * it over child results to rebuild a parent.
 */
package app.visitor;

import encode.Expression;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/** Maps a visitor result to its expression. */
public final class TermOf extends AbstractFunction1 implements Serializable {
    
    public static final long serialVersionUID = 0L;

    public final Expression termOf(VisitorRes v) {
        return v.getTerm();
    }

    @Override
    public final Object apply(Object o) {
        // An argument that is not a VisitorRes raises ClassCastException.
        return termOf((VisitorRes) o);
    }
    
    public TermOf() {
    }
}
