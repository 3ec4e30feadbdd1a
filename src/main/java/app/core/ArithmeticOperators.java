/*
 * Implements the arithmetic commands: the constructor registers ten command names in the inherited
 * commands collection, and execute dispatches on the command string. Each case checks the argument
 * count, resolves the arguments through the CommandContext left to right, and wraps the outcome in
 * a new NumberValue or StringValue. All numeric work is in double, so division or remainder by
 * zero yields Infinity or NaN instead of throwing. Names with no case go to the parent's
 * unsupportedCommand.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.List;

public final class ArithmeticOperators extends CommandHandler {

    protected ArithmeticOperators() {
        commands.add(Command.ADD);
        commands.add(Command.DIVIDE);
        commands.add(Command.MODULUS);
        commands.add(Command.MULTIPLY);
        commands.add(Command.NEGATE);
        commands.add(Command.POST_DECREMENT);
        commands.add(Command.POST_INCREMENT);
        commands.add(Command.PRE_DECREMENT);
        commands.add(Command.PRE_INCREMENT);
        commands.add(Command.SUBTRACT);
    }

    @NonNull
    @Override
    public final CommandResult execute(@NonNull String command, @NonNull CommandContext context,
                                       @NonNull List<CommandResult> args) {
        switch (CommandNames.fromString(command)) {
            case ADD: {
                CommandNames.requireArgs(Command.ADD, 2, args);
                CommandResult lhs = context.resolve(args.get(0));
                CommandResult rhs = context.resolve(args.get(1));

                // If either side is undefined or a string, the operands are concatenated through
                // asString; otherwise both are coerced with asNumber, so two BooleanValue true
                // operands give 1.0 + 1.0 = 2.0.
                if (lhs instanceof UndefinedValue || lhs instanceof StringValue
                        || rhs instanceof UndefinedValue || rhs instanceof StringValue) {
                    return new StringValue(lhs.asString() + rhs.asString());
                } else {
                    return new NumberValue(lhs.asNumber() + rhs.asNumber());
                }
            }
            case DIVIDE: {
                CommandNames.requireArgs(Command.DIVIDE, 2, args);
                double dividend = context.resolve(args.get(0)).asNumber();
                double divisor = context.resolve(args.get(1)).asNumber();
                // Double division does not throw: 1 / 0 gives Infinity and 0 / 0 gives NaN.
                return new NumberValue(dividend / divisor);
            }
            case MODULUS: {
                CommandNames.requireArgs(Command.MODULUS, 2, args);
                double dividend = context.resolve(args.get(0)).asNumber();
                double divisor = context.resolve(args.get(1)).asNumber();
                // The double remainder keeps the sign of the dividend, so -7 % 3 gives -1.0, and
                // any value % 0 gives NaN.
                return new NumberValue(dividend % divisor);
            }
            case MULTIPLY: {
                CommandNames.requireArgs(Command.MULTIPLY, 2, args);
                double factor1 = context.resolve(args.get(0)).asNumber();
                double factor2 = context.resolve(args.get(1)).asNumber();
                return new NumberValue(factor1 * factor2);
            }
            case NEGATE: {
                CommandNames.requireArgs(Command.NEGATE, 1, args);
                CommandResult operand = context.resolve(args.get(0));
                // Multiplying by -1.0 turns 0.0 into -0.0 and leaves NaN as NaN.
                return new NumberValue(operand.asNumber() * -1.0);
            }
            case PRE_DECREMENT:
            case PRE_INCREMENT: {
                // Both prefix forms share this case, so the check gets the raw command string for
                // its message; the single argument is returned as resolved.
                CommandNames.requireArgsNamed(command, 1, args);
                return context.resolve(args.get(0));
            }
            case POST_DECREMENT:
            case POST_INCREMENT: {
                CommandNames.requireArgsNamed(command, 2, args);
                // Both postfix forms take two arguments, and the first one's resolved value is the
                // result; the second is resolved afterwards and its value is dropped.
                CommandResult result = context.resolve(args.get(0));
                context.resolve(args.get(1));
                return result;
            }
            case SUBTRACT: {
                CommandNames.requireArgs(Command.SUBTRACT, 2, args);
                CommandResult lhs = context.resolve(args.get(0));
                CommandResult rhs = context.resolve(args.get(1));
                // Subtraction adds the negated right side, so 5 - 3 becomes 5.0 + -3.0 = 2.0, and
                // a string operand is coerced to a number rather than concatenated.
                rhs = new NumberValue(rhs.asNumber() * -1.0);
                return new NumberValue(lhs.asNumber() + rhs.asNumber());
            }
            default:
                return super.unsupportedCommand(command);
        }
    }
}
