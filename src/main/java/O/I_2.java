package O;

import scala.Product;
import scala.collection.Iterator;
import scala.runtime.ScalaRunTime$;

/**
 * Stand-in for scala.runtime.ScalaRunTime$ under its obfuscated name: a(p) is _toString(p), b(p)
 * is _hashCode(p) and c(p) is typedProductIterator(p).
 */
public final class I_2 {
    public static final I_2 MODULE$ = new I_2();

    private I_2() {
    }

    public String a(Product p) {
        return ScalaRunTime$.MODULE$._toString(p);
    }

    public int b(Product p) {
        return ScalaRunTime$.MODULE$._hashCode(p);
    }

    public <T> Iterator<T> c(Product p) {
        return ScalaRunTime$.MODULE$.typedProductIterator(p);
    }
}
