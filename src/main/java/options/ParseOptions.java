package options;

/**
 * Options that configure an SmtParser (encode.ModelParser.createParserWithOptions).
 */
public class ParseOptions {
}
