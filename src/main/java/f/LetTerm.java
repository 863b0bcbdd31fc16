/*
 * Binds a list of names to terms and holds the body in which those names are in scope.
 */
package f;

/** (let (bindings) body). */
public class LetTerm extends Term {
    public final ListBindingC bindings;
    public final Term body;

    public LetTerm(ListBindingC bindings, Term body) {
        this.bindings = bindings;
        this.body = body;
    }
}
