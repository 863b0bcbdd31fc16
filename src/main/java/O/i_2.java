package O;

import scala.runtime.AbstractFunction2;

/**
 * Stand-in for scala.runtime.AbstractFunction2 under its obfuscated name: a(x, y) is apply(x, y).
 */
public abstract class i_2 extends AbstractFunction2<Object, Object, Object> {
    public abstract Object a(Object x, Object y);

    @Override
    public Object apply(Object x, Object y) {
        return this.a(x, y);
    }
}
