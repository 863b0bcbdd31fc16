package O;

import scala.runtime.AbstractFunction0;

/**
 * Stand-in for scala.runtime.AbstractFunction0 under its obfuscated name: c() is apply().
 */
public abstract class a_2 extends AbstractFunction0<Object> {
    public abstract Object c();

    @Override
    public Object apply() {
        return this.c();
    }
}
