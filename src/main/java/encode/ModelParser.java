package encode;

import input.ModelSource;
import java.io.Reader;
import options.ParseOptions;
import app.parser.ActionParser;
import parser.TokenScanner;
import registry.SortRegistry;
import f.CastIdentifierRef;
import f.SymbolRef;
import f.SymbolIdent;
import f.IndexIdent;
import f.Identifier;
import f.QuotedSymbol;
import f.IdentifierRef;
import f.NormalSymbol;
import f.Symbol;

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
	private final scala.util.matching.Regex bvPattern = new scala.collection.immutable.StringOps("bv([0-9]+)").r();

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
	 * @param options the ParseOptions to configure parser behavior
	 * @return a configured SmtParser instance ready to parse the model
	 */
	public SmtParser createParserWithOptions(ModelSource src, ParseOptions options) {
		return new SmtParser(new ParseContext(), src, options);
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
	public Object parseStream(Reader stream, ParseContext ctx, scala.Function1 p) {
		// Errors from building the reader, scanner or parser are rethrown unwrapped. Only
		// exceptions raised while p runs get a position prefix.
		try {
			var reader = new ReaderInput(stream);
			var tokens = new TokenScanner(reader);
			var parser = new ActionParser(tokens);
			try {
				return p.apply(parser);
			} catch (Exception e) {
				// Gives, for example, At line 3, near "x" :     followed by the original message.
				var msg = new scala.collection.mutable.StringBuilder()
						.append("At line ")
						.append(String.valueOf(tokens.line()))
						.append(", near \"")
						.append(tokens.near())
						.append("\" :")
						.append("     ")
						.append(e.getMessage())
						.toString();
				throw new ModelParseException(msg);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Simple and as-qualified identifiers both render by name only, so the qualifier is dropped.
	 * Any other kind throws MatchError.
	 */
	public String literalText(SymbolRef id) {
		if (id instanceof IdentifierRef) {
			var sId = (IdentifierRef) id;
			return renderIdentifier(sId.name);
		} else if (id instanceof CastIdentifierRef) {
			var qId = (CastIdentifierRef) id;
			return renderIdentifier(qId.name);
		} else
			throw new scala.MatchError(id);
	}

	/**
	 * Converts an Identifier into its string representation.
	 *
	 * @param id The Identifier to render as a string
	 * @return A string representation of the identifier
	 */
	public String renderIdentifier(Identifier id) {
		if (id instanceof SymbolIdent) {
			var sId = (SymbolIdent) id;
			return renderName(sId.name);
		} else if (id instanceof IndexIdent) {
			var sId = (IndexIdent) id;
			var name = renderName(sId.name);
			var indices = ((scala.collection.TraversableOnce) ((scala.collection.mutable.Buffer) scala.collection.JavaConversions$.MODULE$.asScalaBuffer(sId.index)).map(new IndexRenderer(), scala.collection.mutable.Buffer$.MODULE$.canBuildFrom())).mkString("_");
			return new scala.collection.mutable.StringBuilder().append(name).append("_").append(indices).toString();
		} else
			throw new scala.MatchError(id);
	}

	/**
	 * Converts a Symbol into its string representation.
	 *
	 * @param symbol The Symbol to convert to a string
	 * @return A string representation of the symbol
	 */
	public String renderName(Symbol symbol) {
		if (symbol instanceof NormalSymbol) {
			var s = (NormalSymbol) symbol;
			return s.value;
		} else if (symbol instanceof QuotedSymbol) {
			var quoted = (QuotedSymbol) symbol;
			// Drops the first and last characters. A length-2 value gives "", and a value
			// shorter than 2 throws StringIndexOutOfBoundsException.
			return quoted.value.substring(1, quoted.value.length() - 1);
		} else
			throw new scala.MatchError(symbol);
	}

	public scala.util.matching.Regex getBvPattern() {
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
