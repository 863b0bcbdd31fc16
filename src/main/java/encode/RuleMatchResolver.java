package encode;

import scala.Function1;
import scala.Option;
import scala.Some;
import scala.None$;

public class RuleMatchResolver 
{
    private final Context context;

    /**
     * The symbol check runs first: a symbol declared with the sort Placeholder matches as the
     * symbol itself.
     * Otherwise any Expr resolving to Placeholder matches as itself.
     */
    public Option resolveMatch (Term term, Function1 resolver) {
        if (term instanceof SymbolTerm) {
            SymbolTerm symbol = (SymbolTerm)term;
            // a symbol bound to the placeholder matches as itself
            if (Placeholder.MODULE$.equals(symbol.constant().sort())) {
                return new Some(symbol);
            }
        }
        if (term instanceof Expr) {
            Expr expr = (Expr)term;
            Option resolved = this.context.resolve(expr, resolver);
            Some placeholder = new Some(Placeholder.MODULE$);
            if (resolved != null && resolved.equals(placeholder)) {
                return new Some(expr);
            }
        }
        return None$.MODULE$;
    }

    public RuleMatchResolver (Context context) {
        super();
        if (context == null) {
            throw null;
        }
        this.context = context;
    }
}
