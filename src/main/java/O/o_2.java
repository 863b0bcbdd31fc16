package O;

import scala.runtime.BoxedUnit;

/**
 * scala.runtime.BoxedUnit's UNIT under its obfuscated name: the field a is the real unit value.
 */
public final class o_2 {
    public static final BoxedUnit a = BoxedUnit.UNIT;

    private o_2() {
    }
}
