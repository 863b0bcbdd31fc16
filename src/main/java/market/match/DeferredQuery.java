/*
 * Reading the source is put off until query runs, and each call builds a fresh iterator from
 * source.contents().
 */
package market.match;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Iterates over the source's contents, expanding each node with a {@link QueryMapper}.
 */
public final  class DeferredQuery extends AbstractFunction0 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final   input.Source source;

    public final scala.collection.Iterator query() {
        // Scala's Iterator.flatMap is lazy, so each node is expanded only as the result is
        // consumed. Every node contributes itself and then its mirror.
        return source.contents().iterator().flatMap(new QueryMapper(this));
    }

    @Override
    public final Object apply() {
        return query();
    }

    public DeferredQuery(final MatchContext outer, final   input.Source source) {

    	super();
		
		this.source = source;
    }
}
