package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beltarex.wifilib.ui.views.StrengthBar;
import com.beltarex.wifimonitoringpro.R;

import java.util.Locale;

/**
 * One row of the networks list. bind draws the whole row; the setters and updaters redraw one
 * part, so the adapter can apply a change payload. Every view is set on each bind, because
 * recycled holders keep the state of the previous row.
 */
public class WifiListItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Told of taps on a row: a group row toggles its access points, any other row opens its info.
     */
    public interface Listener {
        void showInfoDialog(String bssid, String ssid);

        void toggleNetwork(String ssid);
    }

    private final WifiListItemBinding binding;
    private final Listener listener;
    private final String dbmUnit;
    private final String frequencyUnit;

    /**
     * The row last bound; payload updates keep its SSID and BSSID, which the taps report.
     */
    private WifiListItem item;
    /**
     * Kept from bind so that a payload call to setChildrenCount still knows the current setting.
     */
    private boolean detailed;

    public WifiListItemViewHolder(WifiListItemBinding binding, Listener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        // The unit strings are read once per holder, not on every bind.
        Context context = binding.getRoot().getContext();
        dbmUnit = context.getString(R.string.dbm);
        frequencyUnit = context.getString(R.string.prefix_mega) + context.getString(R.string.hertz);

        binding.getRoot().setOnClickListener(this::onRowClick);
        // Both buttons use the row last bound, so they report the row's current SSID and BSSID,
        // not those it had when the holder was made.
        binding.groupButton.setOnClickListener(v -> listener.toggleNetwork(item.ssid));
        binding.infoButton.setOnClickListener(v -> listener.showInfoDialog(item.bssid, item.ssid));
    }

    /**
     * detailed is the list's "detailed info" setting.
     */
    public void bind(WifiListItem item, boolean detailed) {
        this.item = item;
        this.detailed = detailed;
        boolean group = item.type == ListItemType.GROUP;
        boolean child = item.type == ListItemType.CHILD;

        // Each setter writes both states of its view, so no value is left over from the previous
        // row.
        setConnected(item.connected);
        setGroupButtonVisible(group);
        // One flag drives two views: the arrow icon and the visibility of the strength bar.
        setExpanded(item.expanded);
        setCollapsed(!item.expanded);
        setChildItem(child);
        updateChildItemLayout(child);
        setOpenIconVisible(item.isOpen);
        // This must run after detailed is assigned above, because setChildrenCount reads it.
        setChildrenCount(item.childrenCount);
        updateChildrenCountLabel(item.childrenCount);
        setLevel(item.level);

        binding.ssid.setText(item.ssid);
        binding.childTitle.setText(item.bssid);

        // Details of a single access point; a group row shows only its access point count.
        binding.details.setVisibility(detailed ? View.VISIBLE : View.GONE);
        binding.childrenCountExtended.setVisibility(group ? View.VISIBLE : View.GONE);
        // A null channel hides the channel line below.
        String channel = ChannelFormatter.formatChannel(item.frequency);
        setDetail(binding.bssid, group ? null : item.bssid);
        setDetail(binding.vendor, group ? null : item.vendor);
        setDetail(binding.channel, group || channel == null ? null
                : binding.channel.getContext().getString(R.string.channel_value, channel));
        // A frequency or width under 1 is taken as unknown and hides its line. A frequency of 2412
        // shows as "2412" followed by the frequency unit.
        setDetail(binding.frequency, group || item.frequency < 1 ? null
                : String.format(Locale.getDefault(), "%d %s", item.frequency, frequencyUnit));
        setDetail(binding.channelWidth, group || item.channelWidth < 1 ? null
                : String.format(Locale.getDefault(), "%d %s", item.channelWidth, frequencyUnit));
        setDetail(binding.security, group ? null : item.capabilities);
    }

    /**
     * Null or empty text hides the view. The text is still set, so a recycled row shows no old
     * value once made visible.
     */
    private static void setDetail(TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    /**
     * A group row toggles its access points; any other row opens the info dialog, just as the two
     * buttons do.
     */
    private void onRowClick(View v) {
        if (item.type == ListItemType.GROUP) {
            listener.toggleNetwork(item.ssid);
        } else {
            listener.showInfoDialog(item.bssid, item.ssid);
        }
    }

    public void setExpanded(boolean expanded) {
        binding.groupButton.setImageResource(expanded ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);
    }

    /**
     * An expanded group hides its bar, as its access points show their own; INVISIBLE keeps the
     * row's height.
     */
    public void setCollapsed(boolean collapsed) {
        binding.rssiBar.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * INVISIBLE keeps the button's space, so the SSIDs of all rows stay aligned. Group rows have no
     * info button.
     */
    public void setGroupButtonVisible(boolean visible) {
        binding.groupButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // Only one of the two buttons shows on a row: the group arrow or the info button.
        binding.infoButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setChildItem(boolean child) {
        binding.childInset.setVisibility(child ? View.VISIBLE : View.GONE);
    }

    /**
     * An access point under a group header is titled by its BSSID instead of the repeated SSID.
     */
    public void updateChildItemLayout(boolean child) {
        binding.ssid.setVisibility(child ? View.GONE : View.VISIBLE);
        binding.childTitle.setVisibility(child ? View.VISIBLE : View.GONE);
    }

    /**
     * The short count shows only when the details, which carry the full count, are hidden.
     */
    public void setChildrenCount(int count) {
        binding.childrenCountShort.setText(String.valueOf(count));
        // A count of 0 hides the short count whatever the setting is.
        binding.childrenCountShort.setVisibility(count > 0 && !detailed ? View.VISIBLE : View.GONE);
    }

    public void updateChildrenCountLabel(int count) {
        binding.childrenCountExtended.setText(String.format(Locale.getDefault(), "%s: %d",
                binding.childrenCountExtended.getContext().getString(R.string.access_points_number), count));
    }

    /**
     * Shown for open networks, which offer no WEP, PSK, EAP or SAE security.
     */
    public void setOpenIconVisible(boolean visible) {
        binding.openIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLevel(int level) {
        // For a level of -60 this gives "-60" followed by the dBm unit; the digits follow the
        // default locale.
        String rssi = String.format(Locale.getDefault(), "%d %s", level, dbmUnit);
        int signalLevel = StrengthBar.signalLevel(level);
        binding.rssiBar.updateBar(rssi, StrengthBar.levelToColor(signalLevel), signalLevel);
    }

    public void setConnected(boolean connected) {
        // Non-connected rows are set to transparent so a recycled row does not keep the connected
        // colour.
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(),
                connected ? R.color.network_connected_background : android.R.color.transparent));
    }
}
