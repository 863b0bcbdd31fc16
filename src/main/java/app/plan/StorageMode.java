/*
 * Names the two ways a plan can look up definitions, lazy and eager, as values of a Scala
 * enumeration held by the single instance MODULE$. ScanAnyPlan picks one of them on each call.
 */
package app.plan;

import scala.Enumeration;

/**
 * How a plan finds the cast atoms that define a term: eager, from the index it built (complete
 * when the facts have not changed since), or lazy, from that index and then from the current facts
 * that are not yet rewritten.
 */
public final class StorageMode extends Enumeration {
    public static final StorageMode MODULE$ = new StorageMode();

    /**
     * Enumeration.Value assigns ids in declaration order, so lazy gets id 0 and eager id 1.
     */
    private final Enumeration.Value lazy = this.Value("lazy");
    private final Enumeration.Value eager = this.Value("eager");

    private StorageMode() {
    }

    public Enumeration.Value lazy() {
        return this.lazy;
    }

    public Enumeration.Value eager() {
        return this.eager;
    }
}
