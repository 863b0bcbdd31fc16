/*
 * SimplePair is a Pair made of two terms, first and second, kept in that order.
 */
package app.ast;

public class SimplePair extends Pair {
    public final Term first;
    public final Term second;

    public SimplePair(Term first, Term second) {
        this.first = first;
        this.second = second;
    }
}
