/*
 * A singleton with one entry point. The two LinkedHashMaps are local to each call, so nothing
 * carries over between models, and their insertion order fixes the order in which function and
 * predicate definitions print.
 */
package encode;

import scala.collection.Seq;
import scala.collection.mutable.LinkedHashMap;
import scala.Predef$;

/**
 * Prints a model as SMT-LIB define-fun lines between "(" and ")". The model is the formulas that
 * hold in it: c = v, f(args) = v, p(args) and ¬p(args). A constant and a 0-ary predicate print at
 * once (DefineBoolRewriter); the entries of a function or predicate go to its table, and print
 * after: a function as an ite over its entries (AssertionRewriter), a predicate as the
 * disjunction of the argument tuples where it is true (BindingRewriter).
 */
public final class ModelPrinter {
    public static final ModelPrinter MODULE$ = new ModelPrinter();

    private ModelPrinter() {
    }

    public void printModel(Seq formulas) {
        LinkedHashMap functions = new LinkedHashMap();
        LinkedHashMap predicates = new LinkedHashMap();
        Predef$.MODULE$.println("(");
        // All formulas are walked first, so both tables are complete before any of them prints.
        formulas.foreach(new DefineBoolRewriter(functions, predicates));
        functions.foreach(new AssertionRewriter());
        predicates.foreach(new BindingRewriter());
        Predef$.MODULE$.println(")");
    }
}
