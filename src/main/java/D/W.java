package D;

import scala.collection.Seq;
import scala.collection.generic.CanBuildFrom;
import scala.collection.immutable.List;
import scala.collection.immutable.List$;

/**
 * Stand-in for scala.collection.immutable.List$ under its obfuscated name: c(xs) is List(xs: _*)
 * and c() is canBuildFrom.
 */
public final class W {
    public static final W MODULE$ = new W();

    private W() {
    }

    public <T> List<T> c(Seq<T> xs) {
        return List$.MODULE$.apply(xs);
    }

    public <T> CanBuildFrom<List<?>, T, List<T>> c() {
        return List$.MODULE$.canBuildFrom();
    }
}
