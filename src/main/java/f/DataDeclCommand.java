/*
 * Declares a single datatype by name together with the list of its constructor declarations, both
 * held in final fields.
 */
package f;

/** (declare-datatype name (constructors)). */
public class DataDeclCommand extends Command {
    public final Symbol name;
    public final ListConstructorDeclC constructors;

    public DataDeclCommand(Symbol name, ListConstructorDeclC constructors) {
        this.name = name;
        this.constructors = constructors;
    }
}
