/*
 * A named command whose evaluation yields the command itself, whatever context or argument results
 * are given.
 */
package app.core;

import java.util.List;

final class IdentityFunction extends NamedCommand {
    IdentityFunction(CommandRegistry registry, String name) {
        super(name);
    }

    @Override
    public final CommandResult evaluate(CommandContext commandContext, List<CommandResult> itemList) {
        return this;
    }
}
