package f;

/** A quoted symbol; pattern keeps its bars, as in |a b|. */
public class QuotedSymbol extends Symbol {
    public final String pattern;

    public QuotedSymbol(String pattern) {
        this.pattern = pattern;
    }
}
