package planner;

/**
 * The resource settings that a solve hands on to the solves it starts. The product solver reads
 * none of them.
 */
public class Budget {
}
