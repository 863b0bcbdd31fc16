/*
 * Function that returns its Exponent argument unchanged. The untyped apply casts first, so a value
 * of any other type throws ClassCastException rather than passing through.
 */
package solver;

import monomial.Exponent;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class IdentityMapper extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public IdentityMapper(NonNullMapper owner) {
   }

   public final Exponent identity(Exponent exponent) {
      return exponent;
   }

   @Override
   public final Object apply(Object exponent) {
      return this.identity((Exponent) exponent);
   }
}
