/*
 * Shows live uplink and downlink speed charts, or a message explaining why they cannot be shown.
 * Its one SpeedDataSource is created in onCreate and released in onDestroy. Data flows only while
 * the monitoring service is ON: the fragment subscribes in onStart or refreshState, and each
 * onDataChanged pushes the bars and min/max into the two chart holders using the configured window
 * size. Wi-Fi and service-state events, accepted between onStart and onStop, call refreshState,
 * which switches between the charts and a message and subscribes or unsubscribes to match.
 */
package com.beltarex.wifilib.ui.fragments;

import common.ChartDataSource;
import common.FragmentCallbacks;
import common.SpeedChartData;
import common.SpeedDataSource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.service.ServiceState;
import com.beltarex.wifilib.service.ServiceStateListener;
import com.beltarex.wifilib.ui.activities.ViewPagerActivity;
import com.beltarex.wifilib.ui.viewholders.MessageViewHolder;
import com.beltarex.wifilib.ui.viewholders.SpeedChartViewHolder;
import com.beltarex.wifimonitoringpro.R;

public class SpeedChartFragment extends Fragment implements ChartDataSource.ChartDataListener<SpeedChartData>, ServiceStateListener, FragmentCallbacks.WifiEventListener {

    @BindString(R.string.speed_uplink_label)
    String uplinkSectionHeader;
    @BindString(R.string.speed_downlink_label)
    String downlinkSectionHeader;

    @BindView(R.id.widgets_container) View widgetsContainer;
    @BindView(R.id.fragment_message_container) View messageContainer;
    @BindView(R.id.uplink_section) View uplinkSection;
    @BindView(R.id.downlink_section) View downlinkSection;

    private WifiManager wifiManager;

    private MessageViewHolder messageViewHolder;
    private SpeedChartViewHolder uplinkViewHolder;
    private SpeedChartViewHolder downlinkViewHolder;

    private SpeedDataSource speedDataSource;
    /**
     * Read from settings on every onStart, so a changed chart window applies the next time the
     * fragment starts.
     */
    private int windowSize;

    private Unbinder unbinder;

    private void showWidgets() {
        messageViewHolder.hide();
        widgetsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Releases all three holders built in onCreateView; they hold the bound views, which unbind
     * has just cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        messageViewHolder.release();
        messageViewHolder = null;

        uplinkViewHolder.release();
        uplinkViewHolder = null;

        downlinkViewHolder.release();
        downlinkViewHolder = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ViewPagerActivity) getActivity()).setFabVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        windowSize = MonitoringApplication.getSettings().getChartWindow();

        // Subscribes only when the service is already ON; otherwise a later service-state event
        // subscribes through refreshState.
        if (MonitoringApplication.getInstance().getServiceState() == ServiceState.ON) {
            speedDataSource.subscribe(this);
        }
        MonitoringApplication.getInstance().addServiceStateListener(this);
        MonitoringApplication.getWifiEvents().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MonitoringApplication.getInstance().removeServiceStateListener(this);
        MonitoringApplication.getWifiEvents().unregister(this);
        // Unsubscribes and then clears both charts, so the next start draws only from fresh data.
        speedDataSource.unsubscribe();

        uplinkViewHolder.clearChart();
        downlinkViewHolder.clearChart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        speedDataSource = new SpeedDataSource();
        speedDataSource.init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View root = inflater.inflate(R.layout.fragment_chart_speed, container, false);

        unbinder = ButterKnife.bind(this, root);

        messageViewHolder = new MessageViewHolder(messageContainer);
        // Built after binding, because binding is what sets the section views and their header
        // strings.
        downlinkViewHolder = new SpeedChartViewHolder(downlinkSection, downlinkSectionHeader);
        uplinkViewHolder = new SpeedChartViewHolder(uplinkSection, uplinkSectionHeader);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        speedDataSource.release();
        speedDataSource = null;
    }

    /**
     * The only path that shows the charts, and it also subscribes in that case; when Wi-Fi is
     * enabled but the service is off it unsubscribes. In the other Wi-Fi states the subscription
     * is left as it is and only the message changes.
     */
    private void refreshState() {
        switch (wifiManager.getWifiState()) {
        case WifiManager.WIFI_STATE_ENABLED:
            if (MonitoringApplication.getInstance().getServiceState() == ServiceState.ON) {
                showWidgets();
                speedDataSource.subscribe(this);
            } else {
                showMessage(R.string.message_service_off, R.drawable.message_service_off, 0,null);
                speedDataSource.unsubscribe();
            }
            break;
        case WifiManager.WIFI_STATE_ENABLING:
            showMessage(R.string.wifi_state_enabling, R.drawable.message_wifi_off, Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? R.string.turn_on_wifi : 0,new MessageViewHolder.WifiEnableClickListener());
            break;
        case WifiManager.WIFI_STATE_DISABLING:
            showMessage(R.string.wifi_state_disabling, R.drawable.message_wifi_off, Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? R.string.turn_on_wifi : 0,new MessageViewHolder.WifiEnableClickListener());
            break;
        case WifiManager.WIFI_STATE_DISABLED:
                showMessage(R.string.wifi_state_disabled, R.drawable.message_wifi_off, Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? R.string.turn_on_wifi : 0,new MessageViewHolder.WifiEnableClickListener());
            break;
        default:
            showMessage(R.string.wifi_state_unknown, R.drawable.message_wifi_off, Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? R.string.turn_on_wifi : 0,new MessageViewHolder.WifiEnableClickListener());
        }
    }

    private void showMessage(int textId, int imageId, int buttonTextId, @Nullable View.OnClickListener clickListener) {
        messageViewHolder.show(textId, imageId, buttonTextId, clickListener);
        widgetsContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDataChanged(SpeedChartData data) {
        // Both charts share one window size; with a window of 60, each receives its own bar list
        // and min/max scaled to 60 slots.
        uplinkViewHolder.displayData(data.uplinkBars, windowSize, data.uplinkMin, data.uplinkMax);
        downlinkViewHolder.displayData(data.downlinkBars, windowSize, data.downlinkMin, data.downlinkMax);
    }

    @Override
    public void onWifiStateChanged() {
        // Events can arrive while the fragment is not added, and refreshState needs the view
        // holders, so such events are ignored.
        if (!isAdded()) {
            return;
        }
        refreshState();
    }

    @Override
    public void onServiceStateChanged(ServiceState state) {
        if (!isAdded()) {
            return;
        }
        refreshState();
    }
}
