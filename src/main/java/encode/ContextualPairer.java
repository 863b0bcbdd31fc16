/*
 * Maps an Expr to a pair of that Expr and what the holder's Context resolves it to with the stored
 * resolver. The context is fetched from the holder on each call.
 */
package encode;

import scala.Function1;
import scala.Tuple2;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class ContextualPairer extends AbstractFunction1 implements Serializable
{
    public static final long serialVersionUID = 0L;
    private final ContextHolder holder;
    private final Function1 resolver;

    public final Tuple2 pair (Expr e) {
        return new Tuple2(e, this.holder.getContext().resolve(e, this.resolver));
    }

    @Override
    public final Object apply (Object v1) {
        return this.pair((Expr)v1);
    }

    public ContextualPairer (ContextHolder holder, Function1 resolver) {
        super();
        if (holder == null) {
            throw null;
        }
        this.holder = holder;
        // Unlike holder, resolver is not checked for null; it is passed on unchanged to resolve.
        this.resolver = resolver;
    }
}
