package z;

import scala.collection.Iterator;

/**
 * Stand-in for scala.Product under its obfuscated name: f() is productArity, a(i) is
 * productElement(i), b_() is productPrefix, c_() is productIterator and a_(x) is canEqual(x).
 */
public interface ay extends scala.Product {
    int f();

    Object a(int i);

    String b_();

    Iterator<Object> c_();

    boolean a_(Object that);

    default int productArity() {
        return this.f();
    }

    default Object productElement(int i) {
        return this.a(i);
    }

    default String productPrefix() {
        return this.b_();
    }

    default Iterator<Object> productIterator() {
        return this.c_();
    }

    default boolean canEqual(Object that) {
        return this.a_(that);
    }
}
