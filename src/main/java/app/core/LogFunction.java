package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Script function named log that evaluates its arguments and passes a level, a message and format
 * arguments to the logger's sink, along with the verbose and debug flags set at construction.
 */
final class LogFunction extends BaseFunction {
    private boolean debug;
    private boolean verbose;
    private final LogHost logger;

    public LogFunction(LogHost logger, boolean verbose, boolean debug) {
        super("log");
        this.logger = logger;
        this.verbose = verbose;
        this.debug = debug;
    }

    @Override
    public final CommandResult call(CommandContext commandContext, List<CommandResult> args) {
        CommandNames.checkArgCount("log", 1, args);
        // A single argument is logged as the message at INFO.
        if (args.size() == 1) {
            LogHost.getSink(this.logger).log(LogLevel.INFO, commandContext.evaluate(args.get(0)).stringValue(), Collections.emptyList(), this.verbose, this.debug);
            return CommandResult.UNDEFINED;
        }
        // With two or more arguments, the first is a numeric level converted to int and the second
        // is the message.
        LogLevel level = LogLevel.fromValue(CommandNames.toInt(commandContext.evaluate(args.get(0)).numberValue()));
        String message = commandContext.evaluate(args.get(1)).stringValue();
        if (args.size() == 2) {
            LogHost.getSink(this.logger).log(level, message, Collections.emptyList(), this.verbose, this.debug);
            return CommandResult.UNDEFINED;
        }
        List<String> arguments = new ArrayList<String>();
        // At most three extra arguments are kept: log(level, msg, a, b, c, d) passes a, b and c,
        // and d is never evaluated.
        for (int i = 2; i < Math.min(args.size(), 5); ++i) {
            arguments.add(commandContext.evaluate(args.get(i)).stringValue());
        }
        LogHost.getSink(this.logger).log(level, message, arguments, this.verbose, this.debug);
        return CommandResult.UNDEFINED;
    }
}
