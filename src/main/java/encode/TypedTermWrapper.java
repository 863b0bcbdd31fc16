package encode;

public class TypedTermWrapper
{
    public final Context context;

    public z.aa wrapTerm (Expr term, z.H_2 resolver) {
        // Always wraps in z.aV, even when the resolution itself is z.Z.MODULE$.
        return new z.aV(new z.bc(term, this.context.resolve(term, resolver)));
    }

    public TypedTermWrapper (Context context) {
        super();
        if (context == null) {
            throw null;
        }
        this.context = context;
    }
}
