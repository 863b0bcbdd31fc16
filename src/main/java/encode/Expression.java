/*
 * The base of every term and formula node: leaf defaults for the children, the rebuild and the
 * data, and structural equals, hashCode and toString built from data() and subExpressions(). A
 * subclass with children overrides subExpressions and update together, in one order. A subclass
 * with fields beyond its children returns them from data(); otherwise equality ignores them.
 */
package encode;

import java.util.Arrays;
import java.util.StringJoiner;

import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.immutable.Nil$;

/**
 * A node of the term tree: a term or a formula. Term and Expr name this same node type in the
 * files (Term extends Expression, Expr extends Term, and every node class extends Expr), so a node
 * is all three. The visitor (Rewriter) walks a node's children, and update rebuilds the node from
 * new ones. Two nodes are equal when they are of one class with equal data and equal children. A
 * node is a leaf unless its class says otherwise.
 */
public abstract class Expression {
    /** The children, in order. */
    public Seq subExpressions() {
        // A leaf has no children, so a Rewriter visits only the node itself.
        return Nil$.MODULE$;
    }

    /** This node with its children replaced by the given ones, in the order of subExpressions. */
    public Expr update(Seq children) {
        // A leaf has nothing to replace, so the node comes back unchanged; the cast fails for a
        // subclass that does not extend Expr.
        return (Expr) this;
    }

    /** What the node holds beside its children (an index, a symbol, a value). */
    protected Object[] data() {
        return new Object[0];
    }

    @Override
    public boolean equals(Object o) {
        // Classes are compared exactly, so an instance of a subclass never equals one of its
        // parent class; the data arrays are compared element by element, then the children as
        // Scala sequences.
        return o != null && o.getClass() == this.getClass() && Arrays.equals(((Expression) o).data(), this.data())
                && ((Expression) o).subExpressions().equals(this.subExpressions());
    }

    @Override
    public int hashCode() {
        // Mixes the class, the data and the children with the factor 31; all three parts take part
        // in equals too, so equal nodes get equal hashes.
        return 31 * (31 * this.getClass().hashCode() + Arrays.hashCode(this.data())) + this.subExpressions().hashCode();
    }

    @Override
    public String toString() {
        // Example: IntFormula(eqZero, t) prints as IntFormula(= 0, …) with t's own text after it;
        // data come before children.
        StringJoiner parts = new StringJoiner(", ", this.getClass().getSimpleName() + "(", ")");
        for (Object d : this.data()) {
            parts.add(String.valueOf(d));
        }
        Iterator children = this.subExpressions().iterator();
        while (children.hasNext()) {
            parts.add(String.valueOf(children.next()));
        }
        return parts.toString();
    }
}
