package z;

import scala.Product;
import scala.Product$class;

/**
 * Stand-in for scala.Product$class under its obfuscated name: c(p) is $init$(p).
 */
public final class aA {
    private aA() {
    }

    public static void c(Product p) {
        Product$class.$init$(p);
    }
}
