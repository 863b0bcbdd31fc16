/*
 * Binding is a VarBinding that binds the symbol variable to the term value, and is listed in a
 * LetTerm.
 */
package app.ast;

public class Binding extends VarBinding {
    public final Symbol variable;
    public final Term value;

    public Binding(Symbol variable, Term value) {
        this.variable = variable;
        this.value = value;
    }
}
