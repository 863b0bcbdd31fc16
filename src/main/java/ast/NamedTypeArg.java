/*
 * Formal-argument node that gives a type together with a parameter name.
 */
package ast;

public class NamedTypeArg extends ArgTypeC {
    public final Type type;
    public final String name;

    public NamedTypeArg(Type type, String name) {
        this.type = type;
        this.name = name;
    }
}
