/*
 * Base class for command executors: subclasses implement execute, while unsupportedCommand uses
 * the shared commands list to pick which exception to throw for a name the subclass cannot run.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandHandler {

    /**
     * Matched in unsupportedCommand against normalized names, so entries must already be in the
     * form CommandNames.normalize returns.
     */
    final List<Command> commands = new ArrayList<Command>();

    protected CommandHandler() {
    }

    public abstract CommandResult execute(String name, CommandContext context, List<CommandResult> params);

    // Always throws: known but unhandled commands and unknown ones get different exceptions.
    final CommandResult unsupportedCommand(String command) {
        // The name is normalized before lookup, so a differently written but equal command still
        // counts as known.
        if (commands.contains(CommandNames.normalize(command))) {
            throw new UnsupportedOperationException("Command not implemented: " + command);
        } else {
            throw new IllegalArgumentException("Command not supported");
        }
    }
}
