package f;

/** exists. */
public class ExistsQuantifier extends Quantifier {
}
