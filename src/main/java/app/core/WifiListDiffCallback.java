/*
 * Compares two snapshots of the networks list for DiffUtil. Rows are the same when their list keys
 * are equal, and unchanged when the items are equal. For a row that stays but changes,
 * getChangePayload records only the changed fields under named keys, or gives null when the BSSID
 * differs or none of the tracked fields changed.
 */
package app.core;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Matches rows by their list key and reports what changed in a row as a bundle the adapter
 * applies without a full rebind.
 */
public class WifiListDiffCallback extends DiffUtil.Callback {
    private final List<WifiListItem> oldItems;
    private final List<WifiListItem> newItems;

    public WifiListDiffCallback(List<WifiListItem> oldItems, List<WifiListItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).getListKey().equals(newItems.get(newItemPosition).getListKey());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Relies on WifiListItem.equals; when this returns false for a pair with the same key,
        // DiffUtil asks getChangePayload for that pair.
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

    /**
     * A change the keys below do not cover (another BSSID heading a group) gives null, so the row
     * is bound in full.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        WifiListItem oldItem = oldItems.get(oldItemPosition);
        WifiListItem newItem = newItems.get(newItemPosition);
        if (!oldItem.bssid.equals(newItem.bssid)) {
            return null;
        }

        Bundle payload = new Bundle();
        if (oldItem.expanded != newItem.expanded) {
            payload.putBoolean("expanded", newItem.expanded);
        }
        if (oldItem.type != newItem.type) {
            // A type change sets both flags; for example, GROUP to CHILD gives
            // group_button_visible false and is_child_item true.
            payload.putBoolean("group_button_visible", newItem.type == ListItemType.GROUP);
            payload.putBoolean("is_child_item", newItem.type == ListItemType.CHILD);
        }
        if (oldItem.childrenCount != newItem.childrenCount) {
            payload.putInt("children_count", newItem.childrenCount);
        }
        if (oldItem.isOpen != newItem.isOpen) {
            payload.putBoolean("is_open_icon_visible", newItem.isOpen);
        }
        // For example, a level going from -60 to -55, with nothing else changed, yields a bundle
        // holding only level = -55.
        if (oldItem.level != newItem.level) {
            payload.putInt("level", newItem.level);
        }
        if (oldItem.connected != newItem.connected) {
            payload.putBoolean("is_connected", newItem.connected);
        }
        // An empty bundle means only untracked fields, such as the SSID or frequency, changed;
        // returning null then leads to a full rebind of the row.
        return payload.isEmpty() ? null : payload;
    }
}
