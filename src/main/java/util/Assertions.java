/*
 * Stateless, with a private constructor, so check is the only entry point; a true assertion
 * returns without any effect.
 */
package util;

/**
 * Scala's Predef.assert, which Java cannot call by its name (assert is a Java keyword): throws an
 * AssertionError when the assertion is false.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean assertion) {
        if (!assertion) {
            throw new AssertionError("assertion failed");
        }
    }
}
