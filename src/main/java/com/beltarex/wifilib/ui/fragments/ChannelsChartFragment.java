/*
 * Shows Wi-Fi channel charts for the 2.4 and 5 GHz bands, or a message panel explaining why they
 * cannot be shown. ChannelChartLoader delivers data to onChartDataChanged. It is created in
 * onCreate, started in onStart when the service is ON and again when state changes allow, stopped
 * in onStop, and released in onDestroy. Wi-Fi and service state callbacks both run
 * updateWifiState, which picks either the message or the charts. The band filter is read from
 * settings on resume and after the settings result, and it hides unused band sections. While
 * resumed, the host ViewPagerActivity's FAB opens the chart settings dialog.
 */
package com.beltarex.wifilib.ui.fragments;

import common.ChannelChartLoader;
import common.ChartData;
import common.ChartDataSource;
import common.ClickGuard;
import common.FragmentCallbacks;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beltarex.wifilib.app.AppSettings;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.service.ServiceState;
import com.beltarex.wifilib.service.ServiceStateListener;
import com.beltarex.wifilib.ui.activities.ViewPagerActivity;
import com.beltarex.wifilib.ui.dialogs.ChannelChartSettingsDialog;
import com.beltarex.wifilib.ui.viewholders.ChannelChartViewHolder;
import com.beltarex.wifilib.ui.viewholders.MessageViewHolder;
import com.beltarex.wifimonitoringpro.R;

public class ChannelsChartFragment extends Fragment implements ServiceStateListener,
		FragmentCallbacks.ActivityResultListener, ChartDataSource.ChartDataListener<ChartData> {

	/**
	 * onActivityResult treats this request code as a return from chart settings; any other code
	 * goes to super.
	 */
	private static final int RC_SETTINGS = 3;

	private WifiManager wifiManager;
	private LocationManager locationManager;
	private Unbinder unbinder;

	@BindView(R.id.chart_channels_widgets_container)
	View widgetsContainer;
	@BindView(R.id.chart_channels_2ghz_section)
	View channelChart2GHzSection;
	@BindView(R.id.chart_channels_5ghz_section)
	View channelChart5GHzSection;
	@BindView(R.id.fragment_message_container)
	View messageContainer;
	@BindString(R.string.band_2ghz_label)
	String band2GHzHeader;
	@BindString(R.string.band_5ghz_label)
	String band5GHzHeader;
	@BindString(R.string.prefix_giga)
	String gigaString;
	@BindString(R.string.hertz)
	String hertzString;

	private MessageViewHolder messageViewHolder;
	private ChannelChartViewHolder channel2GHzViewHolder;
	private ChannelChartViewHolder channel5GHzViewHolder;
	/**
	 * This is null until onResume calls loadBandFilter. A null filter differs from both ONLY
	 * values, so updateBandVisibility would show both sections.
	 */
	private AppSettings.BandFilter bandFilter;
	private ChannelChartLoader channelChartLoader;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		locationManager = (LocationManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		channelChartLoader = new ChannelChartLoader();
		// The loader lives with the fragment instance, not the view, so it survives view
		// recreation until onDestroy.
		channelChartLoader.initialize();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chart_channels, container, false);
		// The bind call must come first, because the holders below read the bound views and header
		// strings.
		unbinder = ButterKnife.bind(this, view);

		messageViewHolder = new MessageViewHolder(messageContainer);
		// One listener is shared by both chart holders and the widget container.
		View.OnTouchListener touchListener = this::onChartTouch;

		// band index: 0 for 2.4 GHz, 1 for 5 GHz
		channel2GHzViewHolder = new ChannelChartViewHolder(channelChart2GHzSection, 0,
				band2GHzHeader, touchListener);
		channel5GHzViewHolder = new ChannelChartViewHolder(channelChart5GHzSection, 1,
				band5GHzHeader, touchListener);

		widgetsContainer.setOnTouchListener(touchListener);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (MonitoringApplication.getInstance().getServiceState() == ServiceState.ON) {
			// The loader starts only when the service is ON; otherwise it is started later through
			// updateWifiState once the state allows.
			channelChartLoader.startListening(this);
		}
		MonitoringApplication.getInstance().addServiceStateListener(this);
		// Both registrations are removed in onStop, in reverse order.
		MonitoringApplication.getWifiStateMonitor().addListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Settings are re-read on every resume. The loader gets the new filter before the
		// sections' visibility is applied.
		loadBandFilter();
		updateBandVisibility();

		// This cast requires the host to be a ViewPagerActivity; any other host throws
		// ClassCastException.
		ViewPagerActivity activity = (ViewPagerActivity) getActivity();
		activity.setFabImageResource(R.drawable.ic_settings);
		activity.showFabTemporarily();
		activity.setFabClickListener(view -> onSettingsClicked(view));
	}

	/**
	 * The FAB listener is cleared before super.onPause, so the FAB no longer opens this fragment's
	 * settings once paused.
	 */
	@Override
	public void onPause() {
		((ViewPagerActivity) getActivity()).setFabClickListener(null);

		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		channelChartLoader.stopListening();
		MonitoringApplication.getWifiStateMonitor().removeListener(this);
		MonitoringApplication.getInstance().removeServiceStateListener(this);
		// The charts are emptied after the loader stops, and are refilled by the next
		// onChartDataChanged.
		channel2GHzViewHolder.clearChart();
		channel5GHzViewHolder.clearChart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		channelChartLoader.release();
		channelChartLoader = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Bound views are cleared first, then each holder is released and its reference dropped.
		unbinder.unbind();

		messageViewHolder.release();
		messageViewHolder = null;
		channel2GHzViewHolder.release();
		channel2GHzViewHolder = null;
		channel5GHzViewHolder.release();
		channel5GHzViewHolder = null;
	}

	/**
	 * ACTION_DOWN shows the FAB and returns false, so the gesture keeps going to the view.
	 * ACTION_UP performs a click and consumes the event. Other actions, such as moves, return
	 * false.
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

	private void onSettingsClicked(View v) {
		openChartSettings();
	}

	private void updateWifiState() {
		// For every Wi-Fi state except ENABLED, the message button is left out (buttonText 0) on
		// Android Q and later. Below Q it offers turn_on_wifi with WifiEnableClickListener.
		int sdkInt = Build.VERSION.SDK_INT;
		switch (wifiManager.getWifiState()) {
			case WifiManager.WIFI_STATE_DISABLING:
				showMessage(R.string.wifi_state_disabling, R.drawable.message_wifi_off, sdkInt >= Build.VERSION_CODES.Q ? 0 :
						R.string.turn_on_wifi, new MessageViewHolder.WifiEnableClickListener());
				break;

			case WifiManager.WIFI_STATE_DISABLED:
				showMessage(R.string.wifi_state_disabled, R.drawable.message_wifi_off, sdkInt >= Build.VERSION_CODES.Q ? 0 :
						R.string.turn_on_wifi, new MessageViewHolder.WifiEnableClickListener());
				break;

			case WifiManager.WIFI_STATE_ENABLING:
				showMessage(R.string.wifi_state_enabling, R.drawable.message_wifi_off, sdkInt >= Build.VERSION_CODES.Q ? 0 :
						R.string.turn_on_wifi, new MessageViewHolder.WifiEnableClickListener());
				break;

			// With Wi-Fi enabled and the service ON, the location message appears on M and later
			// only when both GPS and network providers are off. If either provider is on, the
			// charts show and the loader starts. With the service off, a message shows and the
			// loader stops.
			case WifiManager.WIFI_STATE_ENABLED:
				if (MonitoringApplication.getInstance().getServiceState() == ServiceState.ON) {
					if (sdkInt >= Build.VERSION_CODES.M && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
							!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
						showMessage(R.string.message_location_services_off, R.drawable.message_location_off,
								R.string.turn_on_location_services, new MessageViewHolder.LocationSettingsClickListener(getActivity()));
					} else {
						showWidgets();
						channelChartLoader.startListening(this);
					}
				} else {
					showMessage(R.string.message_service_off, R.drawable.message_service_off, 0, null);
					channelChartLoader.stopListening();
				}
				break;
			case WifiManager.WIFI_STATE_UNKNOWN:
				showMessage(R.string.wifi_state_unknown, R.drawable.message_wifi_off, sdkInt >= Build.VERSION_CODES.Q ? 0 :
						R.string.turn_on_wifi, new MessageViewHolder.WifiEnableClickListener());
				break;
		}
	}

	/**
	 * showMessage and showWidgets toggle the message panel and the widget container against each
	 * other, so after either call only one of them is visible.
	 */
	private void showMessage(int message, int image, int buttonText, View.OnClickListener buttonClick) {
		messageViewHolder.show(message, image, buttonText, buttonClick);
		widgetsContainer.setVisibility(View.GONE);
	}

	private void showWidgets() {
		messageViewHolder.hide();
		widgetsContainer.setVisibility(View.VISIBLE);
	}

	private void openChartSettings() {
		// Two guards apply: a blocked FAB click does nothing, and an existing dialog with the tag
		// prevents a second one from stacking on a quick double tap.
		if (ClickGuard.isBlocked(R.id.fab)) {
			return;
		}
		if (getActivity().getSupportFragmentManager().findFragmentByTag("ChannelChartSettingsDialog") != null) {
			return;
		}
		ChannelChartSettingsDialog.newInstance(this)
				.show(getActivity().getSupportFragmentManager(), "ChannelChartSettingsDialog");
	}

	private void updateBandVisibility() {
		// For example, ONLY_5GHZ hides the 2.4 GHz section and shows the 5 GHz one. Any other
		// value shows both.
		channelChart2GHzSection.setVisibility(bandFilter != AppSettings.BandFilter.ONLY_5GHZ ? View.VISIBLE : View.GONE);
		channelChart5GHzSection.setVisibility(bandFilter != AppSettings.BandFilter.ONLY_2GHZ ? View.VISIBLE : View.GONE);
	}

	private void loadBandFilter() {
		bandFilter = MonitoringApplication.getSettings().getBandFilter();
		channelChartLoader.setBandFilter(bandFilter);
	}

	@Override
	public void onChartDataChanged(ChartData data) {
		// Visibility is reapplied on every data update before both charts receive their line data
		// and highlights.
		updateBandVisibility();
		channel2GHzViewHolder.setChartData(data.getLineData2GHz(), data.getHighlights2GHz());
		channel5GHzViewHolder.setChartData(data.getLineData5GHz(), data.getHighlights5GHz());
	}

	@Override
	public void onWifiStateChanged() {
		// State callbacks can arrive while the fragment is not added, and then the UI is not
		// touched.
		if (!isAdded()) {
			return;
		}
		updateWifiState();
	}

	@Override
	public void onServiceStateChanged(ServiceState state) {
		if (!isAdded()) {
			return;
		}
		updateWifiState();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_SETTINGS) {
			// After the settings result, the filter is reloaded and visibility refreshed, but only
			// while the fragment is still added.
			if (!isAdded()) {
				return;
			}
			loadBandFilter();
			updateBandVisibility();

		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
