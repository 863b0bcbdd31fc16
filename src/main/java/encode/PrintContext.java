/*
 * Keeps an immutable list of (name, Option) entries, newest first, plus one pending value.
 * appendTerm sets the pending value, and appendString then files it under a name and clears it. So
 * appendTerm must come before appendString for a name to carry a sort. Each instance's resolver is
 * a ContextEntryAccessor over itself, mapping offset n to the value stored with the nth newest
 * name. Equality, hashing and toString use only type and value, never context.
 */
package encode;

import sorts.Sort;
import scala.Function1;
import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.collection.Iterator;
import scala.collection.immutable.List;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.None$;
import scala.runtime.ScalaRunTime$;
import scala.Product$class;
import scala.Product;

public class PrintContext implements Serializable, Product
{
    private final List type;
    private final Option value;
    private final Function1 resolver;
    public final Context context;

    public List getType () {
        return this.type;
    }

    public Option getValue () {
        return this.value;
    }

    /**
     * Pairs the name with the current value and prepends the pair to type, newest first. The new
     * context's value is reset to None.
     */
    public PrintContext appendString (final String name) {
        Context ctx = this.getContext();
        Tuple2 pair = new Tuple2(name, this.getValue());
        return new PrintContext(ctx, this.getType().$colon$colon(pair), None$.MODULE$);
    }

    /**
     * Replaces any pending value; the same type list reference is passed on. Example:
     * appendTerm(s).appendString("x") gives [("x", Some(s))]. A further appendString("y") gives
     * [("y", None), ("x", Some(s))], so the resolver maps 0 to None and 1 to Some(s).
     */
    public PrintContext appendTerm (Sort value) {
        return new PrintContext(this.getContext(), this.getType(), new Some(value));
    }

    public Function1 getResolver () {
        return this.resolver;
    }

    @Override
    public String productPrefix () {
        return "PrintContext";
    }

    @Override
    public int productArity () {
        // Two elements match the cases in productElement; context and resolver are left out, so
        // contexts differing only there compare equal.
        return 2;
    }

    @Override
    public Object productElement (int i) {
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
                // Any index other than 0 or 1, including negatives, throws with the index as the
                // message.
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(i).toString());
        }
        return element;
    }

    @Override
    public Iterator productIterator () {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public boolean canEqual (Object o) {
        return o instanceof PrintContext;
    }

    @Override
    public int hashCode () {
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    @Override
    public String toString () {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    @Override
    public boolean equals (Object o) {
        if (this != o) {
            if (o instanceof PrintContext) {
                PrintContext other = (PrintContext)o;
                List ownType = this.getType();
                List otherType = other.getType();
                Option ownValue = this.getValue();
                Option otherValue = other.getValue();
                // Null-safe comparison of both fields; canEqual on the other object is checked
                // last.
                if ((ownType == null ? otherType == null : ownType.equals(otherType))
                        && (ownValue == null ? otherValue == null : ownValue.equals(otherValue))
                        && other.canEqual(this)) {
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

    public PrintContext (Context context, List type, Option value) {
        super();
        this.type = type;
        this.value = value;
        // A null context throws NullPointerException after type and value have already been
        // assigned.
        if (context == null) {
            throw null;
        }
        this.context = context;
        Product$class.$init$(this);
        // Built last, after the fields are set, so the accessor reads this instance's final type
        // list.
        this.resolver = new ContextEntryAccessor(this);
    }
}
