/*
 * Copies the backing map once, at construction, into a new immutable map. Each shift function runs
 * once per entry, and later changes to backing are not seen by map().
 */
package util;

import scala.Function1;
import scala.Tuple2;
import scala.collection.Iterator;
import scala.collection.Map;

/**
 * Equations keyed by a term, as seen from under more binders: map() holds each equation shifted
 * by valueShift under its key shifted by keyShift. keyUnshift, the inverse of keyShift, is what a
 * lookup would take a key back with; map() is built at once, so it needs none.
 */
public final class Shifted {
    private Map map = (Map) scala.collection.immutable.Map$.MODULE$.empty();

    public Shifted(Map backing, Function1 valueShift, Function1 keyUnshift, Function1 keyShift) {
        Iterator entries = backing.iterator();
        while (entries.hasNext()) {
            Tuple2 entry = (Tuple2) entries.next();
            // Map + replaces an existing key, so when keyShift sends two keys to the same term,
            // the entry iterated later wins.
            this.map = this.map.$plus(new Tuple2(keyShift.apply(entry._1()), valueShift.apply(entry._2())));
        }
    }

    public Map map() {
        return this.map;
    }
}
