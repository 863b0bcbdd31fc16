package A;

import scala.collection.IndexedSeq;
import scala.collection.IndexedSeq$;
import scala.collection.generic.CanBuildFrom;

/**
 * Stand-in for scala.collection.IndexedSeq$ under its obfuscated name: c() is canBuildFrom.
 */
public final class S_2 {
    public static final S_2 MODULE$ = new S_2();

    private S_2() {
    }

    public <T> CanBuildFrom<IndexedSeq<?>, T, IndexedSeq<T>> c() {
        return IndexedSeq$.MODULE$.canBuildFrom();
    }
}
