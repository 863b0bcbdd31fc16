package O;

import scala.runtime.AbstractFunction1;

/**
 * Stand-in for scala.runtime.AbstractFunction1$mcVI$sp under its obfuscated name: b(i) is
 * apply$mcVI$sp(i) and a(x) is apply(x). It extends AbstractFunction1, because Java cannot extend
 * the specialized class.
 */
public abstract class g_2 extends AbstractFunction1<Object, Object> {
    public abstract void b(int i);

    public abstract Object a(Object x);

    @Override
    public void apply$mcVI$sp(int i) {
        this.b(i);
    }

    @Override
    public Object apply(Object x) {
        return this.a(x);
    }
}
