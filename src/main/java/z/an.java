package z;

import scala.Predef$;
import scala.collection.mutable.WrappedArray;

/**
 * Stand-in for scala.Predef$ under its obfuscated name: a(boolean) is assert (written out, as
 * Java cannot call a method named assert), a(Object[]) is wrapRefArray and a(int[]) is
 * wrapIntArray.
 */
public final class an {
    public static final an MODULE$ = new an();

    private an() {
    }

    public void a(boolean assertion) {
        if (!assertion) {
            throw new AssertionError("assertion failed");
        }
    }

    public <T> WrappedArray<T> a(T[] xs) {
        return Predef$.MODULE$.wrapRefArray(xs);
    }

    public WrappedArray<Object> a(int[] xs) {
        return Predef$.MODULE$.wrapIntArray(xs);
    }

    // print(x)
    public void d(Object x) {
        Predef$.MODULE$.print(x);
    }

    // println(x)
    public void e(Object x) {
        Predef$.MODULE$.println(x);
    }
}
