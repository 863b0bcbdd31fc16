package M;

import scala.Function1;
import scala.math.Ordering;

/**
 * Stand-in for scala.math.Ordering under its obfuscated name, for the classes that implement it:
 * a(x, y) is lteq, b(x, y) gteq, c(x, y) lt, d(x, y) gt, e(x, y) equiv, a(f) is on(f) and a(x) is
 * mkOrderingOps(x).
 */
public interface ah extends Ordering<Object> {
    boolean a(Object x, Object y);

    boolean b(Object x, Object y);

    boolean c(Object x, Object y);

    boolean d(Object x, Object y);

    boolean e(Object x, Object y);

    Ordering a(Function1 f);

    Ordering.Ops a(Object x);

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
}
