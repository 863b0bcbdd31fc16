/*
 * Option is the abstract base of option nodes held by a SetOptionCommand, such as AttributeOption.
 */
package app.ast;

public abstract class Option {
}
