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

    // The switch itself; a() is the function it holds now, under the name the checks call.
    public static final class Checks extends DynamicVariable<Function2<Object, Object, Object>> {
        Checks() {
            super(new ChecksOff());
        }

        public z.Q_2 a() {
            return Assertions.MODULE$.current();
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
        if (scala.runtime.BoxesRunTime.unboxToBoolean(this.enabledChecks.value().apply(InputChecks.MODULE$, context))
                && !scala.runtime.BoxesRunTime.unboxToBoolean(assertion.apply())) {
            throw new AssertionError("assertion failed");
        }
    }

    // The switch under the names planner.PlanRewriter calls: assertions().current() is the function
    // that enabledChecks() holds now.
    public Assertions assertions() {
        return Assertions.MODULE$;
    }

    // The same under the names solver.Propagator calls: current().checker().
    public Assertions current() {
        return Assertions.MODULE$;
    }

    public static final class Assertions {
        static final Assertions MODULE$ = new Assertions();

        public z.Q_2 current() {
            final Function2<Object, Object, Object> enabled = Settings.MODULE$.enabledChecks().value();
            return new z.Q_2() {
                @Override
                public Object a(Object level, Object context) {
                    return enabled.apply(level, context);
                }
            };
        }

        public z.Q_2 checker() {
            return this.current();
        }
    }
}
