/*
 * Reads the interrupt flag without clearing it, so once a thread is interrupted every later check
 * on that thread throws again until something clears the flag.
 */
package util;

import java.util.concurrent.CancellationException;

/**
 * The cancel hook that long loops call once per step: it stops the loop, by throwing, once the
 * running thread has been interrupted.
 */
public final class Hook {
    public static final Hook MODULE$ = new Hook();

    private Hook() {
    }

    public void check() {
        if (Thread.currentThread().isInterrupted()) {
            throw new CancellationException();
        }
    }
}
