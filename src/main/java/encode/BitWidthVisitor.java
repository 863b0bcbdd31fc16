package encode;

/**
 * LevelCounter under the name SmtTermTranslator creates it by.
 */
public class BitWidthVisitor extends LevelCounter {
    public BitWidthVisitor(SmtTermTranslator context) {
        super(context);
    }
}
