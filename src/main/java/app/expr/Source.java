/*
 * Source holds a sequence of atoms and answers lookups by predicate with a linear scan;
 * ScanCompiler.of calls lookup once per predicate.
 */
package app.expr;

import app.types.Signature;
import scala.collection.IndexedSeq;
import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.mutable.ArrayBuffer;

/**
 * The atoms among a set of facts (UniExpr), looked up by predicate.
 */
public final class Source {
    private final Seq atoms;

    public Source(Seq atoms) {
        this.atoms = atoms;
    }

    // The atoms of predicate p, in their order.
    public IndexedSeq lookup(Signature p) {
        ArrayBuffer found = new ArrayBuffer();
        Iterator it = this.atoms.iterator();
        while (it.hasNext()) {
            UniExpr atom = (UniExpr) it.next();
            // Each element is cast to UniExpr, so an element of another class makes lookup throw
            // ClassCastException. Predicates match by Signature.equals.
            if (atom.type().equals(p)) {
                found.$plus$eq(atom);
            }
        }
        // A predicate with no atoms gives an empty sequence rather than null.
        return found.toIndexedSeq();
    }
}
