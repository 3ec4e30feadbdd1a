/*
 * Screen that lists hosts reported by a HostScanner. The activity's menu button toggles a scan;
 * scanner callbacks are posted to the main handler and update the progress bar and the adapter,
 * which diffs each new host list against the old one. Listeners for the scanner and Wi-Fi state
 * are added in onResume and removed in onPause, and the Wi-Fi state decides whether the list or a
 * message is shown. Per-MAC custom names come from the app preferences, can be set through a
 * dialog whose result reloads them, or reset from a row's popup menu.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MainActivity;
import com.beltarex.wifimonitoringpro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HostListFragment extends Fragment implements HostScanner.Listener, EventDispatcher.WifiStateListener {
    /**
     * Created once with the fragment and reattached to the list in each onResume, so it keeps the
     * last host list across view rebuilds.
     */
    private final HostAdapter hostAdapter = new HostAdapter();
    private FragmentHostListBinding binding;
    private HostScanner scanner;
    private WifiManager wifiManager;
    /**
     * Maps a MAC address to a user-chosen name; read from the app preferences when the fragment is
     * constructed.
     */
    private Map<String, String> customHostNames = MonitoringApplication.getAppPreferences().getHostNamesMap();
    private MessageController messageController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tied to this fragment's lifecycle, so results under this key are delivered only while it
        // is at least started; the key matches the tag used in showSetHostNameDialog.
        getParentFragmentManager().setFragmentResultListener("SetHostNameDialog",
                this, this::onHostNameResult);

        // Taken from the application context rather than the activity.
        wifiManager
                = (WifiManager) MonitoringApplication.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        scanner = new HostScanner();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        binding = FragmentHostListBinding.inflate(inflater,
                container,
                false);
        // Messages appear in the layout's message area; showMessage and showWifiOnMessage toggle
        // it against the content layout.
        messageController = new MessageController(binding.messageLayout.getRoot());
        binding.hostList.setOnTouchListener((view, motionEvent)
                -> onListTouch(view, motionEvent));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The scanner is stopped and dropped here. Listener removal happens earlier in onPause, so no
        // callback reaches a fragment whose scanner is null.
        scanner.stop();
        scanner = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messageController.clear();
        messageController = null;
        // The binding is cleared after the view is gone. Posted callbacks check isAdded() before
        // touching it.
        binding = null;
    }

    @Override
    public void onPause() {
        ((MainActivity) requireActivity()).setMenuClickListener(null);
        // This undoes the registrations made in onResume, keeping add and remove paired across resume
        // and pause.
        scanner.removeListener(this);
        MonitoringApplication.getDispatcher().removeWifiStateListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is set again on each resume; the layout manager was already set in
        // onViewCreated, which runs before onResume.
        binding.hostList
                .setAdapter(hostAdapter);
        scanner.addListener(this);

        // The progress bar and menu icon are restored from the scanner's state, since a scan may
        // have started or ended while paused.
        if (scanner.isScanning()) {
            binding.progressBar.setVisibility(View.VISIBLE);
            showCancelAction();
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
            showScanAction();
        }
        MonitoringApplication.getDispatcher().addWifiStateListener(this);
        // Called right after registering so the current state shows even if no change event
        // follows.
        updateWifiStatus();

        // The empty view reflects whatever list the adapter kept, before any new scan result
        // arrives.
        binding.emptyView
                .setVisibility(hostAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);

        MainActivity activity = (MainActivity) requireActivity();
        activity.showMenuFabTemporarily();
        // While this fragment is resumed, the activity's menu button toggles the scan.
        activity.setMenuClickListener(this::onFabClick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.hostList
                .setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onScanFinished(List<HostInfo> hosts) {
        // Scanner callbacks are posted through the main handler; the posted methods check
        // isAdded() because the fragment may be detached by the time they run.
        ExecutorHolder.mainHandler.post(()
                -> updateHosts(hosts));
    }

    @Override
    public void onHostsUpdated(List<HostInfo> hosts) {
        ExecutorHolder.mainHandler.post(()
                -> refreshHosts(hosts));
    }

    @Override
    public void onWifiStateChanged() {
        // Not posted, unlike the scanner callbacks, so it runs on whichever thread the dispatcher
        // calls from.
        updateWifiStatus();
    }

    @Override
    public void onProgress(int progress) {
        ExecutorHolder.mainHandler.post(()
                -> setProgress(progress));
    }

    private void onHostNameResult(String requestKey, Bundle result) {
        // A result can arrive when the fragment is not in the isAdded() state. Without this check,
        // hostAdapter.notifyDataSetChanged() would run without a usable view.
        if (!isAdded()) {
            return;
        }
        // The map is re-read from the app preferences, so a name the dialog just stored shows up on the
        // next bind.
        customHostNames
                = MonitoringApplication.getAppPreferences().getHostNamesMap();
        hostAdapter.notifyDataSetChanged();
    }

    private boolean onListTouch(View view, MotionEvent motionEvent) {
        // Only the initial press reveals the menu button; returning false leaves the event to the
        // list so scrolling still works.
        if (motionEvent.getAction()
                == MotionEvent.ACTION_DOWN) {
            MainActivity activity
                    = (MainActivity) requireActivity();
            activity.showMenuFabTemporarily();
        }
        return false;
    }

    private void onFabClick(View view) {
        onScanClicked();
    }

    private void onScanClicked() {
        // ClickFilter is asked with the fab id; a click it flags as repeated is dropped instead of
        // toggling the scan again.
        if (ClickFilter.isRepeatedClick(R.id.fab)) {
            return;
        }
        toggleScan();
    }

    private void toggleScan() {
        // Stopping resets the UI at once; starting zeroes the bar before start() so the previous
        // run's value is not shown.
        if (scanner.isScanning()) {
            scanner.stop();
            binding.progressBar.setVisibility(View.INVISIBLE);
            showScanAction();
        } else {
            binding.progressBar.setProgress(0);
            binding.progressBar.setVisibility(View.VISIBLE);
            showCancelAction();
            scanner.start();
        }
    }

    /**
     * Final result: hides the progress bar and restores the scan icon, unlike refreshHosts, which
     * leaves both as they are.
     */
    private void updateHosts(List<HostInfo> hosts) {
        if (!isAdded()) {
            return;
        }
        binding.progressBar.setVisibility(View.INVISIBLE);
        hostAdapter.replaceHosts(hosts);
        binding.emptyView
                .setVisibility(hosts.isEmpty()
                        ? View.VISIBLE
                        : View.GONE);
        showScanAction();
        MainActivity activity = (MainActivity) requireActivity();
        activity.showMenuFabTemporarily();
    }

    private void refreshHosts(List<HostInfo> hosts) {
        if (!isAdded()) {
            return;
        }
        hostAdapter.replaceHosts(hosts);
        binding.emptyView.setVisibility(hosts.isEmpty()
                ? View.VISIBLE
                : View.GONE);
    }

    private void setProgress(int progress) {
        if (!isAdded()) {
            return;
        }
        // Each update also forces the bar visible, in case it was hidden when the view was
        // resumed.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(progress);
    }

    private void showScanAction() {
        ((MainActivity) requireActivity())
                .setMenuIcon(R.drawable.ic_scan);
    }

    private void showCancelAction() {
        ((MainActivity) requireActivity())
                .setMenuIcon(R.drawable.ic_cancel);
    }

    private void updateWifiStatus() {
        int state
                = wifiManager.getWifiState();
        int messageId;
        // Maps the platform Wi-Fi state to a message; only ENABLED with a COMPLETED supplicant
        // state shows the host list.
        switch (state) {
            case WifiManager.WIFI_STATE_DISABLING:
                messageId = R.string.wifi_state_disabling;
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                messageId = R.string.wifi_state_disabled;
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                messageId = R.string.wifi_state_enabling;
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                // Enabled with the supplicant in any other state, such as SCANNING, shows the
                // disconnected warning with no action text or listener; the return skips the
                // Wi-Fi-off message below.
                if (wifiManager.getConnectionInfo()
                        .getSupplicantState()
                        == SupplicantState.COMPLETED) {
                    showWifiOnMessage();
                } else {
                    showMessage(R.string.connection_message_disconnected, R.drawable.message_warning, 0, null);
                }
                return;
            case WifiManager.WIFI_STATE_UNKNOWN:
            default:
                messageId = R.string.wifi_state_unknown;
        }

        // Example: DISABLED on API 28 shows wifi_state_disabled with the turn_on_wifi action; on
        // API 29 (Q) or later the action text id is 0 while the listener is still passed.
        int actionTextId = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                ? R.string.turn_on_wifi
                : 0;
        showMessage(messageId, R.drawable.message_wifi_off, actionTextId,
                new MessageController.EnableWifiClickListener());
    }

    private void showWifiOnMessage() {
        // The message and the content layout are shown one at a time; this pair keeps them
        // mutually exclusive.
        messageController.hide();
        binding.contentLayout
                .setVisibility(View.VISIBLE);
    }

    private void showMessage(int textId, int drawableId, int actionTextId, View.OnClickListener onActionListener) {
        messageController.show(textId, drawableId, actionTextId, onActionListener);
        binding.contentLayout
                .setVisibility(View.GONE);
    }

    private void showSetHostNameDialog(String macAddress) {
        DialogHostName dialog = DialogHostName.newInstance(macAddress);
        // Shown under the tag SetHostNameDialog, the same string onCreate listens on, and given
        // the row's MAC.
        dialog.show(requireActivity().getSupportFragmentManager(), "SetHostNameDialog");
    }

    private void resetHostName(String macAddress) {
        // The name is removed from the local map, which is then written back whole to the app preferences,
        // and every row is rebound.
        customHostNames.remove(macAddress);
        MonitoringApplication.getAppPreferences().setHostNamesMap(customHostNames);
        hostAdapter.notifyDataSetChanged();
    }

    /**
     * Recycler adapter over the current host list; rows are bound from the fragment's
     * customHostNames, so changes there need notifyDataSetChanged to show.
     */
    class HostAdapter extends InflaterRecyclerAdapter<HostAdapter.HostViewHolder> {
        private List<HostInfo> hostList = new ArrayList<>();

        @Override
        public void onBindViewHolder(HostViewHolder holder, int position) {
            holder.bind(hostList.get(position));
        }

        @Override
        public HostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ListItemHostBinding binding
                    = ListItemHostBinding.inflate(inflater,
                    parent,
                    false);
            return new HostViewHolder(binding);
        }

        void replaceHosts(List<HostInfo> newList) {
            // The field is swapped before dispatching so the adapter's count and binds see the new
            // list while DiffUtil applies the changes; the list is held by reference, so it must
            // not change afterwards without another replaceHosts call.
            List<HostInfo> oldList = hostList;
            hostList = newList;
            DiffUtil.Callback diffCallback = new HostDiffCallback(oldList, newList);
            DiffUtil
                    .calculateDiff(diffCallback)
                    .dispatchUpdatesTo(this);
        }

        @Override
        public int getItemCount() {
            return hostList.size();
        }

        class HostViewHolder extends RecyclerView.ViewHolder {
            private final ListItemHostBinding itemBinding;
            /**
             * Set in bind and read by the popup menu, so menu actions act on the host this row
             * currently shows.
             */
            private HostInfo host;

            HostViewHolder(ListItemHostBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
                itemBinding.menuButton
                        .setOnClickListener(this::showPopupMenu);
            }

            void showPopupMenu(View anchor) {
                PopupMenu popup = new PopupMenu(HostListFragment.this.getContext(), anchor);
                popup.inflate(R.menu.menu_host);
                // Reset is enabled only when this MAC has a custom name.
                popup.getMenu().findItem(R.id.action_reset_name)
                        .setEnabled(customHostNames.containsKey(host.getMacAddress()));
                popup.setOnMenuItemClickListener(this::onMenuItemSelected);
                popup.show();
            }

            private boolean onMenuItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_set_name:
                        showSetHostNameDialog(host.getMacAddress());
                        return true;
                    case R.id.action_reset_name:
                        resetHostName(host.getMacAddress());
                        return true;
                    default:
                        return false;
                }
            }

            void bind(HostInfo host) {
                this.host = host;
                Drawable icon;
                // Icon by host type; SELF picks a tablet or phone icon using DeviceUtils on the
                // hosting activity.
                switch (host.getType()) {
                    case GATEWAY:
                        icon = ContextCompat.getDrawable(itemBinding
                                .getRoot()
                                .getContext(), R.drawable.ic_router);
                        break;
                    case SELF:
                        boolean tablet
                                = DeviceUtils.isTablet(HostListFragment.this.requireActivity());
                        icon = tablet
                                ? ContextCompat.getDrawable(itemBinding
                                .getRoot()
                                .getContext(), R.drawable.ic_tablet)
                                : ContextCompat.getDrawable(itemBinding
                                .getRoot()
                                .getContext(), R.drawable.ic_phone);
                        break;
                    default:
                        icon = ContextCompat.getDrawable(itemBinding
                                .getRoot()
                                .getContext(), R.drawable.ic_devices);
                }
                itemBinding.icon
                        .setImageDrawable(icon);
                itemBinding.ipAddress
                        .setText(host
                                .getIpAddress());
                String macAddress = host.getMacAddress();

                // The all-zero MAC is what a host holds when none was set or a null was given; the
                // MAC text is cleared then.
                if (!"00:00:00:00:00:00".equals(macAddress)) {
                    itemBinding.macAddress.setText(host.getMacAddress());
                } else {
                    itemBinding.macAddress.setText(null);
                }

                // A custom name for this MAC overrides the hostname from the scan.
                if (customHostNames
                        .containsKey(host.getMacAddress())) {
                    itemBinding.hostName
                            .setText(customHostNames
                                    .get(host.getMacAddress()));
                }
                else {
                    itemBinding.hostName
                            .setText(host
                                    .getHostname());
                }

                if (!"00:00:00:00:00:00".equals(macAddress)) {
                    // The vendor is looked up by MAC on each bind, and its line is hidden when
                    // none is found.
                    String vendor =
                            MonitoringApplication.getDatabaseHolder()
                                    .manufacturerDao
                                    .getVendorName(macAddress);
                    itemBinding.vendor
                            .setText(vendor);
                    int visibility
                            = vendor != null ? View.VISIBLE : View.GONE;
                    itemBinding.vendor
                            .setVisibility(visibility);
                } else {
                    itemBinding.vendor
                            .setVisibility(View.GONE);
                }

                // INVISIBLE rather than GONE keeps the row's layout space; without a MAC there is
                // nothing to name, since names are keyed by MAC.
                if (!"00:00:00:00:00:00".equals(macAddress)) {
                    itemBinding.menuButton
                            .setVisibility(View.VISIBLE);
                } else {
                    itemBinding.menuButton
                            .setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
