package O;

import scala.runtime.Statics;

/**
 * Stand-in for scala.runtime.Statics under its obfuscated name: a(x) is anyHash(x), a(h, d) is
 * mix(h, d) and c(h, n) is finalizeHash(h, n).
 */
public final class M_2 {
    private M_2() {
    }

    public static int a(Object x) {
        return Statics.anyHash(x);
    }

    public static int a(int hash, int data) {
        return Statics.mix(hash, data);
    }

    public static int c(int hash, int length) {
        return Statics.finalizeHash(hash, length);
    }
}
