/*
 * Delegates to the map's own ++, so an empty a yields b's entries and an empty b yields a's.
 */
package util;

import scala.collection.Map;

/**
 * apply(a, b) is the map of the entries of both, b's where both have a key.
 */
public final class Backings {
    public static final Backings MODULE$ = new Backings();

    private Backings() {
    }

    public Map apply(Map a, Map b) {
        return a.$plus$plus(b);
    }
}
