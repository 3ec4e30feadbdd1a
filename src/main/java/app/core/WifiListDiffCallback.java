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
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

    /**
     * A change the keys below do not cover (another BSSID heading a group) gives null, so the row
     * is bound in full. WifiGrouping hands the expanded state in as hidden and the connected
     * state as secured.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        WifiListItem o = oldItems.get(oldItemPosition);
        WifiListItem n = newItems.get(newItemPosition);
        if (!o.bssid.equals(n.bssid)) {
            return null;
        }

        Bundle payload = new Bundle();
        if (o.hidden != n.hidden) {
            payload.putBoolean("expanded", n.hidden);
        }
        if (o.type != n.type) {
            payload.putBoolean("group_button_visible", n.type == ListItemType.GROUP);
            payload.putBoolean("is_child_item", n.type == ListItemType.CHILD);
        }
        if (o.childrenCount != n.childrenCount) {
            payload.putInt("children_count", n.childrenCount);
        }
        if (o.isOpen != n.isOpen) {
            payload.putBoolean("is_open_icon_visible", n.isOpen);
        }
        if (o.level != n.level) {
            payload.putInt("level", n.level);
        }
        if (o.secured != n.secured) {
            payload.putBoolean("is_connected", n.secured);
        }
        return payload.isEmpty() ? null : payload;
    }
}
