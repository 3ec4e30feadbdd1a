/*
 * Helpers for a script interpreter. entryIterator walks a map's keys through
 * StringIteratorAdapter, and callObjectMethod dispatches a method call on an object value.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScriptFunctions {
    public static Iterator<CommandResult> entryIterator(final Map<String, CommandResult> map) {
        Iterator<String> it = map.keySet().iterator();
        return new StringIteratorAdapter(it);
    }

    public static CommandResult callObjectMethod(UndefinedValue object, CommandResult methodName, CommandContext scriptContext, List<CommandResult> additionalArgs) {
        // A property stored under the method name takes precedence, so a stored hasOwnProperty
        // overrides the built-in one below.
        if (object.has(methodName.asString())) {
            CommandResult fn = object.get(methodName.asString());
            if (!(fn instanceof FunctionValue)) throw new IllegalArgumentException(String.format("%s is not a function", methodName.asString()));
            return ((FunctionValue) fn).call(scriptContext, additionalArgs);
        } else if ("hasOwnProperty".equals(methodName.asString())) {
            CommandNames.checkArgCount("hasOwnProperty", 1, additionalArgs);
            // The single argument is evaluated in the script context and used as a key; the result
            // is TRUE or FALSE depending on whether the object has it.
            final String key = scriptContext.evaluate(additionalArgs.get(0)).asString();
            if (object.has(key)) return CommandResult.TRUE;
            else return CommandResult.FALSE;
        } else {
            // Reached when the name is neither a stored property nor hasOwnProperty.
            throw new IllegalArgumentException(String.format("Object has no function %s", methodName.asString()));
        }
    }
}
