package M;

import scala.Function1;
import scala.math.Ordering;
import scala.math.Ordering$class;

/**
 * Stand-in for scala.math.Ordering$class under its obfuscated name: a..e(o, x, y) are lteq, gteq,
 * lt, gt and equiv, a(o, f) is on, a(o, x) is mkOrderingOps and b(o) is $init$.
 */
public final class aY {
    private aY() {
    }

    public static boolean a(Ordering o, Object x, Object y) {
        return Ordering$class.lteq(o, x, y);
    }

    public static boolean b(Ordering o, Object x, Object y) {
        return Ordering$class.gteq(o, x, y);
    }

    public static boolean c(Ordering o, Object x, Object y) {
        return Ordering$class.lt(o, x, y);
    }

    public static boolean d(Ordering o, Object x, Object y) {
        return Ordering$class.gt(o, x, y);
    }

    public static boolean e(Ordering o, Object x, Object y) {
        return Ordering$class.equiv(o, x, y);
    }

    public static Ordering a(Ordering o, Function1 f) {
        return Ordering$class.on(o, f);
    }

    public static Ordering.Ops a(Ordering o, Object x) {
        return Ordering$class.mkOrderingOps(o, x);
    }

    public static void b(Ordering o) {
        Ordering$class.$init$(o);
    }
}
