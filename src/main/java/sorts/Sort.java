package sorts;

/**
 * The sort of a term, also of a bound variable (the sort inference's result) and of a constant.
 * The encode files name it Sort and sorts.Sort; the sorts are encode.IntegerSort, BooleanSort,
 * BitVectorSort, SortedValue (an array sort) and Placeholder. A sort's predicate, from
 * encode.Context.sortPredicate, says that a term has the sort.
 */
public abstract class Sort {
}
