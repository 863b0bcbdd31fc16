package encode;

/**
 * Supplies a fresh empty E.f_2 on each call, so no builder lookup shares one.
 */
public final class EmptyEnvSupplierA extends O.a_2 implements z.aU
{
	public E.f_2 newEnv() { return new E.f_2(); }
	@Override
	public final Object c() { return newEnv(); }
	public EmptyEnvSupplierA(DefineBoolRewriter outer) {  }
	public static final long serialVersionUID = 0L;
}
