/*
 * A binary node that holds its symbol as data and the two formulas as children, in left-then-right
 * order for both subExpressions and update. Expressions.junction and Formula's builders create
 * these nodes, and SexpSyntax prints getSymbol().toString() as the operator name.
 */
package encode;

import scala.Enumeration;
import scala.collection.Seq;
import scala.Predef$;

/**
 * A junction of two formulas: its symbol is Symbols.and or Symbols.or, and
 * getLeft and getRight are its two formulas.
 */
public final class Junction extends Formula {
    private final Enumeration.Value symbol;
    private final Formula left;
    private final Formula right;

    public Junction(Enumeration.Value symbol, Formula left, Formula right) {
        this.symbol = symbol;
        this.left = left;
        this.right = right;
    }

    public Enumeration.Value getSymbol() {
        return this.symbol;
    }

    public Formula getLeft() {
        return this.left;
    }

    public Formula getRight() {
        return this.right;
    }

    @Override
    public Seq subExpressions() {
        return Predef$.MODULE$.wrapRefArray(new Formula[] { this.left, this.right });
    }

    @Override
    public Expr update(Seq children) {
        // The symbol is carried over, so a rebuilt and node stays an and node.
        return new Junction(this.symbol, (Formula) children.apply(0), (Formula) children.apply(1));
    }

    @Override
    protected Object[] data() {
        // Keeps and and or nodes apart in equals, hashCode and toString.
        return new Object[] { this.symbol };
    }
}
