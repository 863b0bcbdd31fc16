package encode;

/**
 * A checked exception for a failure while turning the prover's data into SMT-LIB.
 */
public class EncodeException extends Exception {
}
