package encode;

/**
 * ShiftIndexRewriter under the name SmtTermTranslator creates it by.
 */
public class DefinitionVisitor extends ShiftIndexRewriter {
    public DefinitionVisitor(SmtTermTranslator context) {
        super(context);
    }
}
