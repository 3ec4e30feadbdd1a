/*
 * Callbacks for position-based list changes: inserts, removals, moves and payload-carrying
 * updates.
 */
package app.core;

public interface ListChangeListener {
    void onInserted(int pos, int count);

    void onRemoved(int pos, int count);

    void onMoved(int fromPos, int toPos);

    void onChanged(int pos, int count, Object payload);
}
