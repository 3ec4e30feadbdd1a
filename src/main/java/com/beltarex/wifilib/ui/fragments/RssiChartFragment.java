/*
 * Shows a live line chart of Wi-Fi signal levels with a legend list of networks under it.
 * WifiScanner lives from onCreate to onDestroy, and listeners are registered in onStart and
 * removed in onStop. Each ChartUpdate it delivers replaces the chart data, slides the time axis
 * and refreshes the legend. checkWifiState, run on Wi-Fi and service state changes, shows either
 * the chart widgets or a message, and starts or stops listening to the scanner. Tapping a legend
 * row adds or removes that network's key in the excluded keys held by the settings.
 */
package com.beltarex.wifilib.ui.fragments;

import common.ChartDataSource;
import common.ChartTimeBase;
import common.ChartUpdate;
import common.ClickGuard;
import common.ColorPalette;
import common.FragmentCallbacks;
import common.ScanResultItem;
import common.TypefaceProvider;
import common.WifiScanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.service.ServiceState;
import com.beltarex.wifilib.service.ServiceStateListener;
import com.beltarex.wifilib.ui.activities.ViewPagerActivity;
import com.beltarex.wifilib.ui.dialogs.RssiChartSettingsDialog;
import com.beltarex.wifilib.ui.viewholders.MessageViewHolder;
import com.beltarex.wifilib.ui.views.ColorView;
import com.beltarex.wifimonitoringpro.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Gets chart updates through onChanged, service state through onServiceStateChanged, Wi-Fi monitor
 * changes through onWifiUpdated and dialog results through onActivityResult.
 */
public class RssiChartFragment
        extends Fragment
        implements ChartDataSource.ChartDataListener<ChartUpdate>, ServiceStateListener, FragmentCallbacks.ActivityResultListener {

    /**
     * Created and started in onCreate and destroyed and nulled in onDestroy, so it outlives each
     * view created in between.
     */
    private WifiScanner wifiScanner;
    private SsidListAdapter ssidListAdapter;

    private Unbinder unbinder;

    /**
     * Exists only between onCreateView and onDestroyView, which is the only span in which
     * showMessage and showWidgets can run.
     */
    private MessageViewHolder messageViewHolder;
    @BindView(R.id.widgets_container)
    View widgetsContainer;
    @BindView(R.id.fragment_message_container)
    View messageContainer;

    @BindView(R.id.chart_rssi_container)
    View chartViewContainer;
    @BindView(R.id.rssi_chart)
    LineChart chart;
    /**
     * One formatter instance labels the x axis, whose values are seconds since
     * ChartTimeBase.startMillis.
     */
    private final TimeValueFormatter timeFormatter = new TimeValueFormatter();

    @BindView(R.id.legend)
    RecyclerView legend;
    private WifiManager wifiManager;
    private LocationManager locationManager;

    /**
     * Width of the visible time window in seconds; it is read in onStart, so a changed setting
     * shows after the next start.
     */
    private int historySeconds;

    @BindColor(R.color.colorGrey800Semitransparent)
    int colorBackgroundConnectedNetwork;

    @BindColor(R.color.colorTransparent)
    int colorBackgroundDefault;

    private void showWidgets() {
        messageViewHolder.hide();
        widgetsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The built-in legend is turned off because the legend RecyclerView lists the networks. The y
     * range is fixed at -100 to -20, so the scale does not move between updates.
     */
    private void configureChart() {
        chart.setDescription(null);
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setMaxVisibleValueCount(Integer.MAX_VALUE);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(-100f);
        leftAxis.setAxisMaximum(-20f);
        leftAxis.setGridColor(Color.DKGRAY);
        leftAxis.setTypeface(TypefaceProvider.getDefault());
        leftAxis.setTextColor(Color.LTGRAY);

        XAxis bottomAxis = chart.getXAxis();
        bottomAxis.setGridColor(Color.DKGRAY);
        bottomAxis.setTypeface(TypefaceProvider.getDefault());
        bottomAxis.setTextColor(Color.LTGRAY);
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomAxis.setValueFormatter(timeFormatter);
    }

    /**
     * Set as the FAB click listener in onResume; the view argument is not used.
     */
    private void onSettingsClicked(View v) {
        showSettingsDialog();
    }

    /**
     * The host activity must be a ViewPagerActivity. ACTION_DOWN shows the FAB for a while and
     * returns false, so the touch still reaches the view. ACTION_UP calls performClick and returns
     * true to consume the event.
     */
    private boolean onChartTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((ViewPagerActivity) getActivity()).showFabTemporarily();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
            return true;
        }
        return false;
    }

    /**
     * Wi-Fi enabled, service ON, and from API 23 GPS or network location on: show the chart and
     * listen. Service not ON: show a message and stop listening. Location off: show a message with
     * a settings button. Wi-Fi not enabled: name its state. For example, WIFI_STATE_ENABLING shows
     * wifi_state_enabling, with the turn_on_wifi button resource below Q and 0 from Q on.
     */
    private void checkWifiState() {
        int sdkVersion = Build.VERSION.SDK_INT;

        int wifiState = wifiManager.getWifiState();
        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            if (MonitoringApplication.getInstance().getServiceState() == ServiceState.ON) {
                // from API 23 on, location services have to be on as well
                if (sdkVersion >= Build.VERSION_CODES.M) {
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        showWidgets();
                        wifiScanner.addListener(this);
                    } else {
                        showMessage(R.string.message_location_services_off, R.drawable.message_location_off, R.string.turn_on_location_services, new MessageViewHolder.LocationSettingsClickListener(getActivity()));
                    }
                } else {
                    showWidgets();
                    wifiScanner.addListener(this);
                }
            } else {
                showMessage(R.string.message_service_off, R.drawable.message_service_off, 0, null);
                wifiScanner.removeListener();
            }
        } else {
            showMessage(
                    wifiState == WifiManager.WIFI_STATE_DISABLED ? R.string.wifi_state_disabled
                            : wifiState == WifiManager.WIFI_STATE_DISABLING ? R.string.wifi_state_disabling
                            : wifiState == WifiManager.WIFI_STATE_ENABLING ? R.string.wifi_state_enabling
                            : R.string.wifi_state_unknown,
                    R.drawable.message_wifi_off,
                    sdkVersion < Build.VERSION_CODES.Q ? R.string.turn_on_wifi : 0,
                    new MessageViewHolder.WifiEnableClickListener());
        }
    }

    /**
     * Counterpart of showWidgets: the message replaces the whole widgets container, which is
     * removed from layout with GONE.
     */
    private void showMessage(int resId, int imageResId, int buttonResId, View.OnClickListener clickListener) {
        messageViewHolder.show(resId, imageResId, buttonResId, clickListener);
        widgetsContainer.setVisibility(View.GONE);
    }

    /**
     * Two guards stop a double dialog. ClickGuard drops rapid repeat FAB clicks, and the tag
     * lookup returns early while a dialog with that tag is already in the fragment manager.
     */
    private void showSettingsDialog() {
        if (ClickGuard.isRapidClick(R.id.fab)) {
            return;
        }
        String dialogTag = "RssiChartSettingsDialog";
        Fragment dialogFragment = getActivity().getSupportFragmentManager().findFragmentByTag(dialogTag);
        if (dialogFragment != null) {
            return;
        }
        RssiChartSettingsDialog.newInstance(this).show(getActivity().getSupportFragmentManager(), dialogTag);
    }

    /**
     * Reads filter and interval from the settings each time, so it picks up changes; it runs on
     * resume and after result code 3.
     */
    private void applyScanSettings() {
        wifiScanner.setFilter(MonitoringApplication.getSettings().getScanFilter());
        wifiScanner.setInterval(MonitoringApplication.getSettings().getScanInterval());
    }

    /**
     * unbind() nulls the bound view fields, and the message holder is released. Callbacks reaching
     * view code after this would find those fields null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        messageViewHolder.release();
        messageViewHolder = null;
    }

    /**
     * Undoes the FAB click listener set in onResume, so the two calls pair up.
     */
    @Override
    public void onPause() {
        ((ViewPagerActivity) getActivity()).setFabClickListener(null);
        super.onPause();
    }

    /**
     * Scan settings are applied again first. The shared FAB is then given this fragment's settings
     * icon and click listener.
     */
    @Override
    public void onResume() {
        super.onResume();

        applyScanSettings();

        ((ViewPagerActivity) getActivity()).setFabImageResource(R.drawable.ic_settings);
        ((ViewPagerActivity) getActivity()).showFabTemporarily();
        ((ViewPagerActivity) getActivity()).setFabClickListener(this::onSettingsClicked);
    }

    /**
     * The scanner listener is added here only while the service is ON. Otherwise checkWifiState
     * adds it later, once a state change allows.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (MonitoringApplication.getInstance().getServiceState() == ServiceState.ON) {
            wifiScanner.addListener(this);
        }

        MonitoringApplication.getInstance().addServiceStateListener(this);
        MonitoringApplication.getWifiMonitor().addListener(this);

        historySeconds = MonitoringApplication.getSettings().getChartHistorySeconds();
    }

    /**
     * Removes the three listeners added in onStart and empties the chart, so the next start begins
     * without old values.
     */
    @Override
    public void onStop() {
        super.onStop();

        wifiScanner.removeListener();
        MonitoringApplication.getWifiMonitor().removeListener(this);
        MonitoringApplication.getInstance().removeServiceStateListener(this);

        LineData data = chart.getData();
        if (data != null) {
            data.clearValues();
        }
        chart.clear();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is made for each created view, so no legend state carries over from an
        // earlier view.
        ssidListAdapter = new SsidListAdapter();
        legend.setLayoutManager(new LinearLayoutManager(getContext()));
        legend.setAdapter(ssidListAdapter);
        configureChart();
        // Both the container and the chart get the same touch handler, so a touch on either one
        // brings up the FAB.
        chartViewContainer.setOnTouchListener((v, event) -> onChartTouch(v, event));
        chart.setOnTouchListener((v, event) -> onChartTouch(v, event));
    }

    /**
     * Example: 125 s after ChartTimeBase.startMillis with historySeconds 60, the x axis spans 65
     * to 125, which scrolls the chart to show only the last minute. The legend then receives the
     * connected key and the new item list, and is fully refreshed.
     */
    @Override
    public void onChanged(ChartUpdate chartUpdate) {
        chart.setData(chartUpdate.data);

        // x axis values are seconds since the chart time base
        float updateTime = (System.currentTimeMillis() - ChartTimeBase.startMillis) / 1000f;
        chart.getXAxis().setAxisMaximum(updateTime);
        chart.getXAxis().setAxisMinimum(updateTime - historySeconds);

        chart.invalidate();
        ssidListAdapter.setConnectedKey(chartUpdate.connectedKey);
        ssidListAdapter.setItems(chartUpdate.scanResults.items);
        ssidListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWifiUpdated() {
        // Wi-Fi monitor callbacks may come while the fragment is not added; checkWifiState needs
        // its views and activity, so these calls are skipped.
        if (!isAdded()) {
            return;
        }
        checkWifiState();
    }

    @Override
    public void onServiceStateChanged(ServiceState state) {
        // Same guard as onWifiUpdated; both callbacks lead to the same view decision.
        if (!isAdded()) {
            return;
        }
        checkWifiState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Result code 3 re-applies the scan settings, but only while the fragment is attached;
            // every other code goes to the superclass.
            case 3:
                if (!isAdded()) {
                    return;
                }
                applyScanSettings();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // System services come from the application context, so they do not keep a reference to
        // the activity.
        wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        locationManager = (LocationManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        wifiScanner = new WifiScanner();
        wifiScanner.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_rssi, container, false);
        // Binding has to run before the MessageViewHolder is built, because it is what fills
        // messageContainer.
        unbinder = ButterKnife.bind(this, view);
        messageViewHolder = new MessageViewHolder(messageContainer);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scanner was started once in onCreate, so this is its only teardown.
        wifiScanner.destroy();
        wifiScanner = null;
    }

    /**
     * Treats an axis value as seconds. It multiplies by 1000 to get milliseconds and formats the
     * result as HH:mm:ss in the default locale and time zone.
     */
    private static class TimeValueFormatter extends ValueFormatter {
        private final DateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        @Override
        public String getFormattedValue(float value) {
            return formatter.format(value * 1000f);
        }
    }

    /**
     * An inner class, so that row binding can read the fragment's bound background colours.
     */
    class SsidListAdapter extends RecyclerView.Adapter<SsidListAdapter.ViewHolder> {

        /**
         * An empty value marks no row as connected; a null value never equals a row key either.
         */
        private String connectedKey;
        /**
         * setItems stores the list it is given, not a copy, so later changes to that list show at
         * the next bind.
         */
        private List<ScanResultItem> items = new ArrayList<>();
        /**
         * Set only while the adapter is attached to a RecyclerView, which is when
         * onCreateViewHolder is called.
         */
        private LayoutInflater inflater;

        void setItems(List<ScanResultItem> items) {
            this.items = items;
        }

        void setConnectedKey(String key) {
            connectedKey = key;
        }

        @Override
        public RssiChartFragment.SsidListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_ssid, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            String bssid = items.get(position).bssid;
            String ssid = items.get(position).ssid;
            String key = items.get(position).key;

            // The connected row is drawn in bold text on the semitransparent grey background;
            // other rows get normal text on the transparent colour.
            boolean isConnected = !"".equals(connectedKey) && key.equals(connectedKey);
            int color = ColorPalette.colorFor(key);
            // A checked box means the key is not in the excluded list.
            boolean isHidden = MonitoringApplication.getSettings().getExcludedKeys().contains(key);

            holder.color.setColor(color);
            holder.ssid.setText(ssid);
            holder.ssid.setTextColor(color);
            holder.ssid.setTypeface(TypefaceProvider.getDefault(), isConnected ? Typeface.BOLD : Typeface.NORMAL);
            holder.bssid.setText(bssid);
            holder.visibility.setChecked(!isHidden);
            holder.container.setBackgroundColor(isConnected ? colorBackgroundConnectedNetwork : colorBackgroundDefault);

            // The click toggles membership, for example adding an absent key and unchecking the
            // box. The whole list is then written back to the settings. The checkbox is updated
            // directly, without rebinding through the adapter.
            holder.container.setOnClickListener((v) -> {
                List<String> excludedKeys = MonitoringApplication.getSettings().getExcludedKeys();

                if (excludedKeys.contains(key)) {
                    excludedKeys.remove(key);
                    holder.visibility.setChecked(true);
                } else {
                    excludedKeys.add(key);
                    holder.visibility.setChecked(false);
                }

                MonitoringApplication.getSettings().setExcludedKeys(excludedKeys);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The inflater is taken from the RecyclerView's context when the adapter is attached
            // and is dropped again on detach.
            inflater = LayoutInflater.from(recyclerView.getContext());
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            inflater = null;
        }

        /**
         * ButterKnife fills the five row fields from itemView by their ids.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.list_item_ssid_container)
            ViewGroup container;
            @BindView(R.id.list_item_color_bar)
            ColorView color;
            @BindView(R.id.list_item_ssid)
            TextView ssid;
            @BindView(R.id.list_item_bssid)
            TextView bssid;
            @BindView(R.id.list_item_visibility)
            CheckBox visibility;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
