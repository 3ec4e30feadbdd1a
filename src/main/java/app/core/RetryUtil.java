package app.core;

/** Utility methods for implementing retrying behavior. */
public final class RetryUtil {

  /**
   * Allows execution of an operation to be retried if it produces an undesired result.
   *
   * <p>After a result R is obtained from an invocation of {@code operation} on input {@code input},
   * the {@code predicate} determines whether {@code operation} should be retried (using {@code
   * input} as the input value). If it should be retried, the predicate will return the input value
   * to pass to the operation. This value may be modified to have different retry semantics, such as
   * controlling backoff or allowing retrying from different states. If it should not be retried,
   * the predicate will return {@code null}.
   *
   * @param attempts maximum number of total attempts (including first operation invocation) allowed
   * @param input input value to retry operation on
   * @param operation operation to retry
   * @param predicate function testing whether to retry
   * @param <TInput> the input type for the operation
   * @param <TResult> the return type of the operation
   * @param <TException> type of exception thrown during operation
   * @return result of either the first successful operation, or the final retried operation
   * @throws TException thrown if any operation attempt throws an exception
   */
  public static <TInput, TResult, TException extends Throwable>
      TResult retry(
          final int attempts,
          final TInput input,
          CheckedFunction<TInput, TResult, TException> operation,
          RetryPredicate<TInput, TResult> predicate)
          throws TException {
    // With zero or negative attempts the operation still runs once, without consulting the
    // predicate.
    if (attempts < 1) {
      return operation.apply(input);
    }

    TResult result;
    TInput currentInput = input;
    int remainingAttempts = attempts;

    // With attempts = 3 there are at most 3 calls. The loop ends earlier when the predicate
    // returns null.
    while (true) {
      result = operation.apply(currentInput);
      // The predicate may return a changed input for the next try, for example one carrying
      // backoff state.
      currentInput = predicate.nextInput(currentInput, result);
      if (currentInput == null) {
        break;
      }
      if (--remainingAttempts < 1) {
        break;
      }
    }

    // This returns the last result obtained, even if the predicate still wanted another try.
    return result;
  }
}
