package encode;

import scala.Function1;
import scala.Option;
import scala.Some;
import scala.Tuple2;

public class TypedTermWrapper
{
    public final Context context;

    public Option wrapTerm (Expr term, Function1 resolver) {
        // Always wraps in Some, even when the resolution itself is None.
        return new Some(new Tuple2(term, this.context.resolve(term, resolver)));
    }

    public TypedTermWrapper (Context context) {
        super();
        if (context == null) {
            throw null;
        }
        this.context = context;
    }
}
