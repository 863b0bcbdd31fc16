/*
 * Holds one Context; a null argument fails with NullPointerException at construction.
 */
package encode;

public class ContextHolder
{
    private final Context context;

    public Context getContext () {
        return this.context;
    }

    public ContextHolder (Context context) {
        super();
        if (context == null) {
            throw null;
        }
        this.context = context;
    }
}
