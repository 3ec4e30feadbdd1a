/*
 * Delivers a future's outcome to a callback: addCallback wraps both in CallbackRunnable and
 * registers it as the future's listener on the given executor, and when it runs it reports either
 * a failure or the value read with getDone.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class Futures extends FuturesBase {

    private static final class CallbackRunnable<V> implements Runnable {
        final Future<V> future;
        final ResultCallback<? super V> callback;

        CallbackRunnable(Future<V> future, ResultCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Futures implementing Failable can expose their failure directly, skipping the
            // exception-based read below.
            Future<V> target = this.future;
            if (target instanceof Failable) {
                Throwable failure = FailureExtractor.getFailure((Failable) target);
                if (failure != null) {
                    this.callback.onFailure(failure);
                    return;
                }
            }
            V value;
            try {
                value = Futures.getDone(this.future);
            } catch (ExecutionException e) {
                // The wrapped cause is reported, not the ExecutionException itself.
                this.callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                this.callback.onFailure(e);
                return;
            }
            this.callback.onSuccess(value);
        }

        @Override
        public String toString() {
            return ToStringHelpers.of(this).addValue(this.callback).toString();
        }
    }

    public static <V> void addCallback(ObservableFuture<V> future, ResultCallback<? super V> callback, Executor executor) {
        Checks.checkNotNull(callback);
        future.addListener(new CallbackRunnable<>(future, callback), executor);
    }

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // Throws, with the future in the message, when called before the future has completed.
        Checks.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return FutureValues.getUninterruptibly(future);
    }
}
