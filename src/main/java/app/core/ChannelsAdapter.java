/*
 * A RecyclerView adapter that shows a list of WifiListItem rows, each bound together with one
 * expanded flag shared by the whole list. setItems swaps in a new list and runs DiffUtil against
 * the old one, so only changed rows are redrawn. For changed rows, payload Bundles set single
 * holder properties instead of running a full bind. setExpanded triggers a full rebind, but only
 * when the flag actually changes.
 */
package app.core;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

public class ChannelsAdapter extends InflaterRecyclerAdapter<WifiListItemViewHolder> {
    private final WifiListItemViewHolder.Listener listener;

    /**
     * Starts as an empty list, so getItemCount returns 0 until setItems is first called.
     */
    private List<WifiListItem> items = Collections.emptyList();

    /**
     * Read by every full bind, so changing it affects all rows at once.
     */
    private boolean expanded;

    public ChannelsAdapter(WifiListItemViewHolder.Listener listener, boolean expanded) {
        super();
        this.listener = listener;
        // The field starts false, so passing true here calls notifyDataSetChanged, while passing
        // false notifies nothing.
        setExpanded(expanded);
    }

    @Override
    public WifiListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WifiListItemBinding binding = WifiListItemBinding.inflate(inflater, parent, false);
        return new WifiListItemViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(WifiListItemViewHolder holder, int position) {
        holder.bind(items.get(position), expanded);
    }

    @Override
    public void onBindViewHolder(WifiListItemViewHolder holder, int position, List<Object> payloads) {
        // With no payload the full bind runs; otherwise the payload bundles are applied together,
        // a later bundle's value replacing an earlier one's.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Bundle changes = new Bundle();
            for (Object payload : payloads) {
                changes.putAll((Bundle) payload);
            }
            // Keys not tested below are ignored, and each key found sets only its own holder
            // properties.
            for (String key : changes.keySet()) {
                if (key.equals("expanded")) {
                    holder.setExpanded(changes.getBoolean(key));
                    holder.setCollapsed(!changes.getBoolean(key));
                }
                if (key.equals("group_button_visible")) {
                    holder.setGroupButtonVisible(changes.getBoolean(key));
                }
                if (key.equals("is_child_item")) {
                    holder.setChildItem(changes.getBoolean(key));
                    holder.updateChildItemLayout(changes.getBoolean(key));
                }
                if (key.equals("children_count")) {
                    holder.setChildrenCount(changes.getInt(key));
                    holder.updateChildrenCountLabel(changes.getInt(key));
                }
                if (key.equals("is_open_icon_visible")) {
                    holder.setOpenIconVisible(changes.getBoolean(key));
                }
                if (key.equals("level")) {
                    holder.setLevel(changes.getInt(key));
                }
                if (key.equals("is_connected")) {
                    holder.setConnected(changes.getBoolean(key));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<WifiListItem> items) {
        List<WifiListItem> old = this.items;
        // The caller's list is stored by reference, and the previous one is kept only long enough
        // to be diffed against it.
        this.items = items;
        // calculateDiff runs on the calling thread, and dispatchUpdatesTo sends insert, remove,
        // move and change notifications for exactly the rows that differ.
        DiffUtil.calculateDiff(new WifiListDiffCallback(old, this.items)).dispatchUpdatesTo(this);
    }

    public void setExpanded(boolean expanded) {
        // For example, with expanded already true, setExpanded(true) changes nothing and redraws
        // nothing, while setExpanded(false) rebinds every row.
        boolean changed = this.expanded != expanded;
        this.expanded = expanded;
        if (changed) notifyDataSetChanged();
    }

}
