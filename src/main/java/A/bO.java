package A;

import scala.Some;
import scala.collection.Seq;
import scala.collection.Seq$;
import scala.collection.generic.CanBuildFrom;

/**
 * Stand-in for scala.collection.Seq$ under its obfuscated name: b(xs) is unapplySeq(xs) and c()
 * is canBuildFrom.
 */
public final class bO {
    public static final bO MODULE$ = new bO();

    private bO() {
    }

    @SuppressWarnings("rawtypes")
    public Some<Seq> b(Seq xs) {
        return Seq$.MODULE$.unapplySeq(xs);
    }

    public <T> CanBuildFrom<Seq<?>, T, Seq<T>> c() {
        return Seq$.MODULE$.canBuildFrom();
    }
}
