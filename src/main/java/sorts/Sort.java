/*
 * The base of all sorts, with defaults that a subclass may override: no witness, and a constraint
 * that holds for every term.
 */
package sorts;

/**
 * The sort of a term, also of a bound variable (the sort inference's result) and of a constant.
 * The encode files name it Sort and sorts.Sort; the sorts are encode.IntegerSort, BooleanSort,
 * BitVectorSort, ArraySort and Placeholder. A sort's predicate, from
 * encode.Context.sortPredicate, says that a term has the sort.
 */
public abstract class Sort {

    /** A new constant of this sort. */
    public symbols.ConstSymbol newConstant(String name) {
        // The new constant carries this sort as its own.
        return new symbols.ConstSymbol(name, this);
    }

    /** A value of this sort, where the sort names one. */
    public scala.Option witness() {
        // Empty unless a subclass names a value.
        return scala.None$.MODULE$;
    }

    /** What a term of this sort satisfies as an integer: nothing here (true). */
    public encode.Formula constraintFor(encode.Term t) {
        // The term t is not read: the same true formula comes back for every term.
        return encode.SmtPrinter.MODULE$.nonZeroBoolTerm();
    }
}
