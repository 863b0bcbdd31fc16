package encode;

import scala.collection.mutable.ArrayBuffer;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Supplies a fresh empty ArrayBuffer on each call, so no two tables share one.
 */
public final class EmptyEnvSupplierB extends AbstractFunction0 implements Serializable
{
	public ArrayBuffer newEnv() { return new ArrayBuffer(); }
	@Override
	public final Object apply() { return newEnv(); }
	public EmptyEnvSupplierB(DefineBoolRewriter outer) {  }
	public static final long serialVersionUID = 0L;
}
