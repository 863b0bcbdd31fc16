package encode;

/**
 * What Context.resolve gives for a term: its sort (sorts.Sort is a Value).
 */
public interface Value {
}
