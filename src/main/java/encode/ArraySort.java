/*
 * A sort value for arrays that is compared by structure, so two separately built array sorts with
 * the same index sorts and value sort are equal and map to one entry in a HashMap keyed by Sort.
 */
package encode;

import scala.collection.immutable.List;
import sorts.Sort;

/**
 * An array sort: the sort of the terms that select reads with indices of the index sorts, giving
 * a value of the value sort, and that store writes.
 */
public final class ArraySort extends Sort {
    private final List indexSorts;
    private final Sort valueSort;

    public ArraySort(List indexSorts, Sort valueSort) {
        this.indexSorts = indexSorts;
        this.valueSort = valueSort;
    }

    public List indexSorts() {
        return this.indexSorts;
    }

    public Sort valueSort() {
        return this.valueSort;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is structural: both the index-sort list and the value sort must be equal.
        return o instanceof ArraySort && ((ArraySort) o).indexSorts.equals(this.indexSorts)
                && ((ArraySort) o).valueSort.equals(this.valueSort);
    }

    @Override
    public int hashCode() {
        // The hash combines the same two parts that equals compares, so equal array sorts always
        // hash alike.
        return 31 * this.indexSorts.hashCode() + this.valueSort.hashCode();
    }

    @Override
    public String toString() {
        // For example, index sorts (BV8) with value sort Bool print as Array(BV8)Bool.
        return "Array" + this.indexSorts.mkString("(", ", ", ")") + this.valueSort;
    }
}
