package encode;

import input.ModelSource;
import java.io.Reader;
import options.ParseOptions;
import app.parser.ActionParser;
import parser.TokenScanner;
import registry.SortRegistry;
import syntax.AsQualifier;
import syntax.Identifier;
import syntax.IdentifierSimple;
import syntax.IdentifierWithIndex;
import syntax.IndexSpec;
import syntax.PatternMarker;
import syntax.SimpleIdentifier;
import syntax.SimpleSymbolAttr;
import syntax.SymbolAttr;

/**
 * ModelParser class provides utilities for parsing SMT-LIB model inputs and
 * converting identifiers into their string representations.
 */
public final class ModelParser {
	private ModelParser() {
	}

	public static ModelParser MODULE$ = new ModelParser();
	private final SortRegistry sorts = SortRegistry.MODULE$;
	/**
	 * Matches "bv" followed by one or more decimal digits and captures the digits as group 1, so
	 * "bv32" captures "32".
	 */
	private final S.a_2 bvPattern = new D.cw("bv([0-9]+)").i();

	/**
	 * Creates a new SmtParser instance from the given ModelSource.
	 *
	 * @param src the source of the SMT-LIB model to parse
	 * @return a configured SmtParser instance ready to process the model
	 */
	public SmtParser createParser(ModelSource src) {
		// Passes null options.
		return new SmtParser(new ParseContext(), src, null);
	}

	/**
	 * Creates a new SmtParser instance with the given model source and parse
	 * options.
	 *
	 * @param src   the ModelSource containing the SMT-LIB model to be parsed
	 * @param swing the ParseOptions to configure parser behavior
	 * @return a configured SmtParser instance ready to parse the model
	 */
	public SmtParser createParserWithOptions(ModelSource src, ParseOptions swing) {
		return new SmtParser(new ParseContext(), src, swing);
	}

	/**
	 * Parses a stream of SMT-LIB model input from a Reader.
	 *
	 * @param stream The Reader providing the SMT-LIB model input
	 * @param ctx    The parse context (not used here)
	 * @param p      A function applied to the parser to extract the parsed value
	 * @return The parsed value extracted from the input stream
	 * @throws ModelParseException if parsing fails
	 */
	public Object parseStream(Reader stream, ParseContext ctx, z.H_2 p) {
		// Errors from building the reader, scanner or parser are rethrown unwrapped. Only
		// exceptions raised while p runs get a position prefix.
		try {
			var reader = new ReaderInput(stream);
			var tokens = new TokenScanner(reader);
			var iter = new ActionParser(tokens);
			try {
				return p.a(iter);
			} catch (Exception e) {
				// Gives, for example, At line 3, near "x" :     followed by the original message.
				var msg = new E.cN()
						.h("At line ")
						.h(String.valueOf(tokens.line()))
						.h(", near \"")
						.h(tokens.near())
						.h("\" :")
						.h("     ")
						.h(e.getMessage())
						.toString();
				throw new ModelParseException(msg);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Simple and as-qualified identifiers both render by name only, so the qualifier is dropped.
	 * Any other kind throws z.Y.
	 */
	public String literalText(Identifier id) {
		if (id instanceof SimpleIdentifier) {
			var sId = (SimpleIdentifier) id;
			var name = sId.name;
			return renderIdentifier(name);
		} else if (id instanceof AsQualifier) {
			var qId = (AsQualifier) id;
			var name = qId.name;
			return renderIdentifier(name);
		} else
			throw new z.Y(id);
	}

	/**
	 * Converts an IndexSpec into its string representation.
	 *
	 * @param id The IndexSpec to render as a string
	 * @return A string representation of the identifier
	 */
	public String renderIdentifier(IndexSpec id) {
		if (id instanceof IdentifierSimple) {
			var sId = (IdentifierSimple) id;
			return renderName(sId.name);
		} else if (id instanceof IdentifierWithIndex) {
			var sId = (IdentifierWithIndex) id;
			var name = renderName(sId.name);
			var indices = ((A.dM) A.bl.MODULE$.a(sId.index).a(new IndexRenderer(), E.ac.MODULE$.c())).a("_");
			return new E.cN().h(name).h("_").h(indices).toString();
		} else
			throw new z.Y(id);
	}

	/**
	 * Converts a SymbolAttr into its string representation.
	 *
	 * @param first The SymbolAttr to convert to a string
	 * @return A string representation of the symbol
	 */
	public String renderName(SymbolAttr first) {
		if (first instanceof SimpleSymbolAttr) {
			var s = (SimpleSymbolAttr) first;
			return s.value;
		} else if (first instanceof PatternMarker) {
			var m = (PatternMarker) first;
			// Drops the first and last characters. A length-2 pattern gives "", and a pattern
			// shorter than 2 throws StringIndexOutOfBoundsException.
			return m.pattern.substring(1, m.pattern.length() - 1);
		} else
			throw new z.Y(first);
	}

	public S.a_2 getBvPattern() {
		return bvPattern;

	}

	/**
	 * The unchecked cast lets a checked Throwable escape without a throws clause. The return type
	 * lets callers write throw rethrow(...) so the compiler sees the path end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
