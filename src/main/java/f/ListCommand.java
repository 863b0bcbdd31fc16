package f;

import java.util.LinkedList;

/** A list of Command, in source order. */
public class ListCommand extends LinkedList<Command> {
}
