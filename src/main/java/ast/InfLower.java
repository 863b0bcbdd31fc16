/*
 * Marker lower bound meaning the interval has no lower limit.
 */
package ast;

public class InfLower extends IntervalLower {
}
