/*
 * Agg adds nothing to Conjunction but a public constructor. It stores the kind and the
 * combinations as given, with no filtering; Build.kept does the filtering for its callers.
 */
package aggregate;

import scala.collection.IndexedSeq;

/**
 * A conjunction of equations (EQUATIONS) or of disequations (DISEQUATIONS). Scaling a combination
 * by a nonzero number or turning its sign keeps either relation, and PlanRewriter.rewriteAgg does
 * both; it would not keep an inequality, so inequalities are no Agg (market.match.OrderList).
 */
public class Agg extends Conjunction {
    public Agg(int kind, IndexedSeq elements) {
        super(kind, elements);
    }
}
