/*
 * Maps an int offset to the Option stored as the second half of that entry in the PrintContext's
 * type list. PrintContext builds one over itself as its resolver.
 */
package encode;

import scala.Option;
import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class ContextEntryAccessor extends AbstractFunction1 implements Serializable
{
    public static final long serialVersionUID = 0L;
    private final PrintContext printContext;

    public final Option valueAt (int offset) {
        // List.apply walks from the head, so offset 0 is the newest name. An offset at or past the
        // list length throws IndexOutOfBoundsException.
        return (Option)((Tuple2)this.printContext.getType().apply(offset))._2();
    }

    @Override
    public final Object apply (Object v1) {
        return this.valueAt(BoxesRunTime.unboxToInt(v1));
    }

    public ContextEntryAccessor (PrintContext printContext) {
        super();
        if (printContext == null) {
            throw null;
        }
        this.printContext = printContext;
    }
}
