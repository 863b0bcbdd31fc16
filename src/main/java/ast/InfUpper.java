/*
 * Marker upper bound meaning the interval has no upper limit.
 */
package ast;

public class InfUpper extends IntervalUpper {
}
