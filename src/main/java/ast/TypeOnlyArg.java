/*
 * Formal-argument node that gives a type without a parameter name.
 */
package ast;

public class TypeOnlyArg extends ArgTypeC {
    public final Type type;

    public TypeOnlyArg(Type type) {
        this.type = type;
    }
}
