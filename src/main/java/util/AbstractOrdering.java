/*
 * Every derived method, from lteq to reverse, is worked out from compare by the shared bodies, so
 * a subclass's compare alone fixes them all and they agree with it; for example, lt(x, y) holds
 * when compare(x, y) < 0.
 */
package util;

import scala.Function1;
import scala.Some;
import scala.math.Ordering;
import scala.math.Ordering$class;

/**
 * A scala.math.Ordering for Java classes, which cannot take the trait's method bodies: each member
 * forwards to the trait's own body (Ordering$class), so a subclass writes only compare.
 */
public abstract class AbstractOrdering implements Ordering<Object> {
    @Override
    public boolean lteq(Object x, Object y) {
        return Ordering$class.lteq(this, x, y);
    }

    @Override
    public boolean gteq(Object x, Object y) {
        return Ordering$class.gteq(this, x, y);
    }

    @Override
    public boolean lt(Object x, Object y) {
        return Ordering$class.lt(this, x, y);
    }

    @Override
    public boolean gt(Object x, Object y) {
        return Ordering$class.gt(this, x, y);
    }

    @Override
    public boolean equiv(Object x, Object y) {
        return Ordering$class.equiv(this, x, y);
    }

    @Override
    public Ordering on(Function1 f) {
        // Compares f(x) with f(y) under this ordering.
        return Ordering$class.on(this, f);
    }

    @Override
    public Ordering.Ops mkOrderingOps(Object x) {
        return Ordering$class.mkOrderingOps(this, x);
    }

    @Override
    public Some tryCompare(Object x, Object y) {
        // Always Some, since an Ordering is total.
        return Ordering$class.tryCompare(this, x, y);
    }

    @Override
    public Object max(Object x, Object y) {
        // On a tie, x is returned.
        return Ordering$class.max(this, x, y);
    }

    @Override
    public Object min(Object x, Object y) {
        // On a tie, x is returned.
        return Ordering$class.min(this, x, y);
    }

    @Override
    public Ordering reverse() {
        // Compares with the arguments swapped.
        return Ordering$class.reverse(this);
    }
}
