package O;

import scala.runtime.AbstractFunction0;

/**
 * Stand-in for scala.runtime.AbstractFunction0$mcZ$sp under its obfuscated name: d() is
 * apply$mcZ$sp and c() is apply. It extends AbstractFunction0, because Java cannot extend the
 * specialized class.
 */
public abstract class d_2 extends AbstractFunction0<Object> {
    public abstract boolean d();

    public abstract Object c();

    @Override
    public boolean apply$mcZ$sp() {
        return this.d();
    }

    @Override
    public Object apply() {
        return this.c();
    }
}
