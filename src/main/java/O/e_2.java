package O;

import scala.runtime.AbstractFunction1;

/**
 * Stand-in for scala.runtime.AbstractFunction1 under its obfuscated name: a(x) is apply(x).
 */
public abstract class e_2 extends AbstractFunction1<Object, Object> {
    public abstract Object a(Object x);

    @Override
    public Object apply(Object x) {
        return this.a(x);
    }
}
