package encode;

import scala.Tuple2;
import scala.Serializable;

/**
 * For a declared function: the argument sorts of its signature.
 */
public final class SymbolArgumentSorts extends O.e_2 implements Serializable {
    public static final long serialVersionUID = 0L;

    public SymbolArgumentSorts(Context context) {
    }

    @Override
    public Object a(Object v1) {
        return ((Tuple2) v1)._1();
    }
}
