/*
 * A Scala Enumeration singleton with two values; the strings given to Value are the names they
 * print with, as in IntFormula's toString.
 */
package encode;

import scala.Enumeration;

/**
 * The relations of an IntFormula's term to zero: eqZero (= 0) and geqZero (≥ 0).
 */
public final class IntRelation extends Enumeration {
    public static final IntRelation MODULE$ = new IntRelation();

    /**
     * The initialisers run in order, so eqZero gets id 0 and geqZero id 1.
     */
    private final Enumeration.Value eqZero = this.Value("= 0");
    private final Enumeration.Value geqZero = this.Value(">= 0");

    private IntRelation() {
    }

    public Enumeration.Value eqZero() {
        return this.eqZero;
    }

    public Enumeration.Value geqZero() {
        return this.geqZero;
    }
}
