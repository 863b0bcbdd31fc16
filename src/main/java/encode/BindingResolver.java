package encode;

public class BindingResolver
{
    private final Context context;

    public z.aa resolveBinding (final Term term) {
        if (term instanceof Reference) {
            Reference reference = (Reference)term;
            z.aV someNode = A.bO.MODULE$.b(reference.args());
            // Only a Reference whose args pass this one-element check is resolved. Its element 0
            // becomes the pattern.
            if (!someNode.a() && someNode.c() != null && ((A.bQ)someNode.c()).g(1) == 0) {
                Expr pattern = (Expr)((A.bQ)someNode.c()).j(0);
                z.aa value = this.context.env().lookup(reference.name());
                z.aa binding;
                // An unbound name gives z.Z.MODULE$ instead of a half-filled pair.
                if (!value.a()) {
                    Value v = (Value)value.c();
                    binding = new z.aV(new z.bc(pattern, v));
                }
                else {
                    binding = z.Z.MODULE$;
                }
                return binding;
            }
        }
        return z.Z.MODULE$;
    }

    public BindingResolver (Context context) {
        super();
        if (context == null) {
            throw null;
        }
        this.context = context;
    }
}
