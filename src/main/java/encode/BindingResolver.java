/*
 * Resolves a term to a pattern and a sort. Only an Atom with exactly one argument qualifies: that
 * argument is paired with the sort that the context's guardedSort gives for the atom's predicate.
 * Every other shape gives None, as does a predicate with no guarded sort.
 */
package encode;

import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.collection.SeqLike;
import sorts.Sort;
import scala.None$;
import scala.collection.Seq$;

public class BindingResolver
{
    private final Context context;

    public Option resolveBinding (final Term term) {
        if (term instanceof Atom) {
            Atom atom = (Atom)term;
            // unapplySeq on Seq wraps the argument sequence in Some, so the real test is the
            // length check below. Example: two arguments make lengthCompare(1) return nonzero, and
            // the method reaches the final None.
            Some someNode = Seq$.MODULE$.unapplySeq(atom.arguments());
            // Only an Atom whose arguments pass this one-element check is resolved. Its element 0
            // becomes the pattern.
            if (!someNode.isEmpty() && someNode.get() != null && ((SeqLike)someNode.get()).lengthCompare(1) == 0) {
                Expr pattern = (Expr)((SeqLike)someNode.get()).apply(0);
                // The sort is looked up by the atom's predicate, not by the pattern expression.
                Option value = this.context.guardedSort(atom.predicate());
                Option binding;
                // An unbound name gives None instead of a half-filled pair.
                if (!value.isEmpty()) {
                    Sort v = (Sort)value.get();
                    binding = new Some(new Tuple2(pattern, v));
                }
                else {
                    binding = None$.MODULE$;
                }
                return binding;
            }
        }
        // Reached by every non-Atom term and by Atoms whose argument count is not one.
        return None$.MODULE$;
    }

    public BindingResolver (Context context) {
        super();
        // A null context fails here with NullPointerException, so resolveBinding never sees a null
        // context.
        if (context == null) {
            throw null;
        }
        this.context = context;
    }
}
