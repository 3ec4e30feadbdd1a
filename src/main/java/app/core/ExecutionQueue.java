/*
 * Collects actions under a lock and hands them, in insertion order, to one callback. The queue is
 * created on the first enqueue, so a drain that runs before any enqueue returns at once.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Queues actions and delivers them in order; a drain started while one is running returns at once.
 */
final class ExecutionQueue {

    private final Object lock = new Object();
    private Queue queue;
    private boolean draining;

    public final void enqueue(QueuedAction event) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(event);
        }
    }

    public final void drain(CompletionTarget callback) {
        synchronized (lock) {
            if (queue == null) {
                return;
            }
            if (draining) { // already being drained
                return;
            }
            draining = true;
        }
        for (; true; ) {
            QueuedAction event;
            synchronized (lock) {
                event = (QueuedAction) queue.poll();
                if (event == null) {
                    // Draining is cleared under the same lock as the empty poll, so a later drain
                    // can start again.
                    draining = false;
                    return;
                }
            }
            // The lock is not held while an action is delivered, so actions enqueued meanwhile are
            // picked up by this same loop.
            event.deliver(callback);
        }
    }
}
