package encode;

public class RuleMatchResolver 
{
    private final Context store;

    /**
     * The symbol check runs first: a symbol bound to a Wrapper around Placeholder matches as the
     * symbol itself. If the bound value is not a Wrapper, the cast throws ClassCastException.
     * Otherwise any Expr resolving to Placeholder matches as itself.
     */
    public z.aa resolveMatch (Term term, z.H_2 resolver) {
        if (term instanceof SymbolTerm) {
            SymbolTerm symbol = (SymbolTerm)term;
            z.aa binding = (z.aa)this.store.bindings.lookup(symbol.name());
            // a symbol bound to the placeholder matches as itself
            if (binding instanceof z.aV && ((z.aV)binding).b() != null && Placeholder.MODULE$.equals(((Wrapper)((z.aV)binding).b()).inner())) {
                return new z.aV(symbol);
            }
        }
        if (term instanceof Expr) {
            Expr expr = (Expr)term;
            z.aa resolved = this.store.resolve(expr, resolver);
            z.aV placeholder = new z.aV(Placeholder.MODULE$);
            if (resolved != null && resolved.equals(placeholder)) {
                return new z.aV(expr);
            }
        }
        return z.Z.MODULE$;
    }

    public RuleMatchResolver (Context store) {
        super();
        if (store == null) {
            throw null;
        }
        this.store = store;
    }
}
