/*
 * A single let binding that names a symbol and the term it stands for.
 */
package f;

/** (name term). */
public class Binding extends BindingC {
    public final Symbol name;
    public final Term term;

    public Binding(Symbol name, Term term) {
        this.name = name;
        this.term = term;
    }
}
