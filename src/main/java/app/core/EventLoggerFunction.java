/*
 * Defines the "internal.eventLogger" command. It resolves its three arguments in the given context
 * into a name, a whole-number timestamp and a string map, forwards them to the held logger, and
 * returns the void result.
 */
package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function that passes an event name, a timestamp and event parameters to an {@link EventLogger}.
 */
public final class EventLoggerFunction extends FunctionBase {
    private final EventLogger eventLogger;

    public EventLoggerFunction(EventLogger eventLogger) {
        super("internal.eventLogger");
        this.eventLogger = eventLogger;
    }

    @Override
    public final CommandResult call(CommandContext commandContext, List<CommandResult> params) {
        // The count is checked before any params.get call, so a short argument list is rejected
        // here and not by an index error.
        CommandNames.validateArgCount(functionName, 3, params);

        String eventName = commandContext.resolve(params.get(0)).stringValue();
        // The resolved number is converted and then cast to long, so any fractional part is
        // dropped.
        long numericTimestamp = (long) CommandNames.toNumber(commandContext.resolve(params.get(1)).numberValue());
        CommandResult data = commandContext.resolve(params.get(2));

        final Map<String, String> dataAsStringMap;
        // A third argument that is not a map is not an error; the logger receives an empty map.
        if (data instanceof MapValue) {
            dataAsStringMap = CommandNames.toMap((MapValue) data);
        } else {
            dataAsStringMap = new HashMap<String, String>();
        }
        eventLogger.logEvent(eventName, numericTimestamp, dataAsStringMap);

        return CommandResult.VOID;
    }
}
