/*
 * Every guarded assertion asks enabledChecks().value() about a level object and a context object.
 * Because the switch is a DynamicVariable, a withValue setting holds only on the calling thread
 * and only for its body. check is the ready-made guard for input checks, and it asks the switch
 * before it runs anything.
 */
package util;

import scala.Function2;
import scala.runtime.AbstractFunction2;
import scala.util.DynamicVariable;

/**
 * The assertion switch. enabledChecks() holds the function that tells, for a check level (such as
 * Flag) and a context (such as Context), whether that check runs. It says no to every check
 * unless a caller sets another function, for example with enabledChecks().withValue(f, body).
 */
public final class Settings {
    public static final Settings MODULE$ = new Settings();

    private final Checks enabledChecks = new Checks();

    private Settings() {
    }

    public Checks enabledChecks() {
        return this.enabledChecks;
    }

    // The switch itself; value() is the function it holds now.
    public static final class Checks extends DynamicVariable<Function2<Object, Object, Object>> {
        Checks() {
            super(new ChecksOff());
        }
    }

    private static final class ChecksOff extends AbstractFunction2<Object, Object, Object> {
        @Override
        public Object apply(Object level, Object context) {
            return Boolean.FALSE;
        }
    }

    // A precondition: asserts what the function gives when input checks are on for the context.
    public void check(Object context, scala.Function0<Object> assertion) {
        // The assertion function is called only when the switch says yes, so a costly assertion
        // costs nothing while checks are off. A false result throws AssertionError through
        // Assertions.check.
        if (scala.runtime.BoxesRunTime.unboxToBoolean(this.enabledChecks.value().apply(InputChecks.MODULE$, context))) {
            Assertions.check(scala.runtime.BoxesRunTime.unboxToBoolean(assertion.apply()));
        }
    }
}
