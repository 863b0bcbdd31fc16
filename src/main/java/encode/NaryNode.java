/*
 * Turns a pair into a two-argument application. The operator is fixed at construction, and each
 * build call passes the pair's two components, in order, to TermBuilder.build.
 */
package encode;

import scala.Tuple2;
import symbols.FunctionSymbol;
import scala.Predef$;

/**
 * Builds the nodes of an operator from pairs: build((a, b)) is op(a, b) (TermResolver's builder).
 */
public final class NaryNode {
    private final FunctionSymbol operator;

    public NaryNode(FunctionSymbol operator) {
        this.operator = operator;
    }

    public Expr build(Tuple2 pair) {
        return TermBuilder.MODULE$.build(this.operator).apply(Predef$.MODULE$.wrapRefArray(new Object[] { pair._1(), pair._2() }));
    }
}
