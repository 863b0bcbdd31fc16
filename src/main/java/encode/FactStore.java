/*
 * Backed by a mutable ArrayBuffer that facts() returns itself, so a reader sees facts added after
 * the call.
 */
package encode;

import scala.collection.Seq;
import scala.collection.mutable.ArrayBuffer;

/**
 * The facts a FactCollector has gathered, in order.
 */
public final class FactStore {
    private final ArrayBuffer facts = new ArrayBuffer();

    public void add(Term fact) {
        this.facts.$plus$eq(fact);
    }

    public Seq facts() {
        return this.facts;
    }
}
