/*
 * Empty abstract type with no members beyond the default constructor.
 */
package ast;

public abstract class ArgTypeC {
}
