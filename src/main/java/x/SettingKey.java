/*
 * Stateless marker: the private constructor leaves MODULE$ as its only instance.
 */
package x;

/**
 * The check level of the consistency checks of the bit-vector translation (encode.ShiftIndexRewriter).
 */
public final class SettingKey {
    public static final SettingKey MODULE$ = new SettingKey();

    private SettingKey() {
    }
}
