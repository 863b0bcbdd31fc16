package z;

import java.io.PrintStream;

/**
 * scala.Console$ under its obfuscated name: b() is Console.err.
 */
public final class h_2 {
    public static final h_2 MODULE$ = new h_2();

    private h_2() {
    }

    public PrintStream b() {
        return scala.Console$.MODULE$.err();
    }
}
