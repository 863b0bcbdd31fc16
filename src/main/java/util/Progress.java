/*
 * Holds one shared hook whose value scala.util.DynamicVariable scopes per thread. withValue sets
 * the hook only for the body on the calling thread and restores the previous function afterwards,
 * so nested settings stack. The default function returns Unit and does nothing.
 */
package util;

import scala.Function0;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;
import scala.util.DynamicVariable;

/**
 * The progress hook of long computations: report() runs the function that hook() holds. It does
 * nothing unless a caller sets another, for example with hook().withValue(f, body), to show
 * progress or to end a computation that runs too long by throwing.
 */
public final class Progress {
    public static final Progress MODULE$ = new Progress();

    private final DynamicVariable<Function0<Object>> hook =
            new DynamicVariable<Function0<Object>>(new AbstractFunction0<Object>() {
                @Override
                public Object apply() {
                    return BoxedUnit.UNIT;
                }
            });

    private Progress() {
    }

    public DynamicVariable<Function0<Object>> hook() {
        return this.hook;
    }

    public void report() {
        // Anything the hook function throws passes straight out to the caller of report, which is
        // how a hook can end a long computation.
        this.hook.value().apply();
    }
}
