/*
 * Builds a message from a template and arguments without failing when an argument's toString
 * throws. Every argument is first made into a string: null becomes "null", and a throwing toString
 * is logged and replaced by a marker. The strings are then put in place of each "%s" in order.
 */
package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MessageFormatter {
    // Replaces each "%s" with the next argument; arguments left over are appended in brackets.
    public static String format(String template, Object... args) {
        // The converted strings are written back into args, so an array passed directly by the
        // caller is changed.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // Falls back to the Object.toString form (class name, '@', hex identity hash),
                    // because the argument's own toString has just failed.
                    String objectToString =
                            arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                    Level.WARNING,
                                    "com.google.common.base.Strings",
                                    "lenientToString",
                                    "Exception during lenientFormat for " + objectToString,
                                    e);
                    // For example, an object whose toString throws IllegalStateException becomes
                    // "<its class name@hash threw java.lang.IllegalStateException>".
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = arg;
        }

        // The capacity allows 16 characters per argument to reduce regrowth; it is only a size
        // hint.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        // The loop stops when either the arguments or the placeholders run out. Extra "%s" in the
        // template are left as literal text.
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Moves past the two characters of "%s".
            templateStart = placeholderStart + 2;
        }
        // Appends whatever of the template follows the last placeholder used.
        builder.append(template, templateStart, template.length());

        // Example: format("a=%s", 1, 2) gives "a=1" from the loop, and then " [2]" is appended
        // here, producing "a=1 [2]".
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
}
