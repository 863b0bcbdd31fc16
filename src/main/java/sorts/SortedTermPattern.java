/*
 * An extractor that names a term's sort where the term alone settles it; sortsOf applies it to
 * each argument, so FunctionSorts and PredicateSorts can read argument sorts, with Int where a
 * term shows none.
 */
package sorts;

import encode.Atom;
import encode.BooleanSort;
import encode.BitVectorSort;
import encode.IntLiteral;
import encode.IntegerSort;
import encode.SmtPrinter;
import encode.SymbolTerm;
import encode.Term;
import scala.None$;
import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.collection.Seq;
import theories.BitVectorConstant;
import scala.Predef$;

/**
 * Matches a term whose sort it shows by itself, and gives (term, sort): a constant has its own
 * sort, an integer literal is an Int, a bit-vector constant has its width, true and false are Bool.
 */
public final class SortedTermPattern {
    public static final SortedTermPattern MODULE$ = new SortedTermPattern();

    private SortedTermPattern() {
    }

    public Option unapply(Term t) {
        // null means no match until a branch sets it.
        Sort sort = null;
        if (t instanceof SymbolTerm) {
            // A symbol keeps its declared sort, bit-vector sorts included, where SortOf turns
            // those into ranges.
            sort = ((SymbolTerm) t).constant().sort();
        } else if (t instanceof IntLiteral) {
            sort = IntegerSort.MODULE$;
        } else if (t instanceof BitVectorConstant) {
            // A fresh sort of the constant's width, so a width-8 constant gives a width-8 sort.
            sort = new BitVectorSort(((BitVectorConstant) t).width());
        } else if (t instanceof Atom && (t.equals(SmtPrinter.MODULE$.zeroBoolTerm()) || t.equals(SmtPrinter.MODULE$.nonZeroBoolTerm()))) {
            sort = BooleanSort.MODULE$;
        }
        // The match gives back the term itself with its sort, so a pattern binds both.
        return sort == null ? None$.MODULE$ : new Some(new Tuple2(t, sort));
    }

    /** The sorts of the terms, Int where a term does not show its sort. */
    public Seq sortsOf(Seq terms) {
        // Sized from terms.size(), so an empty Seq gives an empty result.
        Object[] sorts = new Object[terms.size()];
        for (int i = 0; i < sorts.length; i++) {
            Option sorted = this.unapply((Term) terms.apply(i));
            // Example: (x, 5, f(y)), with x a symbol of Bool sort, gives (Bool, Int, Int), since
            // the application shows no sort.
            sorts[i] = sorted.isEmpty() ? IntegerSort.MODULE$ : ((Tuple2) sorted.get())._2();
        }
        return Predef$.MODULE$.wrapRefArray(sorts);
    }
}
