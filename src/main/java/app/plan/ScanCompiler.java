/*
 * ScanCompiler is a stateless singleton reached through MODULE$. of walks the predicates in order
 * and, for each one, the atoms that Source.lookup returns. It collects the rewriter's results in
 * that nested order.
 */
package app.plan;

import app.expr.Source;
import app.types.Signature;
import app.model.Context;
import monomial.DegreeOrdering;
import scala.Function1;
import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.mutable.ArrayBuffer;

/**
 * Scans atoms: of(source, predicates, order, log, rewriter) applies the rewriter, in turn, to each
 * atom of the source whose predicate is one of the given ones; the rewriter records its steps in
 * log itself.
 */
public final class ScanCompiler {
    public static final ScanCompiler MODULE$ = new ScanCompiler();

    private ScanCompiler() {
    }

    public Scan of(Source source, Seq predicates, DegreeOrdering order, Context log, Function1 rewriter) {
        ArrayBuffer facts = new ArrayBuffer();
        Iterator ps = predicates.iterator();
        while (ps.hasNext()) {
            // A predicate listed twice is scanned twice, so its atoms are rewritten and collected
            // twice.
            Iterator atoms = source.lookup((Signature) ps.next()).iterator();
            while (atoms.hasNext()) {
                facts.$plus$eq(rewriter.apply(atoms.next()));
            }
        }
        // toList copies the buffer into an immutable List, so later changes to the buffer cannot
        // reach the Scan.
        return new Scan(facts.toList());
    }
}
