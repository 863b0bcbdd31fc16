/*
 * Lets FilterOps treat any holder of a Candidate alike.
 */
package result;

import search.Candidate;

/**
 * Something that states a linear fact.
 */
public interface Filter {
    Candidate candidate();
}
