/*
 * getCommands hands out the ArrayList itself, so the parser adds commands through it and readers
 * see them in insertion order.
 */
package encode;

import f.Command;
import java.util.ArrayList;
import java.util.List;

/**
 * What an SmtParser has read: the commands it accepted, in order.
 */
public final class ParseContext {
    private final List<Command> commands = new ArrayList<>();

    public List<Command> getCommands() {
        return commands;
    }
}
