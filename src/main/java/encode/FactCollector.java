/*
 * addFacts passes each fact through addFact via FactConsumer, one at a time, into the same store.
 * Only an ApplyTerm whose operator has an entry in the context's symbols map can be rewritten;
 * every other fact is stored as given.
 */
package encode;

import scala.Tuple2;
import scala.collection.Seq;
import scala.runtime.BooleanRef;
import scala.collection.Seq$;

/**
 * Gathers facts into a FactStore. A solver gives the Bool arguments of an application as integers
 * (0 and non-0): where the context's signature of the function says Bool, Simplifier turns them
 * into false and true before the fact is stored.
 */
public final class FactCollector {
    private final Context context;

    public FactCollector(Context context) {
        this.context = context;
    }

    public void addFacts(Seq facts, FactStore target) {
        facts.foreach(new FactConsumer(this, target));
    }

    public void addFact(Term fact, FactStore target) {
        Term stored = fact;
        if (fact instanceof ApplyTerm) {
            ApplyTerm app = (ApplyTerm) fact;
            // The entry's first component is taken as the sequence of argument sorts and zipped
            // with the arguments.
            Tuple2 signature = this.context.symbols.get(app.getOperator());
            if (signature != null) {
                // changed is handed to Simplifier. Only when it comes back true is the application
                // rebuilt; otherwise the original fact object is stored.
                BooleanRef changed = BooleanRef.create(false);
                // Each (argument, sort) pair is mapped through Simplifier into the new argument
                // list.
                Seq args = (Seq) ((Seq) app.getArgs().zip((Seq) signature._1(), Seq$.MODULE$.canBuildFrom())).map(new Simplifier(this, changed), Seq$.MODULE$.canBuildFrom());
                if (changed.elem) {
                    stored = app.update(args);
                }
            }
        }
        target.add(stored);
    }
}
