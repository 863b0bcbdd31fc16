/*
 * VarBinding is the abstract base of let bindings, such as Binding, which are listed in a
 * BindingList.
 */
package app.ast;

public abstract class VarBinding {
}
