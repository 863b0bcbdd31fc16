package O;

import scala.runtime.BoxesRunTime;

/**
 * Stand-in for scala.runtime.BoxesRunTime under its obfuscated name: a(boolean) is boxToBoolean,
 * a(int) is boxToInteger, a(Object) is unboxToBoolean.
 */
public final class p_2 {
    private p_2() {
    }

    public static Object boxToBoolean(boolean b) {
        return BoxesRunTime.boxToBoolean(b);
    }

    public static Object boxToInteger(int i) {
        return BoxesRunTime.boxToInteger(i);
    }

    public static boolean unboxToBoolean(Object b) {
        return BoxesRunTime.unboxToBoolean(b);
    }

    // unboxToInt
    public static int unboxToInt(Object i) {
        return BoxesRunTime.unboxToInt(i);
    }
}
