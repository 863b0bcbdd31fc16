/*
 * Holds a sort definition: its name, the parameter symbols in source order, and the sort the name
 * abbreviates, which may mention those parameters.
 */
package f;

/** (define-sort name (parameters) sort). */
public class SortDefCommand extends Command {
    public final Symbol name;
    public final ListSymbol parameters;
    public final Sort sort;

    public SortDefCommand(Symbol name, ListSymbol parameters, Sort sort) {
        this.name = name;
        this.parameters = parameters;
        this.sort = sort;
    }
}
