package D;

import scala.collection.immutable.Nil$;

/**
 * scala.collection.immutable.Nil$ under its obfuscated name: MODULE$ is the real Nil.
 */
public final class aH {
    public static final Nil$ MODULE$ = Nil$.MODULE$;

    private aH() {
    }
}
