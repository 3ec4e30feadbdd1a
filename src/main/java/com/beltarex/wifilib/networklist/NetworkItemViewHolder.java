/*
 * Fills one row of the network list from a NetworkListItem, whose type decides between GROUP,
 * CHILD and any other layout. The constructor binds views, colors and strings through ButterKnife,
 * and only then can bind() run. bind() hands each item field to a small update method that sets a
 * view's visibility and, when shown, its text. Detail views appear only when the expanded argument
 * is true and the row is not a group, while an expanded group shows its access point count
 * instead. The SSID saved by bind() is what a tap on the group button reports to OnExpandListener.
 */
package com.beltarex.wifilib.networklist;

import common.ChannelUtils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.ui.views.StrengthBar;
import com.beltarex.wifimonitoringpro.R;

import java.util.Locale;

public class NetworkItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * A single span instance held by the class and attached to every SpannableString built below,
     * to whiten the numeric part of the channel, frequency and width texts.
     */
    private static final ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);

    @BindView(R.id.network_group_button)
    ImageView groupButton;

    @BindView(R.id.network_child_inset)
    View childInsetView;

    @BindView(R.id.network_is_open_icon)
    ImageView isOpenIcon;

    @BindView(R.id.network_ssid)
    TextView ssidView;

    @BindView(R.id.network_child_title)
    TextView childTitleView;

    @BindView(R.id.network_children_count_short)
    TextView childrenCountShortView;

    @BindView(R.id.network_rssi)
    StrengthBar rssiView;

    @BindView(R.id.network_detailed_info)
    View detailedInfoContainer;

    @BindView(R.id.network_children_count_extended)
    TextView childrenCountExtendedView;

    @BindView(R.id.network_bssid)
    TextView bssidView;

    @BindView(R.id.network_device_manufacturer)
    TextView manufacturerView;

    @BindView(R.id.network_channel_info)
    TextView channelInfoView;

    @BindView(R.id.network_frequency_info)
    TextView frequencyInfoView;

    @BindView(R.id.network_channel_width)
    TextView channelWidthView;

    @BindView(R.id.network_capabilities)
    TextView capabilitiesView;

    @BindColor(R.color.colorTransparent)
    int colorBackgroundDefault;

    @BindColor(R.color.colorGrey800Semitransparent)
    int colorBackgroundConnectedNetwork;

    @BindString(R.string.dbm)
    String dbmString;

    @BindString(R.string.prefix_mega)
    String prefixMega;

    @BindString(R.string.hertz)
    String hertzString;

    @BindString(R.string.access_points_number)
    String accessPointsNumberString;

    /**
     * Called from onExpandButtonClick with no null check, so a null listener throws
     * NullPointerException on the first tap of the group button.
     */
    private final OnExpandListener listener;

    /**
     * Set on every bind() call, so a recycled holder reports the SSID of the item it currently
     * shows, not of an earlier one.
     */
    private String ssid;

    NetworkItemViewHolder(View itemView, OnExpandListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(NetworkListItem networkListItem, boolean expanded) {
        ssid = networkListItem.ssid;

        updateBackground(networkListItem.connected);
        boolean group = networkListItem.type == ItemType.GROUP;
        updateGroupButtonVisibility(group);
        // The arrow follows the item's own expanded field, while the detail views below follow the
        // expanded argument.
        updateGroupButtonIcon(networkListItem.expanded);
        boolean child = networkListItem.type == ItemType.CHILD;
        updateChildInset(child);
        updateOpenIcon(networkListItem.open);
        updateOpenIconVisibility(networkListItem.type != ItemType.CHILD);

        // Child rows hide the SSID text and show childTitleView in its place, and other rows do
        // the reverse.
        updateSsidVisibility(networkListItem.type == ItemType.CHILD);
        updateSsid(networkListItem.ssid);
        updateChildrenCountShort(networkListItem.childrenCount);
        updateChildrenCountShortVisibility(networkListItem.childrenCount, expanded);
        // A collapsed row shows the bar, and an expanded group hides it with INVISIBLE, which keeps
        // its space.
        updateRssiVisibility(!networkListItem.expanded);
        updateRssi(networkListItem.rssi);

        // The expanded argument alone controls the outer container, and each update below still
        // hides its own view inside it as needed.
        updateDetailedInfo(expanded);

        updateChildrenCountExtended(expanded, networkListItem.type == ItemType.GROUP);

        updateAccessPointsCount(networkListItem.childrenCount);
        updateBssid(networkListItem.bssid, expanded, networkListItem.type == ItemType.GROUP);

        updateManufacturer(networkListItem.manufacturer, expanded, networkListItem.type == ItemType.GROUP);
        updateChannelInfo(networkListItem.frequency, expanded, networkListItem.type == ItemType.GROUP);

        updateFrequencyInfo(networkListItem.frequency, expanded, networkListItem.type == ItemType.GROUP);
        updateChannelWidth(networkListItem.channelWidth, expanded, networkListItem.type == ItemType.GROUP);

        updateCapabilities(networkListItem.capabilities, expanded, networkListItem.type == ItemType.GROUP);
    }

    void updateBackground(boolean connectedNetwork) {
        itemView.setBackgroundColor(connectedNetwork ?
                colorBackgroundConnectedNetwork :
                colorBackgroundDefault);
    }

    void updateChildInset(boolean child) {
        childInsetView.setVisibility(child ? View.VISIBLE : View.GONE);
    }

    void updateAccessPointsCount(int count) {
        // Locale.getDefault() gives the count digits for the user's locale, and the label comes
        // from the access_points_number string.
        childrenCountExtendedView.setText(String.format(Locale.getDefault(),
                "%s: %d",
                accessPointsNumberString,
                count));
    }

    void updateChildrenCountShort(int count) {
        childrenCountShortView.setText(String.valueOf(count));
    }

    private void updateChildrenCountShortVisibility(int count, boolean expanded) {
        // A zero count or an expanded row hides the short badge with GONE, so it takes no space.
        if (count > 0 && !expanded) {
            childrenCountShortView.setVisibility(View.VISIBLE);
        } else {
            childrenCountShortView.setVisibility(View.GONE);
        }
    }

    void updateGroupButtonIcon(boolean expanded) {
        groupButton.setImageResource(
                expanded ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);
    }

    void updateGroupButtonVisibility(boolean group) {
        // INVISIBLE rather than GONE keeps the button's space on rows that are not groups.
        groupButton.setVisibility(group ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateOpenIcon(boolean open) {
        isOpenIcon.setImageResource(open ? R.drawable.ic_action_lock_open : R.drawable.ic_action_lock);
    }

    void updateOpenIconVisibility(boolean notChild) {
        isOpenIcon.setVisibility(notChild ? View.VISIBLE : View.GONE);
    }

    void updateRssi(int rssi) {
        // For rssi -67 this yields "-67 " followed by dbmString, and StrengthBar derives the level
        // and its color from the same rssi.
        String rssiString = String.format(Locale.getDefault(), "%d %s", rssi, dbmString);
        int strengthLevel = StrengthBar.rssiToLevel(rssi);
        int levelColor = StrengthBar.levelToColor(strengthLevel);
        rssiView.setData(rssiString, levelColor, strengthLevel);
    }

    void updateRssiVisibility(boolean notExpanded) {
        rssiView.setVisibility(notExpanded ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateSsid(String ssid) {
        ssidView.setText(ssid);
    }

    void updateSsidVisibility(boolean child) {
        ssidView.setVisibility(child ? View.GONE : View.VISIBLE);
        childTitleView.setVisibility(child ? View.VISIBLE : View.GONE);
    }

    private void updateDetailedInfo(boolean expanded) {
        detailedInfoContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    private void updateChildrenCountExtended(boolean expanded, boolean group) {
        childrenCountExtendedView.setVisibility(expanded && group ? View.VISIBLE : View.GONE);
    }

    private void updateBssid(String bssid, boolean expanded, boolean group) {
        // When the row is expanded but is a group, the text is not rewritten, so a hidden view
        // keeps whatever an earlier bind left in it.
        if (!expanded) {
            bssidView.setVisibility(View.GONE);
        } else {
            bssidView.setVisibility(group ? View.GONE : View.VISIBLE);
            if (!group) {
                bssidView.setText(bssid);
            }
        }
    }

    private void updateManufacturer(String manufacturer, boolean expanded, boolean group) {
        if (!expanded) {
            manufacturerView.setVisibility(View.GONE);
        } else {
            manufacturerView.setVisibility(group ? View.GONE : View.VISIBLE);
            if (!group) {
                manufacturerView.setText(manufacturer);
            }
        }
    }

    /**
     * Receives the frequency in MHz. It is converted to channel numbers below.
     */
    private void updateChannelInfo(int frequency, boolean expanded, boolean group) {
        // A frequency of zero or below hides the channel line even on an expanded row.
        if (!expanded || frequency < 1) {
            channelInfoView.setVisibility(View.GONE);
        } else {
            channelInfoView.setVisibility(group ? View.GONE : View.VISIBLE);
            if (!group) {
                // An empty result means no channel was found, and the view is then hidden.
                String channelNumbers = ChannelUtils.frequencyToChannels(frequency);
                if (!"".equals(channelNumbers)) {
                    String channelText = String.format(Locale.getDefault(), "CH: %s", channelNumbers);
                    SpannableString spannableString = new SpannableString(channelText);
                    // The span covers only the channel numbers at the end of the text, so for "6"
                    // the text "CH: 6" is whitened from index 4 to 5 and the "CH: " label keeps
                    // its default color.
                    spannableString.setSpan(whiteSpan, channelText.length() - channelNumbers.length(),
                            channelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    channelInfoView.setText(spannableString);
                } else {
                    channelInfoView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void updateFrequencyInfo(int freq, boolean expanded, boolean group) {
        if (!expanded || freq < 1) {
            frequencyInfoView.setVisibility(View.GONE);
        } else {
            frequencyInfoView.setVisibility(group ? View.GONE : View.VISIBLE);
            if (!group) {
                String freqNumber = String.valueOf(freq);
                // For 2437 the text is "2437 " followed by prefixMega and hertzString, and the
                // span below covers indexes 0 to 4, whitening only the digits.
                String freqText = String.format(Locale.getDefault(), "%s %s%s", freqNumber, prefixMega, hertzString);
                SpannableString spannableString = new SpannableString(freqText);
                spannableString.setSpan(whiteSpan, 0, freqNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                frequencyInfoView.setText(spannableString);
            }
        }
    }

    private void updateChannelWidth(int channelWidth, boolean expanded, boolean group) {
        // Only exactly zero hides the width line, unlike the frequency check above, which hides
        // any value below 1.
        if (!expanded || channelWidth == 0) {
            channelWidthView.setVisibility(View.GONE);
        } else {
            channelWidthView.setVisibility(group ? View.GONE : View.VISIBLE);
            if (!group) {
                String channelWidthString = String.valueOf(channelWidth);
                String channelWidthText = String.format(Locale.getDefault(), "%s %s%s", channelWidthString, prefixMega, hertzString);
                SpannableString spannableString = new SpannableString(channelWidthText);
                spannableString.setSpan(whiteSpan, 0, channelWidthString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                channelWidthView.setText(spannableString);
            }
        }
    }

    private int getScreenWidthDp() {
        // This reads the application's resources rather than the item view's context, so it
        // reports the whole display width.
        DisplayMetrics displayMetrics = MonitoringApplication.getInstance()
                .getResources().getDisplayMetrics();
        // Converts pixels to dp and truncates, so 1080 px at density 3.0 gives 360 dp, which
        // passes the 348 check below.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    private void updateCapabilities(String capabilities, boolean expanded, boolean group) {
        // The capabilities line is shown only on an expanded row that is not a group, has
        // non-empty text and has a screen at least 348 dp wide.
        if (!expanded || TextUtils.isEmpty(capabilities) || getScreenWidthDp() < 348) {
            capabilitiesView.setVisibility(View.GONE);
        } else {
            capabilitiesView.setVisibility(group ? View.GONE : View.VISIBLE);
            if (!group) {
                capabilitiesView.setText(capabilities);
            }
        }
    }

    @OnClick(R.id.network_group_button)
    void onExpandButtonClick() {
        listener.onExpand(ssid);
    }

    public interface OnExpandListener {
        void onExpand(String ssid);
    }
}
