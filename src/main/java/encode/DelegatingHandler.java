package encode;

import app.parser.ActionParser;
import parser.TokenScanner;
import f.Command;
import scala.Console$;

/**
 * An implementation of ActionParser that delegates SMT-LIB command processing
 * to a provided SmtParser's accepts method and logs messages to the console.
 */
public final class DelegatingHandler extends ActionParser {
	private final SmtParser parser;

	public DelegatingHandler(SmtParser parser, TokenScanner source) {
		super(source);
		this.parser = parser;
	}

	@Override
	public boolean accepts(Command command) throws ParseStop, ParseFailure {
		try {
			parser.accepts(command);
		} catch (Throwable err) {
			if (ParseStop.MODULE$.equals(err))
				throw ParseStop.MODULE$;
			else
				throw new ParseFailure(err);
		}
		return false;
	}

	@Override
	public void report_error(String msg, Object info) {
		Console$.MODULE$.err().println(msg);
	}
}
