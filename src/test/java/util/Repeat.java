package util;

import scala.Function1;
import scala.runtime.RichInt$;

/**
 * times(n).a(f) runs f on 0, 1, …, n - 1: a is foreach over the range 0 until n.
 */
public final class Repeat {
    public static final Repeat MODULE$ = new Repeat();

    private Repeat() {
    }

    public Times times(int n) {
        return new Times(n);
    }

    public static final class Times {
        private final int n;

        Times(int n) {
            this.n = n;
        }

        public void a(Function1 f) {
            RichInt$.MODULE$.until$extension0(0, this.n).foreach(f);
        }
    }
}
