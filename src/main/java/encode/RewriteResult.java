/*
 * The base of the preVisit outcomes. Subclasses override argumentFor to pick each child's
 * argument, and Rewriter.visit checks for Rewritten before calling it. The owner is accepted but
 * not stored.
 */
package encode;

/**
 * What a Rewriter's preVisit tells the visit to do. This plain kind, the rewriter's
 * keepArgument, visits the children with the parent's argument; Keep, Replace and Rewritten are
 * the others.
 */
public class RewriteResult {
    /** owner is the rewriter whose preVisit gives this (the callers' new Keep(this, arg)). */
    public RewriteResult(Rewriter owner) {
    }

    /** The argument to visit child i with, the parent's being arg. */
    public Object argumentFor(int i, Object arg) {
        return arg;
    }
}
