package market.match;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class ChainResolver extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final MatchContext context;
    private final   Formula formula;

    /**
     * The lower bounds' result must be an Option or the cast fails. The formula is only read here,
     * not at construction.
     */
    public final scala.Option resolve(final expr.build.Tree root) {
        return context.merge(
          (scala.Option) context.lowerBounds.apply(root),
          formula.lookup(root)
        );
    }

    @Override
    public final Object apply(final Object o) {
        return resolve((expr.build.Tree) o);
    }

    public ChainResolver(final MatchContext context, final   Formula formula) {

    	super();
    	
    	if (context == null) throw new NullPointerException();
		this.context = context;
		
		this.formula = formula;
    }
}
