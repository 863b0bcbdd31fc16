/*
 * Collects the parsed commands into the shared ParseContext list in the order they arrive and
 * stops parsing at exit. The source and options are only held here and handed back to callers.
 */
package encode;

import f.Command;
import f.ExitCommand;
import input.ModelSource;
import options.ParseOptions;

/**
 * Takes the commands of an SMT-LIB script one by one as they are parsed (DelegatingHandler) and
 * keeps them, in order, in its ParseContext. (exit) ends the parse with ParseStop.
 */
public final class SmtParser {
    private final ParseContext context;
    private final ModelSource source;
    private final ParseOptions options;

    public SmtParser(ParseContext context, ModelSource source, ParseOptions options) {
        this.context = context;
        this.source = source;
        this.options = options;
    }

    public void accepts(Command command) throws ParseStop {
        // The exit command is added before the stop is thrown, so the stored list always ends with
        // it. ParseStop is a single shared instance, thrown rather than built anew.
        context.getCommands().add(command);
        if (command instanceof ExitCommand)
            throw ParseStop.MODULE$;
    }

    public ParseContext getContext() {
        return context;
    }

    public ModelSource getSource() {
        return source;
    }

    public ParseOptions getOptions() {
        return options;
    }
}
