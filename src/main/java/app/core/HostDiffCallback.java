package app.core;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares two host lists: a row is the same host when the IP matches, and unchanged when the whole
 * HostInfo is equal.
 */
public class HostDiffCallback extends DiffUtil.Callback {
    private final List<HostInfo> oldList;
    private final List<HostInfo> newList;

    /**
     * The lists are held, not copied, so neither may change while DiffUtil reads them.
     */
    public HostDiffCallback(List<HostInfo> oldList, List<HostInfo> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A host keeping its IP while other fields change is updated in place, not removed and
        // inserted again.
        return oldList.get(oldItemPosition).getIpAddress()
                .equals(newList.get(newItemPosition).getIpAddress());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
