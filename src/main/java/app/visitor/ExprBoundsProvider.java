/*
 * Singleton ExprSource whose exprOf hands the node to Arithmetic.exprsOf and returns its sequence
 * unchanged.
 */
package app.visitor;

import input.InputNode;
import providers.ExprSource;
import providers.ExprSource$class;
import scala.collection.Seq;

public class ExprBoundsProvider implements ExprSource {

    public static ExprBoundsProvider MODULE$;

    static {
        new ExprBoundsProvider();
    }

    @Override
    public Seq exprOf(InputNode e) {
        return Arithmetic.MODULE$.exprsOf(e);
    }

    public ExprBoundsProvider() {
        // MODULE$ is assigned before the trait initializer runs.
        MODULE$ = this;
        ExprSource$class.$init$(this);
    }
}
