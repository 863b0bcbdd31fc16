package O;

import scala.runtime.AbstractFunction0;

/**
 * Stand-in for scala.runtime.AbstractFunction0$mcI$sp under its obfuscated name: a_() is
 * apply$mcI$sp and c() is apply. It extends AbstractFunction0, because Java cannot extend the
 * specialized class.
 */
public abstract class b_2 extends AbstractFunction0<Object> {
    public abstract int a_();

    public abstract Object c();

    @Override
    public int apply$mcI$sp() {
        return this.a_();
    }

    @Override
    public Object apply() {
        return this.c();
    }
}
