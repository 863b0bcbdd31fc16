/*
 * Scan wraps the sequence that ScanCompiler.of builds, keeping scan order, behind the facts
 * accessor.
 */
package app.plan;

import scala.collection.Seq;

/**
 * What a scan (ScanCompiler.of) gives: the facts it scanned, each as its rewriter gave it back.
 */
public final class Scan {
    private final Seq facts;

    public Scan(Seq facts) {
        this.facts = facts;
    }

    public Seq facts() {
        return this.facts;
    }
}
