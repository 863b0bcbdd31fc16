/*
 * A singleton that holds the de Bruijn shift, which walks a term's tree and rebuilds every node
 * through update.
 */
package encode;

import scala.Predef$;
import scala.collection.Seq;

/**
 * Moves a term under new binders: shiftTerm(t, cutoff, d) raises by d the index of each variable
 * of t that is bound at least cutoff binders out (de Bruijn indices), so that t means the same
 * inside d more binders. Below a quantifier or an epsilon the cutoff grows by one.
 */
public final class Bits {
    public static final Bits MODULE$ = new Bits();

    private Bits() {
    }

    public Term shiftTerm(Expression t, int cutoff, int d) {
        if (t instanceof Variable) {
            int index = ((Variable) t).index();
            // With cutoff 1 and d 2, Variable(0) is left unchanged and Variable(1) becomes
            // Variable(3).
            return index >= cutoff ? new Variable(index + d) : (Term) t;
        }
        // A quantifier or an epsilon binds one variable, so its children are shifted with cutoff +
        // 1 and the variable it binds stays unchanged.
        int inner = t instanceof CompoundTerm || t instanceof EpsilonTerm ? cutoff + 1 : cutoff;
        Seq children = t.subExpressions();
        Object[] shifted = new Object[children.size()];
        for (int i = 0; i < shifted.length; i++) {
            shifted[i] = this.shiftTerm((Expression) children.apply(i), inner, d);
        }
        // The node is rebuilt with its shifted children in their original order.
        return t.update(Predef$.MODULE$.wrapRefArray(shifted));
    }
}
