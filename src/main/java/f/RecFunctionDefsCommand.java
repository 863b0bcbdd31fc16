/*
 * Holds mutually recursive definitions as two parallel lists, signatures and body terms, matched
 * to each other by position.
 */
package f;

/** (define-funs-rec (signatures) (bodies)). */
public class RecFunctionDefsCommand extends Command {
    public final ListFunSignatureC signatures;
    public final ListTerm bodies;

    public RecFunctionDefsCommand(ListFunSignatureC signatures, ListTerm bodies) {
        this.signatures = signatures;
        this.bodies = bodies;
    }
}
