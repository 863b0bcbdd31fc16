/*
 * LegacyDatatype is the abstract base of the datatypes a LegacyDeclareDatatypesCommand lists, such
 * as NamedDatatype.
 */
package app.ast;

public abstract class LegacyDatatype {
}
