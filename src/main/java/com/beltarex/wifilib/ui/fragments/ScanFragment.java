/*
 * Runs a local network scan and shows the hosts it finds as a list. The activity's FAB starts or
 * stops the scan, the progress bar tracks it, and the list is updated through a DiffUtil-based
 * adapter. Scanner callbacks are re-posted to the main thread and dropped if the fragment is no
 * longer added. The same screen swaps between the host widgets and a message panel according to
 * the current Wi-Fi and connection state. A MAC-keyed map of custom host names is shared by every
 * row and the popup menu, and it is saved back to settings whenever an entry is removed.
 */
package com.beltarex.wifilib.ui.fragments;

import common.ClickGuard;
import common.DeviceUtils;
import common.FragmentCallbacks;
import common.HostDiffCallback;
import common.HostInfo;
import common.MacUtils;
import common.Threads;
import common.WifiScanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.ViewPagerActivity;
import com.beltarex.wifilib.ui.dialogs.SetHostNameDialog;
import com.beltarex.wifilib.ui.viewholders.MessageViewHolder;
import com.beltarex.wifimonitoringpro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers as a scanner listener between onStart and onStop, and as a Wi-Fi event listener
 * between onResume and onPause.
 */
public class ScanFragment extends Fragment implements WifiScanner.ScanListener, FragmentCallbacks.WifiEventListener {

    @BindView(R.id.widgets_container) View widgetsContainer;
    @BindView(R.id.fragment_message_container) View messageContainer;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.hosts_list)
    RecyclerView list;
    @BindView(R.id.empty_list_message_container) View emptyListMessageContainer;

    /**
     * Created in onCreateView and released and nulled in onDestroyView, so showWidgets and
     * showMessage need a live view.
     */
    private MessageViewHolder messageViewHolder;
    private WifiManager wifiManager;

    /**
     * Created once in onCreate and stopped in onDestroy, so it outlives any recreation of the
     * view; onStart reads isScanning to restore the progress bar and FAB icon.
     */
    private WifiScanner scanner;
    /**
     * Created with the fragment rather than the view, so the last host list survives view
     * recreation and is reattached in onViewCreated.
     */
    private final HostsListAdapter hostsAdapter = new HostsListAdapter();
    /**
     * Custom host names keyed by MAC string, read by row binding and the popup menu, edited by
     * resetHostName and reloaded in onActivityResult.
     */
    private Map<String, String> hostNames = MonitoringApplication.getSettings().getHostNames();

    private Unbinder unbinder;

    private void showWidgets() {
        messageViewHolder.hide();
        widgetsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * After unbind the bound view fields are null until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        messageViewHolder.release();
        messageViewHolder = null;
    }

    /**
     * The FAB belongs to the activity, so its listener is cleared here to stop taps from reaching
     * this fragment once it is paused.
     */
    @Override
    public void onPause() {
        ((ViewPagerActivity) getActivity()).setFabClickListener(null);
        MonitoringApplication.getWifiEvents().unregister(this);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MonitoringApplication.getWifiEvents().register(this);

        // Called straight after registering so the screen shows the current Wi-Fi state without
        // waiting for the next event.
        updateWifiState();
        // Reflects the adapter's retained list; for example, zero hosts before the first scan
        // shows the empty-list message.
        emptyListMessageContainer.setVisibility( hostsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE );
        ((ViewPagerActivity) getActivity()).showFabTemporarily();
        ((ViewPagerActivity) getActivity()).setFabClickListener(this::onFabClick );
    }

    @Override
    public void onScanComplete(List<HostInfo> results) {
        // Views may only be touched on the main thread, so the results are handed to onHostsFound
        // there.
        Threads.MAIN.post(() -> onHostsFound(results));
    }

    @SuppressWarnings("unused")
    private void onFabClick(View v) {
        onScanButtonClick();
    }

    /**
     * Returning false leaves the touch unconsumed, so the list still scrolls; only ACTION_DOWN
     * reveals the FAB, once per gesture.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((ViewPagerActivity) getActivity()).showFabTemporarily();
        }
        return false;
    }

    /**
     * Runs after the final results. The isAdded check drops a posted result that arrives after the
     * fragment has been detached; the scan is then over, so the progress bar is hidden and the FAB
     * goes back to the scan icon.
     */
    private void onHostsFound(List<HostInfo> hosts) {
        if (!isAdded()) {
            return;
        }
        progressBar.setVisibility(View.INVISIBLE);
        hostsAdapter.updateHosts(hosts);
        emptyListMessageContainer.setVisibility( hosts.isEmpty() ? View.VISIBLE : View.GONE );
        showScanIcon();
        ((ViewPagerActivity) getActivity()).showFabTemporarily();
    }

    @Override
    public void onWifiStateChanged() {
        updateWifiState();
    }

    /**
     * Handles partial results while a scan is running, so unlike onHostsFound it leaves the
     * progress bar and the cancel icon as they are.
     */
    private void onHostsUpdated(List<HostInfo> hosts) {
        if (!isAdded()) {
            return;
        }
        hostsAdapter.updateHosts(hosts);
        emptyListMessageContainer.setVisibility( hosts.isEmpty() ? View.VISIBLE : View.GONE );
    }

    private void onScanProgress(int progress) {
        if (!isAdded()) {
            return;
        }
        // Made visible again in case the bar was hidden while the scan kept running.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    @Override
    public void onProgressUpdate(final int progress) {
        Threads.MAIN.post(() -> onScanProgress(progress));
    }

    @Override
    public void onPartialResults(List<HostInfo> results) {
        Threads.MAIN.post(() -> onHostsUpdated(results));
    }

    private void onScanButtonClick() {
        // Rejects a FAB tap that follows the previous one too closely, so a quick double tap
        // cannot start a scan and then stop it at once.
        if (ClickGuard.isTooSoon(R.id.fab)) {
            return;
        }
        toggleScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 1 the names are reloaded from settings, and every row is rebound
        // because names live outside the host list that the adapter diffs.
        if (requestCode == 1) {
            hostNames = MonitoringApplication.getSettings().getHostNames();
            hostsAdapter.notifyDataSetChanged();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showCancelIcon() {
        ((ViewPagerActivity) getActivity()).setFabImageResource(R.drawable.ic_cancel);
    }

    private void showScanIcon() {
        ((ViewPagerActivity) getActivity()).setFabImageResource(R.drawable.ic_scan);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Obtained from the application context, not the hosting activity.
        wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        scanner = new WifiScanner();
    }

    /**
     * Chooses between the host widgets and a message. The widgets appear only when Wi-Fi is
     * enabled and the supplicant state is COMPLETED. Enabled but not completed shows the
     * disconnected warning with no click listener. Every other Wi-Fi state shows its own text with
     * the enable-Wi-Fi listener, and the turn-on text is passed only below Android Q, with 0
     * passed from Q on.
     */
    private void updateWifiState() {
        switch (wifiManager.getWifiState()) {
        case WifiManager.WIFI_STATE_ENABLED:
            if (wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED) {
                showWidgets();
            } else {
                showMessage(R.string.connection_message_disconnected, R.drawable.message_warning, 0,null);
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

    /**
     * Saves the whole map after the removal, then rebinds every row because the name is not part
     * of the diffed host data.
     */
    private void resetHostName(String mac) {
        hostNames.remove(mac);
        MonitoringApplication.getSettings().saveHostNames(hostNames);
        hostsAdapter.notifyDataSetChanged();
    }

    private void showMessage(int textId, int imageId, int buttonTextId, View.OnClickListener clickListener) {
        messageViewHolder.show(textId, imageId, buttonTextId, clickListener);
        // Hides the widgets so that only the message panel shows.
        widgetsContainer.setVisibility(View.GONE);
    }

    private void showSetNameDialog(String mac) {
        SetHostNameDialog.newInstance(mac, this).show(getActivity().getSupportFragmentManager(),"SetHostNameDialog");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View root = inflater.inflate(R.layout.fragment_scan, container, false);

        // Must run before MessageViewHolder is built, since binding is what fills
        // messageContainer.
        unbinder = ButterKnife.bind(this, root);

        messageViewHolder = new MessageViewHolder(messageContainer);

        list.setOnTouchListener(this::onListTouch);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because list is set only through view binding.
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(hostsAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The scanner was not stopped in onStop, so a scan may still be running, and the UI is
        // brought back in line with it here.
        scanner.addListener(this);
        if (scanner.isScanning()) {
            progressBar.setVisibility(View.VISIBLE);
            showCancelIcon();
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            showScanIcon();
        }
    }

    @Override
    public void onStop() {
        // Only detaches the listener; a running scan continues until toggleScan or onDestroy stops
        // it.
        scanner.removeListener(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops any scan still running before the scanner is dropped for good.
        scanner.stop();
        scanner = null;
        super.onDestroy();
    }

    /**
     * Works as a start or stop switch for the FAB. Starting resets the progress to 0 before
     * showing the bar, so the previous scan's progress never flashes, and the UI is switched
     * before scanner.start so early callbacks find it already in scan mode.
     */
    private void toggleScan() {
        if (scanner.isScanning()) {
            scanner.stop();
            progressBar.setVisibility(View.INVISIBLE);
            showScanIcon();
        } else {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
            showCancelIcon();
            scanner.start();
        }
    }

    /**
     * An inner class, so rows can read hostNames and call the fragment's dialog and rename methods
     * directly.
     */
    class HostsListAdapter extends RecyclerView.Adapter<HostsListAdapter.ViewHolder> {

        private List<HostInfo> hosts = new ArrayList<>();
        /**
         * Set only while the adapter is attached to a RecyclerView; onCreateViewHolder depends on
         * that attachment having happened.
         */
        private LayoutInflater inflater;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = inflater.inflate(R.layout.list_item_host, parent, false);
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(hosts.get(position));
        }

        /**
         * Swaps in the new list, then diffs it against the old one using HostDiffCallback and
         * sends fine-grained notifications. For example, if the old list has 3 hosts and the new
         * one has the same 3 plus one more, only a single insert is dispatched.
         */
        void updateHosts(List<HostInfo> hosts) {
            List<HostInfo> oldHosts = this.hosts;
            this.hosts = hosts;
            DiffUtil.calculateDiff(new HostDiffCallback(oldHosts, hosts)).dispatchUpdatesTo(this);
        }

        @Override
        public int getItemCount() {
            return hosts.size();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            inflater = LayoutInflater.from(recyclerView.getContext());
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            inflater = null;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image)
            ImageView hostImage;
            @BindView(R.id.ip_address)
            TextView ipAddress;
            @BindView(R.id.mac_address)
            TextView macAddress;
            @BindView(R.id.name)
            TextView hostName;
            @BindView(R.id.manufacturer)
            TextView manufacturer;
            @BindView(R.id.menu_icon)
            View menuButton;

            @BindDrawable(R.drawable.ic_router)
            Drawable routerDrawable;

            @BindDrawable(R.drawable.ic_phone)
            Drawable phoneDrawable;

            @BindDrawable(R.drawable.ic_tablet)
            Drawable tabletDrawable;

            @BindDrawable(R.drawable.ic_devices)
            Drawable devicesDrawable;

            /**
             * Reset on every bind because holders are recycled, so the menu actions apply to the
             * host this row currently shows.
             */
            HostInfo host;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick
            void onMenuClick(View v) {
                showPopupMenu(v);
            }

            void showPopupMenu(View v) {
                PopupMenu popup = new PopupMenu(getContext(), v);
                popup.inflate(R.menu.menu_host);
                // Reset name is enabled only when this host's MAC already has a custom name.
                popup.getMenu().findItem(R.id.action_reset_name).setEnabled(hostNames.containsKey(host.getMac()));
                popup.setOnMenuItemClickListener(this::onMenuItemClick);
                popup.show();
            }

            /**
             * Returns true for the two host actions it handles, and false for any other item so
             * the event is not consumed.
             */
            private boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                case R.id.action_reset_name:
                    resetHostName(host.getMac());
                    return true;
                case R.id.action_set_name:
                    showSetNameDialog(host.getMac());
                    return true;
                }
                return false;
            }

            void bind(HostInfo host) {
                this.host = host;

                Drawable icon;
                // GATEWAY gets the router icon and SELF gets the tablet or phone icon, depending
                // on DeviceUtils.isTablet for the current activity; every other type gets the
                // generic devices icon.
                switch (host.getType()) {
                case GATEWAY:
                    icon = routerDrawable;
                    break;
                case SELF:
                    icon = DeviceUtils.isTablet(getActivity()) ? tabletDrawable : phoneDrawable;
                    break;
                default:
                    icon = devicesDrawable;
                }
                hostImage.setImageDrawable(icon);

                ipAddress.setText(host.getIp());
                String macString = host.getMac();
                // Recycled rows keep their old text, so the MAC label is explicitly set to null
                // when the MAC is the all-zero string.
                if (!"00:00:00:00:00:00".equals(macString)) {
                    macAddress.setText(host.getMac());
                } else {
                    macAddress.setText(null);
                }

                // A custom name from the map takes priority over the host's default name.
                if (hostNames.containsKey(host.getMac())) {
                    hostName.setText(hostNames.get(host.getMac()));
                } else {
                    hostName.setText(host.getDefaultName());
                }

                if (!"00:00:00:00:00:00".equals(macString)) {
                    // The MAC is turned into an OUI key for the vendor lookup, and the label is
                    // hidden when the lookup returns null, for example for a prefix missing from
                    // the registry.
                    int key = MacUtils.toOuiKey(macString);
                    String vendor = MonitoringApplication.getOuiRegistry().vendors.lookup(key);
                    manufacturer.setText(vendor);
                    manufacturer.setVisibility(vendor != null ? View.VISIBLE : View.GONE);
                } else {
                    manufacturer.setVisibility(View.GONE);
                }


                // With the all-zero MAC the menu, whose actions key by MAC, is made INVISIBLE
                // rather than GONE, so the row's layout keeps the same width.
                if (!"00:00:00:00:00:00".equals(macString)) {
                    menuButton.setVisibility(View.VISIBLE);
                } else {
                    menuButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
