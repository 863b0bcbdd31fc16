package O;

import scala.runtime.AbstractFunction0;

/**
 * Stand-in for scala.runtime.AbstractFunction0$mcV$sp under its obfuscated name: b() is
 * apply$mcV$sp and c() is apply. It extends AbstractFunction0, because Java cannot extend the
 * specialized class.
 */
public abstract class c_2 extends AbstractFunction0<Object> {
    public abstract void b();

    public abstract Object c();

    @Override
    public void apply$mcV$sp() {
        this.b();
    }

    @Override
    public Object apply() {
        return this.c();
    }
}
