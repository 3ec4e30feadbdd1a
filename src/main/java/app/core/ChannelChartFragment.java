/*
 * Shows live Wi-Fi channel charts for the 2.4, 5 and 6 GHz bands, or a message panel in their
 * place when Wi-Fi, location or the monitoring service keeps charts from being drawn. onCreate
 * gets the system services and chart manager, and onCreateView builds the binding and one view
 * holder per band. onResume registers with the chart manager, the application and the dispatcher,
 * loads the filters and takes over the activity's menu button; onPause undoes each of these. Wi-Fi
 * and service changes go through updateWifiState, which picks message or charts and attaches or
 * detaches the data listener. Band data then arrives in onDataUpdate.
 */
package app.core;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MainActivity;
import com.beltarex.wifilib.ui.viewholders.ChannelChartViewHolder;
import com.beltarex.wifimonitoringpro.R;

public class ChannelChartFragment extends Fragment implements ServiceStateListener, EventDispatcher.WifiStateListener, PeriodicWorker.DataListener<ChannelsChartData>
{
	private ChannelChartBinding binding;
	private MessageController messagePanel;
	private ChannelsChartManager chartManager;

	private WifiManager wifiManager;
	private LocationManager locationManager;

	private ChannelChartViewHolder band2GhzView;
	private ChannelChartViewHolder band5GhzView;
	private ChannelChartViewHolder band6GhzView;

	private AppPreferences.BandFilter bandFilter;
	/**
	 * Read once at construction, then re-read by loadSettings on every resume and settings result.
	 */
	private AppPreferences.TechnologyFilter technologyFilter = MonitoringApplication.getAppPreferences().getTechnologyFilter();
	private String ssidFilter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The request key matches the tag that showSettingsDialog uses for the dialog, so this
		// result listener hears from that dialog.
		getParentFragmentManager().setFragmentResultListener("ChannelChartSettingsDialog", this, (requestKey, result) -> onSettingsResult(requestKey, result));

		// The application context is used for both services, so they are not tied to this
		// fragment's activity.
		wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		locationManager = (LocationManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		chartManager = new ChannelsChartManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = ChannelChartBinding.inflate(inflater, container, false);

		messagePanel = new MessageController(binding.message.getRoot());

		View.OnTouchListener onTouchListener = (v, event) -> onBandTouch(v, event);
		// The holders get indices 0, 1 and 2, and all three share one touch listener with the
		// chart container.
		band2GhzView = new ChannelChartViewHolder(binding.charts.band2Ghz.getRoot(), 0, getString(R.string.band_2ghz_label), onTouchListener);
		band5GhzView = new ChannelChartViewHolder(binding.charts.band5Ghz.getRoot(), 1, getString(R.string.band_5ghz_label), onTouchListener);
		band6GhzView = new ChannelChartViewHolder(binding.charts.band6Ghz.getRoot(), 2, getString(R.string.band_6ghz_label), onTouchListener);

		binding.charts.getRoot().setOnTouchListener(onTouchListener);

		return binding.getRoot();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

		// View-bound objects are released and nulled here, so binding, messagePanel and the band
		// holders must not be touched between this call and the next onCreateView.
		messagePanel.clear();
		messagePanel = null;

		band2GhzView.release();
		band2GhzView = null;

		band5GhzView.release();
		band5GhzView = null;

		band6GhzView.release();
		band6GhzView = null;

		binding = null;
	}

	@Override
	public void onPause()
	{
		((MainActivity) requireActivity()).setMenuClickListener(null);

		chartManager.clearListener();
		chartManager.stop();
		MonitoringApplication.getDispatcher().removeWifiStateListener(this);
		MonitoringApplication.getInstance().removeListener(this);

		// Charts are emptied so stale curves are not shown before new data arrives after the next
		// resume.
		band2GhzView.clearChart();
		band5GhzView.clearChart();
		band6GhzView.clearChart();

		super.onPause();
	}

	@Override
	public void onStateChanged(ServiceState state)
	{
		// Callbacks can arrive after detach, when requireActivity and the binding would fail.
		if(!isAdded()) return;
		updateWifiState();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// The data listener is attached only while the service is on; updateWifiState attaches or
		// detaches it later as the state changes.
		if(MonitoringApplication.getInstance().getState() == ServiceState.ON)
			chartManager.setListener(this);

		chartManager.start();
		MonitoringApplication.getInstance().addListener(this);
		MonitoringApplication.getDispatcher().addWifiStateListener(this);

		// Must run before updateBandVisibility and updateSubtitle, which both read the filter
		// fields it sets.
		loadSettings();
		updateBandVisibility();

		MainActivity activity = (MainActivity) requireActivity();
		activity.setMenuIcon(R.drawable.ic_settings);
		activity.showMenuFabTemporarily();
		activity.setMenuClickListener(v -> onSettingsClick(v));

		updateSubtitle();
	}

	private void updateWifiState()
	{
		int wifiState = wifiManager.getWifiState();

		switch(wifiState)
		{
			case WifiManager.WIFI_STATE_DISABLING:
			{
				// From Android 10 apps cannot switch Wi-Fi on themselves, so label 0 is passed
				// there instead of the turn-on label; the same choice repeats for the disabled,
				// enabling and unknown states.
				showMessage(R.string.wifi_state_disabling, R.drawable.message_wifi_off, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 0 : R.string.turn_on_wifi, new MessageController.EnableWifiClickListener());
				break;
			}

			case WifiManager.WIFI_STATE_DISABLED:
			{
				showMessage(R.string.wifi_state_disabled, R.drawable.message_wifi_off, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 0 : R.string.turn_on_wifi, new MessageController.EnableWifiClickListener());
				break;
			}

			case WifiManager.WIFI_STATE_ENABLING:
			{
				showMessage(R.string.wifi_state_enabling, R.drawable.message_wifi_off, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 0 : R.string.turn_on_wifi, new MessageController.EnableWifiClickListener());
				break;
			}

			case WifiManager.WIFI_STATE_ENABLED:
			{
				if(MonitoringApplication.getInstance().getState() == ServiceState.ON)
				{
					// From Android 6, with both the GPS and the network provider off, the panel
					// asks for location services rather than showing charts.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) == false && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == false)
					{
						showMessage(R.string.message_location_services_off, R.drawable.message_location_services_off, R.string.turn_on_location_services, new MessageController.ResolveClickListener(requireActivity()));
					}
					else
					{
						showContent();
						chartManager.setListener(this);
					}
				}
				else
				{
					// Service off: label 0 and no click listener, and the data listener is
					// detached so no updates reach hidden charts.
					showMessage(R.string.message_service_off, R.drawable.message_monitoring_service_off, 0, null);
					chartManager.clearListener();
				}
				break;
			}

			case WifiManager.WIFI_STATE_UNKNOWN:
			{
				showMessage(R.string.wifi_state_unknown, R.drawable.message_wifi_off, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 0 : R.string.turn_on_wifi, new MessageController.EnableWifiClickListener());
				break;
			}
		}
	}

	@Override
	public void onWifiStateChanged()
	{
		if(!isAdded()) return;

		updateWifiState();
	}

	@Override
	public void onDataUpdate(ChannelsChartData channels)
	{
		// Each band is fed only when bandFilter selects it, and 6 GHz also needs device support;
		// with ONLY_5GHZ just the 5 GHz holder gets data, and updateBandVisibility then hides the
		// other two.
		if(bandFilter == AppPreferences.BandFilter.ONLY_2GHZ || bandFilter == AppPreferences.BandFilter.ALL_BANDS)
			band2GhzView.setChartData(channels.getLineData2Ghz(), channels.getHighlights2Ghz());
		if(bandFilter == AppPreferences.BandFilter.ONLY_5GHZ || bandFilter == AppPreferences.BandFilter.ALL_BANDS)
			band5GhzView.setChartData(channels.getLineData5Ghz(), channels.getHighlights5Ghz());
		if(WifiInfoHelper.supports6GHz() && (bandFilter == AppPreferences.BandFilter.ONLY_6GHZ || bandFilter == AppPreferences.BandFilter.ALL_BANDS))
			band6GhzView.setChartData(channels.getLineData6Ghz(), channels.getHighlights6Ghz());

		updateBandVisibility();
	}

	private void updateSubtitle()
	{
		// No subtitle while the service is off, and an empty built text is not shown.
		if(MonitoringApplication.getInstance().getState() != ServiceState.ON) return;

		String message = StatusTextBuilder.build(requireContext(), bandFilter, technologyFilter, ssidFilter);
		if(!TextUtils.isEmpty(message))
			((MainActivity) requireActivity()).showMessage(message);
	}

	private void showMessage(int message, int icon, int actionLabel, View.OnClickListener clickListener)
	{
		// Message and charts are shown one at a time: this hides the charts and showContent hides
		// the panel.
		messagePanel.show(message, icon, actionLabel, clickListener);
		binding.charts.getRoot().setVisibility(View.GONE);
	}

	private void showContent()
	{
		messagePanel.hide();
		binding.charts.getRoot().setVisibility(View.VISIBLE);
	}

	private boolean onBandTouch(View v, MotionEvent event)
	{
		// Down only shows the menu button and returns false, leaving the event to the view; up
		// fires performClick and consumes the event.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			((MainActivity) requireActivity()).showMenuFabTemporarily();
		}
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			v.performClick();
			return true;
		}
		return false;
	}

	private void onSettingsClick(View v)
	{
		showSettingsDialog();
	}

	private void showSettingsDialog()
	{
		// Two guards keep one dialog open: a repeated-click filter keyed on the button id, then a
		// lookup of an existing dialog by tag.
		if(ClickFilter.isRepeatedClick(R.id.fab)) return;

		FragmentActivity activity = requireActivity();

		if(activity.getSupportFragmentManager().findFragmentByTag("ChannelChartSettingsDialog") != null) return;
		ChannelChartSettingsDialog.newInstance().show(activity.getSupportFragmentManager(), "ChannelChartSettingsDialog");
	}

	private void onSettingsResult(String key, Bundle result)
	{
		if(!isAdded()) return;

		// The result bundle is ignored; filters are read back from preferences.
		loadSettings();
		updateBandVisibility();
	}

	private void updateBandVisibility()
	{
		boolean b2 = (bandFilter == AppPreferences.BandFilter.ONLY_2GHZ || bandFilter == AppPreferences.BandFilter.ALL_BANDS);
		binding.charts.band2Ghz.getRoot().setVisibility(b2 ? View.VISIBLE : View.GONE);

		boolean b5 = (bandFilter == AppPreferences.BandFilter.ONLY_5GHZ || bandFilter == AppPreferences.BandFilter.ALL_BANDS);
		binding.charts.band5Ghz.getRoot().setVisibility(b5 ? View.VISIBLE : View.GONE);

		// Uses the same conditions as onDataUpdate, so on a device without 6 GHz support ALL_BANDS
		// shows only two charts.
		boolean b6 = (WifiInfoHelper.supports6GHz() && (bandFilter == AppPreferences.BandFilter.ONLY_6GHZ || bandFilter == AppPreferences.BandFilter.ALL_BANDS));
		binding.charts.band6Ghz.getRoot().setVisibility(b6 ? View.VISIBLE : View.GONE);
	}

	private void loadSettings()
	{
		// Each filter is kept locally for the views and subtitle and also passed to the chart
		// manager, which applies it to the data.
		bandFilter = MonitoringApplication.getAppPreferences().getBandFilter();
		chartManager.setBandFilter(bandFilter);

		technologyFilter = MonitoringApplication.getAppPreferences().getTechnologyFilter();
		chartManager.setTechnologyFilter(technologyFilter);

		ssidFilter = MonitoringApplication.getAppPreferences().getSsidFilter();
		chartManager.setSsidFilter(ssidFilter);
	}
}
