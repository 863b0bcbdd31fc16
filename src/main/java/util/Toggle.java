/*
 * Stateless marker; MODULE$ is the only instance the private constructor allows.
 */
package util;

/**
 * The check level of the invariant checks on newly built linear combinations.
 */
public final class Toggle {
    public static final Toggle MODULE$ = new Toggle();

    private Toggle() {
    }
}
