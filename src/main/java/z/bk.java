package z;

import scala.collection.Iterator;

/**
 * Stand-in for scala.package$ under its obfuscated name: b() is Iterator, whose a(x) is single(x).
 */
public final class bk {
    public static final bk MODULE$ = new bk();

    private bk() {
    }

    public Iterators b() {
        return Iterators.MODULE$;
    }

    public static final class Iterators {
        static final Iterators MODULE$ = new Iterators();

        public Iterator<Object> a(Object x) {
            return scala.package$.MODULE$.Iterator().single(x);
        }
    }
}
