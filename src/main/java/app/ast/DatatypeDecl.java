/*
 * DatatypeDecl is the abstract base of datatype bodies: SimpleDatatypeDecl, or
 * ParametricDatatypeDecl, which adds sort parameters.
 */
package app.ast;

public abstract class DatatypeDecl {
}
