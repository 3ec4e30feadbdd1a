package app.core;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MainActivity;
import com.beltarex.wifimonitoringpro.R;

/**
 * Fragment with network speed charts for transfer and receive rates.
 * Shows the charts while Wi-Fi is enabled and the monitoring service is on, otherwise a status message.
 */
public class SpeedChartFragment extends Fragment implements DataSource.DataListener<SpeedData>, ServiceStateListener, EventDispatcher.WifiStateListener {

    private SpeedChartFragmentBinding binding;
    private WifiManager wifiManager;
    private ServiceMonitor serviceMonitor;
    private MessageController statusMessage;
    private SpeedChartHolder transferChart;
    private SpeedChartHolder receiveChart;
    /**
     * Read in onResume and passed with every chart update, so a changed chart size only applies
     * after onResume runs again.
     */
    private int chartSize;

    /**
     * Initializes the WifiManager and service monitor instances.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        serviceMonitor = new ServiceMonitor();
    }

    /**
     * Inflates the layout and initializes the speed chart holders.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SpeedChartFragmentBinding.inflate(inflater, container, false);
        statusMessage = new MessageController(binding.messageContainer.getRoot());
        // The holders are bound to this binding's views and are released in onDestroy.
        receiveChart = new SpeedChartHolder(binding.widgetsContainer.receiveChart.getRoot(), getString(R.string.receive_rate_label));
        transferChart = new SpeedChartHolder(binding.widgetsContainer.transferChart.getRoot(), getString(R.string.transfer_rate_label));
        return binding.getRoot();
    }

    /**
     * Cleans up resources and releases speed chart holders.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, updateWifiState and onDataUpdated would find null fields, because they use
        // them without checks.
        statusMessage.clear();
        statusMessage = null;
        transferChart.release();
        transferChart = null;
        receiveChart.release();
        receiveChart = null;
        binding = null;
    }

    /**
     * Stops data collection, unregisters listeners and clears the charts.
     */
    @Override
    public void onPause() {
        // Data flow and listeners stop before the charts are cleared, so no late update fills them
        // again.
        serviceMonitor.stop();
        serviceMonitor.pause();
        MonitoringApplication.getInstance().removeListener(this);
        MonitoringApplication.getDispatcher().removeWifiStateListener(this);
        transferChart.clearData();
        receiveChart.clearData();
        super.onPause();
    }

    /**
     * Updates the UI when the monitoring service state changes.
     */
    @Override
    public void onStateChanged(ServiceState state) {
        // Service and Wi-Fi callbacks share updateWifiState, which picks the visible view and
        // whether monitoring runs.
        if (!isAdded()) return;
        updateWifiState();
    }

    /**
     * Hides the activity menu and registers for service, Wi-Fi and data updates.
     * Starts receiving data if the monitoring service is on.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setMenuVisibility(View.GONE);
        chartSize = MonitoringApplication.getAppPreferences().getChartSize();

        // Monitoring starts here only if the service is ON; resume runs either way. Later starts
        // and stops come from updateWifiState.
        if (MonitoringApplication.getInstance().getState() == ServiceState.ON) {
            serviceMonitor.start(this);
        }
        serviceMonitor.resume();
        MonitoringApplication.getInstance().addListener(this);
        MonitoringApplication.getDispatcher().addWifiStateListener(this);
    }

    /**
     * Updates transfer and receive rate charts with latest speed data.
     */
    @Override
    public void onDataUpdated(SpeedData data) {
        transferChart.update(data.transferRate, chartSize, data.transferMax, data.transferAverage);
        receiveChart.update(data.receiveRate, chartSize, data.receiveMax, data.receiveAverage);
    }

    /**
     * Responds to WiFi state changes by updating the UI.
     */
    @Override
    public void onWifiStateChanged() {
        if (!isAdded()) return;
        updateWifiState();
    }

    /**
     * Updates UI visibility based on current WiFi and service state.
     * Shows appropriate messages for disabled WiFi or inactive monitoring service.
     */
    private void updateWifiState() {
        // Charts show only when Wi-Fi is enabled and the service is ON. Only the service-off
        // branch stops the monitor; the Wi-Fi branches leave it as it is.
        final int wifiState = wifiManager.getWifiState();
        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            if (MonitoringApplication.getInstance().getState() == ServiceState.ON) {
                showMonitoringView();
                serviceMonitor.start(this);
            } else {
                showMessage(R.string.message_service_off, R.drawable.message_monitoring_service_off, 0, null);
                serviceMonitor.stop();
            }
        } else {
            int messageText;
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLING:
                    messageText = R.string.wifi_state_disabling;
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    messageText = R.string.wifi_state_disabled;
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    messageText = R.string.wifi_state_enabling;
                    break;
                default:
                    messageText = R.string.wifi_state_unknown;
                    break;
            }
            // A button text of 0 means no button, which is the case on Q and later. Earlier
            // versions get the turn-on-Wi-Fi button.
            showMessage(messageText, R.drawable.message_wifi_off,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 0 : R.string.turn_on_wifi,
                    new MessageController.EnableWifiClickListener());
        }
    }

    /**
     * Shows an informational message and hides the monitoring widgets.
     *
     * @param messageText the text message to display
     * @param drawable the icon drawable to show with the message
     * @param buttonText the button text for user action (0 if no button needed)
     * @param listener the click listener for the button action
     */
    private void showMessage(int messageText, int drawable, int buttonText, View.OnClickListener listener) {
        statusMessage.show(messageText, drawable, buttonText, listener);
        binding.widgetsContainer.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows the monitoring widgets and hides the status message.
     */
    private void showMonitoringView() {
        statusMessage.hide();
        binding.widgetsContainer.getRoot().setVisibility(View.VISIBLE);
    }
}
