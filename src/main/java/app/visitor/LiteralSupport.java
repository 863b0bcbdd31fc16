/*
 * Collects int values from a sequence of terms in one filtered pass. Terms that are not accepted
 * literals are skipped, so an empty or literal-free input gives an empty sequence.
 */
package app.visitor;

import scala.collection.Seq;
import scala.collection.Seq$;

/**
 * The int values of the integer literals among terms (encode.Term), as the pattern of a
 * for-comprehension picks them: IntConstantFilter filters, ConstValueOf maps.
 */
public final class LiteralSupport {

  public static final LiteralSupport MODULE$ = new LiteralSupport();

  private LiteralSupport() {
  }

  public Seq intValues(Seq terms) {
    return (Seq) terms.withFilter(new IntConstantFilter(this)).map(new ConstValueOf(this), Seq$.MODULE$.canBuildFrom());
  }

}
