package M;

import scala.math.PartialOrdering;
import scala.math.PartialOrdering$class;

/**
 * Stand-in for scala.math.PartialOrdering$class under its obfuscated name: a(o) is $init$.
 */
public final class ba {
    private ba() {
    }

    public static void a(PartialOrdering o) {
        PartialOrdering$class.$init$(o);
    }
}
