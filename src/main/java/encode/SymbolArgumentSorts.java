package encode;

import scala.Tuple2;

/**
 * For a declared function: the argument sorts of its signature.
 */
public final class SymbolArgumentSorts extends O.e_2 implements z.aU {
    public static final long serialVersionUID = 0L;

    public SymbolArgumentSorts(Context context) {
    }

    @Override
    public Object a(Object v1) {
        return ((Tuple2) v1)._1();
    }
}
