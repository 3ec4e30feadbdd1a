/*
 * Shows a live line chart of Wi-Fi signal levels over time, with a list of the networks below it.
 * chartManager is given this fragment as its data listener and calls onDataUpdate, which fills the
 * chart and pushes rows into RssiAdapter. onResume attaches to the application, the Wi-Fi
 * dispatcher and chartManager, and loads the filters from AppPreferences; onPause undoes all of it
 * and wipes the chart. refreshWifiState checks Wi-Fi, service and location state, then either
 * shows the chart or replaces it with a message. The settings dialog reports back through a
 * fragment result, which reloads the filters.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MainActivity;
import com.beltarex.wifimonitoringpro.R;
import app.core.AppPreferences.BandFilter;
import app.core.AppPreferences.TechnologyFilter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RssiChartFragment extends Fragment implements PeriodicWorker.DataListener<RssiData>,
        ServiceStateListener, EventDispatcher.WifiStateListener {

    /**
     * Resolved once, when the class loads, from the application context. Rows use them as
     * background colours: grey marks the selected network and transparent marks the rest.
     */
    private static final int transparentColor = ContextCompat.getColor(MonitoringApplication.getInstance(), R.color.colorTransparent);
    private static final int greyColor = ContextCompat.getColor(MonitoringApplication.getInstance(), R.color.colorGrey800Semitransparent);

    /**
     * A single formatter per fragment, set on the X axis in configureChart. It turns the axis
     * values, which are in seconds, back into clock times.
     */
    private final TimeAxisFormatter timeFormatter = new TimeAxisFormatter();

    private FragmentRssiBinding binding;

    private RssiChartManager chartManager;
    private WifiManager wifiManager;
    private RssiAdapter rssiAdapter;

    private MessageController messageController;

    private LocationManager locationManager;

    /**
     * Width of the visible time window, in seconds. It is zero until loadSettings runs in
     * onResume, and onDataUpdate reads it.
     */
    private int chartSize;
    private TechnologyFilter technologyFilter;
    private String ssidFilter;
    private BandFilter bandFilter;

    /**
     * Only the technology filter is read here. loadSettings reads it again, with the other
     * filters, on every resume.
     */
    public RssiChartFragment() {
        technologyFilter = MonitoringApplication.getAppPreferences().getTechnologyFilter();
    }

    /**
     * The counterpart of showMessage: exactly one of the message layout and the chart content is
     * visible at a time.
     */
    private void showChart() {
        messageController.hide();
        binding.content.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Must run after the binding exists, so it is called from onViewCreated. The Y axis is fixed
     * at -100 to -20 rather than scaling to the data. The right axis, legend and tap and drag
     * highlighting are turned off. Integer.MAX_VALUE lifts the entry-count limit above which the
     * charting library stops drawing value labels.
     */
    private void configureChart() {
        binding.content.chartLayout.chart.setDescription(null);

        YAxis rightAxis = binding.content.chartLayout.chart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = binding.content.chartLayout.chart.getLegend();
        legend.setEnabled(false);

        binding.content.chartLayout.chart.setHighlightPerTapEnabled(false);
        binding.content.chartLayout.chart.setHighlightPerDragEnabled(false);
        binding.content.chartLayout.chart.setMaxVisibleValueCount(Integer.MAX_VALUE);

        YAxis leftAxis = binding.content.chartLayout.chart.getAxisLeft();
        leftAxis.setAxisMinimum(-100);
        leftAxis.setAxisMaximum(-20);
        leftAxis.setGridColor(Color.DKGRAY);
        leftAxis.setTypeface(FontUtils.getTypeface());
        leftAxis.setTextColor(Color.LTGRAY);

        XAxis xAxis = binding.content.chartLayout.chart.getXAxis();
        xAxis.setGridColor(Color.DKGRAY);
        xAxis.setTypeface(FontUtils.getTypeface());
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(timeFormatter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens for results posted under the same tag used to show the dialog. Passing this as
        // lifecycle owner ties delivery to the fragment's lifecycle.
        getParentFragmentManager().setFragmentResultListener("RssiChartSettingsDialog", this, this::onSettingsChanged);
        // Both system services come from the application context, not the activity.
        wifiManager = (WifiManager) MonitoringApplication.getInstance()
                                                        .getApplicationContext()
                                                        .getSystemService(Context.WIFI_SERVICE);
        locationManager = (LocationManager) MonitoringApplication.getInstance()
                                                                .getApplicationContext()
                                                                .getSystemService(Context.LOCATION_SERVICE);
        // Created once per fragment instance, so the manager and adapter outlive view recreation.
        // onResume reattaches the adapter to each new RecyclerView.
        chartManager = new RssiChartManager();
        rssiAdapter = new RssiAdapter();
    }

    private void onSettingsChanged(String key, Bundle result) {
        // Settings results can arrive while the fragment is not in the state isAdded() reports, and
        // they are ignored then.
        if (!isAdded()) return;
        loadSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRssiBinding.inflate(inflater, container, false);
        // Wraps the message layout that showMessage and showChart toggle against the chart
        // content.
        messageController = new MessageController(binding.messageLayout.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the reference is dropped, so the controller can release whatever it is
        // showing.
        messageController.clear();
        // The binding and message controller are released with the view. Callbacks guarded by isAdded()
        // avoid touching them afterwards.
        messageController = null;
        binding = null;
    }

    /**
     * Tears down in roughly the reverse order of onResume. After the FAB listener is removed, the
     * fragment stops receiving data and state callbacks, and only then is the chart emptied.
     */
    @Override
    public void onPause() {
        ((MainActivity) requireActivity()).setMenuClickListener(null);
        chartManager.clearListener();
        chartManager.stop();
        MonitoringApplication.getDispatcher().removeWifiStateListener(this);
        MonitoringApplication.getInstance().removeListener(this);
        // The chart has no data if no update arrived since the last resume, hence the null check.
        LineData data = binding.content.chartLayout.chart.getData();
        if (data != null) data.clearValues();
        // Clearing both the values and the chart keeps old lines off the screen when the fragment
        // resumes.
        binding.content.chartLayout.chart.clear();
        super.onPause();
    }

    @Override
    public void onStateChanged(ServiceState state) {
        if (!isAdded()) return;
        refreshWifiState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is only requested while the monitoring service is ON. refreshWifiState later
        // attaches or clears the listener as the Wi-Fi and service state changes.
        if (MonitoringApplication.getInstance().getState() == ServiceState.ON) {
            chartManager.setListener(this);
        }
        chartManager.start();
        MonitoringApplication.getInstance().addListener(this);
        MonitoringApplication.getDispatcher().addWifiStateListener(this);
        // Settings must be loaded before updateSubtitle() below, which reads bandFilter,
        // technologyFilter and ssidFilter.
        loadSettings();
        // Set again on each resume because the adapter instance survives while the RecyclerView
        // may be a new one.
        binding.content.networkList.setAdapter(rssiAdapter);
        MainActivity activity = ((MainActivity) requireActivity());
        activity.setMenuIcon(R.drawable.ic_settings);
        activity.showMenuFabTemporarily();
        // Replaced with null in onPause, so the shared FAB only opens this fragment's settings
        // while it is resumed.
        activity.setMenuClickListener(this::onFabClick);
        updateSubtitle();
    }

    private void onFabClick(View view) {
        openSettingsDialog();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureChart();

        // Set on both the chart's container and the chart itself, so a touch on either one brings
        // the menu FAB back.
        final View.OnTouchListener touchListener = this::onChartTouch;
        binding.content.chartLayout.getRoot().setOnTouchListener(touchListener);
        binding.content.chartLayout.chart.setOnTouchListener(touchListener);

        binding.content.networkList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private boolean onChartTouch(View v, MotionEvent event) {
        // ACTION_DOWN returns false, which leaves the gesture for the view to handle. ACTION_UP is
        // reported as a click for accessibility and consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((MainActivity) requireActivity()).showMenuFabTemporarily();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
            return true;
        }
        return false;
    }

    /**
     * The disabling, disabled, enabling and unknown states each show the Wi-Fi message with their
     * own text. Only the ENABLED state can show the chart. From API 23 (M) the chart also needs
     * the GPS or the network location provider turned on; otherwise a message offers a button to
     * turn location services on. If the service is not ON, a message replaces the chart and the
     * data listener is removed, so no updates arrive.
     */
    private void refreshWifiState() {
        int state = wifiManager.getWifiState();
        switch (state) {
            case WifiManager.WIFI_STATE_DISABLING:
                  showWifiOffMessage(R.string.wifi_state_disabling);
                  break;
            case WifiManager.WIFI_STATE_DISABLED:
                  showWifiOffMessage(R.string.wifi_state_disabled);
                  break;
            case WifiManager.WIFI_STATE_ENABLING:
                  showWifiOffMessage(R.string.wifi_state_enabling);
                  break;
            case WifiManager.WIFI_STATE_ENABLED:
                if (MonitoringApplication.getInstance().getState() == ServiceState.ON) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            showChart();
                            chartManager.setListener(this);
                        } else {
                            showMessage(
                                    R.string.message_location_services_off,
                                    R.drawable.message_location_services_off,
                                    R.string.turn_on_location_services,
                                    new MessageController.ResolveClickListener(requireActivity())
                            );
                        }
                    } else {
                        showChart();
                        chartManager.setListener(this);
                    }
                } else {
                    showMessage(
                            R.string.message_service_off,
                            R.drawable.message_monitoring_service_off,
                            0,
                            null
                    );
                    chartManager.clearListener();
                }
                break;
            default:
                showWifiOffMessage(R.string.wifi_state_unknown);
                break;
        }
    }

    @Override
    public void onWifiStateChanged() {
        if (!isAdded()) return;
        refreshWifiState();
    }

    /**
     * From Android 10 (Q) on, apps can no longer switch Wi-Fi on themselves, so 0 is passed as the
     * button text there. Earlier versions get a turn-on-Wi-Fi button with EnableWifiClickListener.
     */
    private void showWifiOffMessage(int message) {
        int buttonTextId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            buttonTextId = 0;
        } else {
            buttonTextId = R.string.turn_on_wifi;
        }
        showMessage(message, R.drawable.message_wifi_off, buttonTextId, new MessageController.EnableWifiClickListener());
    }

    @Override
    public void onDataUpdate(RssiData data) {
        //noinspection ConstantConditions
        binding.content.chartLayout.chart.setData(data.chartData);
        // The X axis is in seconds since AppClock.startTime. For example, 90500 ms elapsed gives x
        // = 90.5, and with chartSize 60 the visible window runs from 30.5 to 90.5.
        float timeDiff = System.currentTimeMillis() - AppClock.startTime;
        float xAxisValue = timeDiff / 1000;
        binding.content.chartLayout.chart.getXAxis().setAxisMaximum(xAxisValue);
        // Only the latest chartSize seconds are shown: the chart size setting is a width in
        // seconds.
        binding.content.chartLayout.chart.getXAxis().setAxisMinimum(xAxisValue - chartSize);
        binding.content.chartLayout.chart.invalidate();
        // The adapter keeps the network list as given and rebinds every row through
        // notifyDataSetChanged. The selected SSID is set first so that bind() sees it.
        rssiAdapter.setSelectedSsid(data.selectedSsid);
        rssiAdapter.setItems(data.networkList.items);
        rssiAdapter.notifyDataSetChanged();
    }

    /**
     * Returns without showing anything while the service is not ON, and skips an empty subtitle.
     * It relies on loadSettings having already set the three filters.
     */
    private void updateSubtitle() {
        if (MonitoringApplication.getInstance().getState() != ServiceState.ON) {
            return;
        }
        String subtitle = StatusTextBuilder.build(requireContext(), bandFilter, technologyFilter, ssidFilter);
        if (!TextUtils.isEmpty(subtitle)) {
            ((MainActivity) requireActivity()).showMessage(subtitle);
        }
    }

    /**
     * Hides the chart content behind the message. The button text id and listener go to
     * MessageController as given.
     */
    private void showMessage(int textId, int iconId, int buttonText, View.OnClickListener listener) {
        messageController.show(textId, iconId, buttonText, listener);
        binding.content.getRoot().setVisibility(View.GONE);
    }

    /**
     * ClickFilter drops quick repeats on the FAB id. The tag lookup stops a second dialog opening
     * while one is already shown.
     */
    private void openSettingsDialog() {
        if (ClickFilter.isRepeatedClick(R.id.fab)) {
            return;
        }
        Fragment dialog = requireActivity().getSupportFragmentManager().findFragmentByTag("RssiChartSettingsDialog");
        if (dialog == null) {
            ChartSettingsDialog.newInstance().show(requireActivity().getSupportFragmentManager(), "RssiChartSettingsDialog");
        }
    }

    /**
     * Caches the filters in fields for updateSubtitle and pushes them and the sort type into
     * chartManager. The hidden-network list is handed to the adapter, which edits that same list
     * object on row clicks.
     */
    private void loadSettings() {
        chartSize = MonitoringApplication.getAppPreferences().getChartSize();
        bandFilter = MonitoringApplication.getAppPreferences().getBandFilter();
        chartManager.setBandFilter(bandFilter);
        technologyFilter = MonitoringApplication.getAppPreferences().getTechnologyFilter();
        chartManager.setTechnologyFilter(technologyFilter);
        ssidFilter = MonitoringApplication.getAppPreferences().getSsidFilter();
        chartManager.setSsidFilter(ssidFilter);
        chartManager.setSortType(MonitoringApplication.getAppPreferences().getSortType());
        rssiAdapter.setCheckedSsids(MonitoringApplication.getAppPreferences().getHiddenNetworks());
    }

    /**
     * The charting library calls this for each X axis label.
     */
    private static class TimeAxisFormatter extends ValueFormatter {

        /**
         * A 24-hour clock pattern with seconds, in the device's default locale.
         */
        private final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        @Override
        public String getFormattedValue(float value) {
            // Axis values are seconds, so they are multiplied back to milliseconds before
            // formatting. A value of 90.5 formats as the wall time 90.5 s after startTime, in
            // the default time zone.
            return timeFormat.format(AppClock.startTime + (long) (value * 1000));
        }
    }

    /**
     * checkedSsids holds the networks marked hidden. The checkbox is shown unchecked for those and
     * checked for the rest, in both bind and onCheckClick.
     */
    static class RssiAdapter extends InflaterRecyclerAdapter<RssiAdapter.ItemHolder> {

        /**
         * An empty list until the first data update, so the list starts with no rows.
         */
        private List<NetworkItem> items = Collections.emptyList();
        private String selectedSsid;
        private List<String> checkedSsids = new ArrayList<>();

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemBinding binding = ItemBinding.inflate(inflater, parent, false);
            return new ItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            holder.bind(items.get(position));
        }

        /**
         * Stores the reference without copying it. The caller must call notifyDataSetChanged, as
         * onDataUpdate does.
         */
        void setItems(List<NetworkItem> items) {
            this.items = items;
        }

        void setSelectedSsid(String ssid) {
            selectedSsid = ssid;
        }

        /**
         * Kept as given, not copied. onCheckClick adds to and removes from this list in place,
         * then saves it.
         */
        void setCheckedSsids(List<String> ssids) { checkedSsids = ssids; }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            private final ItemBinding binding;
            /**
             * Set by bind and read by the click listener, so a click always acts on the network
             * currently shown in this row.
             */
            private NetworkItem item;

            ItemHolder(ItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // The listener is set once per holder, not on each bind. It relies on the item
                // field to know which network was clicked.
                binding.container.setOnClickListener(view -> onCheckClick(binding, view));
            }

            private void onCheckClick(ItemBinding binding, View view) {
                // Clicking toggles membership in checkedSsids and sets the checkbox to the inverse
                // of membership, matching bind(). The list is written back to the app preferences on every
                // click, so the choice outlives this adapter.
                if (checkedSsids.contains(item.ssid)) {
                    checkedSsids.remove(item.ssid);
                    binding.checkBox.setChecked(true);
                } else {
                    checkedSsids.add(item.ssid);
                    binding.checkBox.setChecked(false);
                }
                MonitoringApplication.getAppPreferences().setHiddenNetworks(checkedSsids);
            }

            /**
             * The row colour comes from the SSID. The row is bold with a grey background only for
             * the selected network. A hidden network (one in checkedSsids) shows an unchecked box.
             */
            void bind(NetworkItem item) {
                this.item = item;
                String name = item.name;
                String label = item.label;
                String ssid = item.ssid;
                int color = SsidColors.getColor(ssid);
                int style;
                // The empty-string check keeps a blank selectedSsid from highlighting networks
                // whose SSID is also blank. For example, selectedSsid "" and ssid "" give NORMAL.
                // A null selectedSsid also gives NORMAL, because equals(null) is false.
                if (!"".equals(selectedSsid) && ssid.equals(selectedSsid)) {
                    style = Typeface.BOLD;
                } else {
                    style = Typeface.NORMAL;
                }
                boolean checked = checkedSsids.contains(ssid);
                binding.colorView.setColor(color);
                binding.labelView.setTextColor(color);
                binding.labelView.setText(label);
                binding.labelView.setTypeface(FontUtils.getTypeface(), style);
                binding.nameView.setText(name);
                binding.checkBox.setChecked(!checked);
                binding.container.setBackgroundColor(style == Typeface.BOLD ? greyColor : transparentColor);
            }
        }

    }

}
