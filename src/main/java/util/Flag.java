/*
 * Holds nothing; MODULE$ is the single instance the constructor permits.
 */
package util;

/**
 * The check level of the consistency checks on linear combinations handed in.
 */
public final class Flag {
    public static final Flag MODULE$ = new Flag();

    private Flag() {
    }
}
