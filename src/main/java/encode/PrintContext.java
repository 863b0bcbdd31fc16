package encode;

/**
 * Instances are never changed; the append methods return new ones. Equality and hashing cover only
 * type and value, so context and resolver are ignored.
 */
public class PrintContext implements z.aU, z.ay
{
    private final D.V type;
    private final z.aa value;
    private final z.H_2 resolver;
    public final Context context;

    public D.V getType () {
        return this.type;
    }

    public z.aa getValue () {
        return this.value;
    }

    /**
     * Pairs the name with the current value and appends the pair to type through h. The new
     * context's value is reset to z.Z.MODULE$.
     */
    public PrintContext appendString (final String name) {
        Context ctx = this.getContext();
        z.bc pair = new z.bc(name, this.getValue());
        return new PrintContext(ctx, this.getType().h(pair), z.Z.MODULE$);
    }

    /**
     * Replaces the value and keeps the type unchanged.
     */
    public PrintContext appendTerm (Value value) {
        return new PrintContext(this.getContext(), this.getType(), new z.aV(value));
    }

    public z.H_2 getResolver () {
        return this.resolver;
    }

    @Override
    public String b_ () {
        return "PrintContext";
    }

    @Override
    public int f () {
        // The two elements are type at 0 and value at 1; any other index throws
        // IndexOutOfBoundsException.
        return 2;
    }

    @Override
    public Object a (int i) {
        Object element;
        switch (i) {
            case 0: {
                element = this.getType();
                break;
            }
            case 1: {
                element = this.getValue();
                break;
            }
            default:
                throw new IndexOutOfBoundsException(O.p_2.a(i).toString());
        }
        return element;
    }

    @Override
    public A.aI c_ () {
        return O.I_2.MODULE$.c(this);
    }

    @Override
    public boolean a_ (Object o) {
        return o instanceof PrintContext;
    }

    @Override
    public int hashCode () {
        return O.I_2.MODULE$.b(this);
    }

    @Override
    public String toString () {
        return O.I_2.MODULE$.a(this);
    }

    @Override
    public boolean equals (Object o) {
        if (this != o) {
            if (o instanceof PrintContext) {
                PrintContext other = (PrintContext)o;
                D.V ownType = this.getType();
                D.V otherType = other.getType();
                z.aa ownValue = this.getValue();
                z.aa otherValue = other.getValue();
                if ((ownType == null ? otherType == null : ownType.equals(otherType))
                        && (ownValue == null ? otherValue == null : ownValue.equals(otherValue))
                        && other.a_(this)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public Context getContext () {
        return this.context;
    }

    public PrintContext (Context context, D.V type, z.aa value) {
        super();
        this.type = type;
        this.value = value;
        if (context == null) {
            throw null;
        }
        this.context = context;
        z.aA.c(this);
        // Set last, after every other field. The accessor reads type on each call, so it follows
        // later appends.
        this.resolver = new ContextEntryAccessor(this);
    }
}
