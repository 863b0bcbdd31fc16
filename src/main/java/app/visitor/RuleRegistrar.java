/*
 * Singleton translator that hands each tree to Support's termsOf. The constructor stores the
 * instance in MODULE$ and then runs the Translator trait's initializer.
 */
package app.visitor;

import app.syntax.Tree;
import app.translate.Translator;
import app.translate.Translator$class;
import scala.collection.Seq;

/**
 * Translator that delegates to the shared support object.
 */
public class RuleRegistrar
    implements Translator {

  public static RuleRegistrar MODULE$;

  static {
    new RuleRegistrar();
  }

  @Override
  public Seq translate(Tree tree) {
    return Support.MODULE$.termsOf(tree);
  }

  public RuleRegistrar() {
    MODULE$ = this;
    Translator$class.$init$(this);
  }

}
