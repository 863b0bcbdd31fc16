/*
 * It holds the declared function signatures and two mutually inverse maps between sorts and their
 * guard predicates, which sortPredicate fills lazily. resolve computes a term's sort by recursion:
 * it looks through select and store to reach the array argument's sort and falls back to a
 * signature lookup for other applications. The three extractor objects are created once per
 * context and keep a reference to it, and the flag reinterpretComparisons is a public mutable
 * setting.
 */
package encode;

import java.util.HashMap;
import java.util.Map;

import matchers.SelectMatcher;
import matchers.StoreMatcher;
import scala.Function1;
import scala.None$;
import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import sorts.Sort;
import symbols.ConstSymbol;
import symbols.FunctionSymbol;
import symbols.Predicate;

/**
 * The typing context (SmtTermTranslator's getTypeInfo): the declared
 * function signatures, the sort predicates, and the sort of an expression under the sorts of the
 * bound variables. Its extractors are getTermMatcher (a sort guard P_S(t) gives (t, S)),
 * getWrapper (e gives (e, its sort)) and getContextHolder.
 */
public class Context {
    /** Each declared function's signature: (the argument sorts as a Seq, the result sort). */
    public final Map<FunctionSymbol, Tuple2> symbols;
    /**
     * This map is keyed through Sort equality, so structurally equal sorts such as two new
     * BitVectorSort(8) share a single predicate.
     */
    private final Map<Sort, Predicate> sortPredicates = new HashMap<>();
    /**
     * This is the inverse of sortPredicates, and sortPredicate fills it in the same step, so every
     * predicate created there can be traced back to its sort.
     */
    private final Map<Predicate, Sort> guardedSorts = new HashMap<>();
    /**
     * These field initializers run before the constructor body assigns symbols, so the
     * constructors of these objects see symbols as null and must not read it.
     */
    private final ContextHolder holder = new ContextHolder(this);
    private final TypedTermWrapper wrapper = new TypedTermWrapper(this);
    private final BindingResolver termMatcher = new BindingResolver(this);

    public Context(Map<FunctionSymbol, Tuple2> symbols) {
        this.symbols = symbols;
    }

    /**
     * The sort of e, or None where it is not known. env gives bound variable i's sort as an
     * Option (i counted from the innermost binder, as in Variable). Integer literals, sums and
     * scaled terms are integers, a constant has its own sort, select(a, ..) has a's value sort,
     * store(a, ..) has a's sort, and another application has its function's result sort.
     */
    public Option resolve(Expression e, Function1 env) {
        if (e instanceof Variable) {
            // env must return an Option for any index it is given; its result is cast and returned
            // unchanged.
            return (Option) env.apply(BoxesRunTime.boxToInteger(((Variable) e).index()));
        } else if (e instanceof SymbolTerm) {
            return Option.apply(((SymbolTerm) e).constant().sort());
        } else if (e instanceof IntLiteral || e instanceof SumTerm || e instanceof CoefficientTerm) {
            return new Some(IntegerSort.MODULE$);
        } else if (e instanceof ApplyTerm) {
            ApplyTerm app = (ApplyTerm) e;
            // For select(a, i) where a resolves to Array(BV8)Bool, the result is Some(Bool); for
            // store(a, i, v) it is Some(Array(BV8)Bool); and if a's sort is unknown or is not an
            // array sort, the result is None.
            if (SelectMatcher.MODULE$.matches(app.getOperator()) || StoreMatcher.MODULE$.matches(app.getOperator())) {
                // head() throws an exception if a select or store application has no arguments.
                Option array = this.resolve((Expression) app.getArgs().head(), env);
                if (array.isEmpty() || !(array.get() instanceof ArraySort)) {
                    return None$.MODULE$;
                }
                return StoreMatcher.MODULE$.matches(app.getOperator()) ? array
                        : new Some(((ArraySort) array.get()).valueSort());
            }
            // An operator that has no declared signature gives None instead of failing.
            Tuple2 signature = this.symbols.get(app.getOperator());
            return signature == null ? None$.MODULE$ : new Some(signature._2());
        }
        return None$.MODULE$;
    }

    /** The predicate P_S that says a term has sort s; one per sort. */
    public Predicate sortPredicate(Sort s) {
        // The first call for a sort creates its predicate, and later calls return the same
        // instance; for example, new BitVectorSort(8) gets a predicate whose name text is is_BV8.
        return this.sortPredicates.computeIfAbsent(s, sort -> {
            Predicate p = new Predicate("is_" + sort, 1);
            // The reverse entry is recorded inside the same computation, so the two maps stay in
            // step.
            this.guardedSorts.put(p, sort);
            return p;
        });
    }

    /** The sort whose predicate p is, if it is one. */
    public Option guardedSort(Predicate p) {
        // Option.apply turns a missing entry, which is null, into None.
        return Option.apply(this.guardedSorts.get(p));
    }

    /** The name under which a constant is declared. */
    public String nameOf(ConstSymbol c) {
        return c.symbol();
    }

    public ContextHolder getContextHolder() {
        return this.holder;
    }

    public TypedTermWrapper getWrapper() {
        return this.wrapper;
    }

    public BindingResolver getTermMatcher() {
        return this.termMatcher;
    }

    /**
     * Whether SmtTermTranslator also turns a comparison of any integer term over bit-vectors with
     * zero into a bit-vector comparison, at a width that holds the term.
     */
    public boolean reinterpretComparisons;
}
