package z;

import scala.None$;

/**
 * scala.None$ under its obfuscated name: MODULE$ is the real None.
 */
public final class Z {
    public static final None$ MODULE$ = None$.MODULE$;

    private Z() {
    }
}
