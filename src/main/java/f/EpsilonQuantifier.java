package f;

/** _eps. */
public class EpsilonQuantifier extends Quantifier {
}
