/*
 * Checks that DelegatingHandler passes each parsed command on to an SmtParser rather than into the
 * returned script, that it stops on exit, and that it wraps a handler failure. Text reaches it
 * through a StringReader, ReaderInput and TokenScanner. The commands received are read back from
 * the parser's context by class name.
 */
package encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import f.Script;
import input.ModelSource;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import options.ParseOptions;
import org.junit.Test;
import parser.TokenScanner;

public class DelegatingHandlerTest {
    private static DelegatingHandler handler(SmtParser parser, String text) {
        return new DelegatingHandler(parser, new TokenScanner(new ReaderInput(new StringReader(text))));
    }

    private static List<String> kinds(SmtParser parser) {
        List<String> kinds = new ArrayList<>();
        // Only class names are compared, so the tests check the kind and order of commands but not
        // their arguments.
        for (Object command : parser.getContext().getCommands())
            kinds.add(command.getClass().getSimpleName());
        return kinds;
    }

    @Test
    public void commandsGoToTheSmtParserInOrder() throws Exception {
        ModelSource source = new ModelSource() {
        };
        ParseOptions options = new ParseOptions();
        SmtParser parser = ModelParser.MODULE$.createParserWithOptions(source, options);
        Script script = (Script) handler(parser, "(declare-const x Int) (assert x) (check-sat)").parse().value;
        // The script itself stays empty because every command went to the parser's context
        // instead.
        assertTrue(script.commands.isEmpty());
        assertEquals(List.of("ConstDeclCommand", "AssertCommand", "CheckSatCommand"), kinds(parser));
        assertSame(source, parser.getSource());
        assertSame(options, parser.getOptions());
    }

    @Test
    public void exitStopsTheParse() throws Exception {
        SmtParser parser = ModelParser.MODULE$.createParser(null);
        try {
            // The exit command ends the parse with the ParseStop singleton, so check-sat and exit
            // are handed on but get-model after them is not.
            handler(parser, "(check-sat) (exit) (get-model)").parse();
            fail("no stop");
        } catch (ParseStop stop) {
            assertSame(ParseStop.MODULE$, stop);
        }
        assertEquals(List.of("CheckSatCommand", "ExitCommand"), kinds(parser));
    }

    @Test
    public void aFailingHandlerEndsTheParseWithParseFailure() throws Exception {
        // With null collaborators, the first command handed on throws a NullPointerException,
        // which reaches the caller as the cause of a ParseFailure.
        SmtParser parser = new SmtParser(null, null, null);
        try {
            handler(parser, "(check-sat)").parse();
            fail("no failure");
        } catch (ParseFailure failure) {
            assertTrue(failure.getCause() instanceof NullPointerException);
        }
    }
}
