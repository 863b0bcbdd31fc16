package f;

/** forall. */
public class AllQuantifier extends Quantifier {
}
