package M;

import scala.Function1;
import scala.Some;
import scala.math.Ordering;
import scala.math.Ordering$class;

/**
 * Stand-in for scala.math.Ordering under its obfuscated name, for the classes that implement it:
 * a(x, y) is lteq, b(x, y) gteq, c(x, y) lt, d(x, y) gt, e(x, y) equiv, a(f) is on(f) and a(x) is
 * mkOrderingOps(x). Each member forwards to the trait's own body (M.aY, Ordering$class), so an
 * implementor writes only compare.
 */
public interface ah extends Ordering<Object> {
    default boolean a(Object x, Object y) {
        return M.aY.a(this, x, y);
    }

    default boolean b(Object x, Object y) {
        return M.aY.b(this, x, y);
    }

    default boolean c(Object x, Object y) {
        return M.aY.c(this, x, y);
    }

    default boolean d(Object x, Object y) {
        return M.aY.d(this, x, y);
    }

    default boolean e(Object x, Object y) {
        return M.aY.e(this, x, y);
    }

    default Ordering a(Function1 f) {
        return M.aY.a(this, f);
    }

    default Ordering.Ops a(Object x) {
        return M.aY.a(this, x);
    }

    default boolean lteq(Object x, Object y) {
        return this.a(x, y);
    }

    default boolean gteq(Object x, Object y) {
        return this.b(x, y);
    }

    default boolean lt(Object x, Object y) {
        return this.c(x, y);
    }

    default boolean gt(Object x, Object y) {
        return this.d(x, y);
    }

    default boolean equiv(Object x, Object y) {
        return this.e(x, y);
    }

    default Ordering on(Function1 f) {
        return this.a(f);
    }

    default Ordering.Ops mkOrderingOps(Object x) {
        return this.a(x);
    }

    default Some tryCompare(Object x, Object y) {
        return Ordering$class.tryCompare(this, x, y);
    }

    default Object max(Object x, Object y) {
        return Ordering$class.max(this, x, y);
    }

    default Object min(Object x, Object y) {
        return Ordering$class.min(this, x, y);
    }

    default Ordering reverse() {
        return Ordering$class.reverse(this);
    }
}
