/*
 * Shows a cancellable dialog of chart filters: band, security technology, sort order and SSID
 * text. Each control takes its starting value from the app preferences and writes every change
 * straight back. Every change, and the teardown of the view, posts an empty fragment result under
 * "RssiChartSettingsDialog" so the parent can refresh. onViewCreated records 5 GHz and 6 GHz
 * support before building the band spinner, because that adapter reads those flags to decide which
 * rows are enabled. In each spinner, positions and enum values map one-to-one in both directions,
 * and any unmapped value or position throws RuntimeException.
 */
package app.core;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

public class ChartSettingsDialog extends DialogFragment {
  /**
   * Set in onViewCreated. Enables the 5 GHz row, and together with has6GHz decides whether the
   * all-bands row is enabled.
   */
  private boolean has5GHz;
  
  /**
   * Set in onViewCreated. Enables the 6 GHz row and can also enable the all-bands row.
   */
  private boolean has6GHz;
  
  /**
   * View binding that is valid only between onCreateView and onDestroyView. It is null outside
   * that span, so the setup methods must run only after the view exists.
   */
  private RssiChartSettingsBinding binding;
  
  /**
   * Builds the band spinner with a custom adapter that greys out bands the device lacks. It then
   * selects the stored filter and finally attaches the listener that saves new choices.
   */
  private void setupBandSpinner() {
    final String[] bandNames = MonitoringApplication.getInstance().getResources().getStringArray(R.array.bands);
    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.binding.bandsSpinner.getContext(), R.layout.view_spinner, bandNames) {
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
          // Reuses the recycled row when one is given and otherwise inflates the dropdown layout.
          // That layout's root must be a TextView because of the cast that follows.
          if (convertView == null)
            convertView = View.inflate(parent.getContext(), R.layout.view_spinner_dropdown, null); 
          TextView textView = (TextView) convertView;
          // Fixes each dropdown row at 56 dp, converted to pixels for the current screen density.
          textView.setHeight(UiUtils.dpToPx(ChartSettingsDialog.this.requireContext(), 56));
          textView.setText(bandNames[position]);
          // Takes its colour from isEnabled below, so a disabled band is drawn in the disabled
          // text colour and also cannot be picked.
          int textColorResId = isEnabled(position) ? R.color.colorTextDarkDefault : R.color.colorTextDarkDefaultDisabled;
          textView.setTextColor(ContextCompat.getColor(parent.getContext(), textColorResId));
          return convertView;
        }
        
        @Override
        public boolean areAllItemsEnabled() {
          return false;
        }
        
        @Override
        public int getCount() {
          int count = super.getCount();
          // The last entry (6 GHz) is only offered where the device supports it.
          return WifiInfoHelper.supports6GHz() ? count : (count - 1);
        }
        
        @Override
        public boolean isEnabled(int position) {
          // Position 0 (all bands) is enabled only when 5 or 6 GHz is present, so a device with
          // neither has only the 2.4 GHz row enabled. Position 1 is always enabled. Position 3
          // breaks out to the has6GHz return, and any other position throws.
          switch (position) {
            default:
              throw new RuntimeException("Unknown bands spinner position");
            case 0:
              return ChartSettingsDialog.this.has5GHz || ChartSettingsDialog.this.has6GHz;
            case 1:
              return true;
            case 2:
              return ChartSettingsDialog.this.has5GHz;
            case 3:
              break;
          } 
          return ChartSettingsDialog.this.has6GHz;
        }
      };
    this.binding.bandsSpinner.setPromptId(R.string.band_filter);
    this.binding.bandsSpinner.setAdapter(arrayAdapter);
    // Selects the row that matches the stored filter. An unlisted enum value throws rather than
    // falling back to a default row.
    switch (MonitoringApplication.getAppPreferences().getBandFilter()) {
      case ALL_BANDS:
        this.binding.bandsSpinner.setSelection(0);
        break;
      case ONLY_2GHZ:
        this.binding.bandsSpinner.setSelection(1);
        break;
      case ONLY_5GHZ:
        this.binding.bandsSpinner.setSelection(2);
        break;
      case ONLY_6GHZ:
        this.binding.bandsSpinner.setSelection(3);
        break;
      default:
        throw new RuntimeException("Unknown band filter value");
    } 
    this.binding.bandsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            AppPreferences.BandFilter bandFilter;
            switch (position) {
              case 0:
                bandFilter = AppPreferences.BandFilter.ALL_BANDS;
                break;
              case 1:
                bandFilter = AppPreferences.BandFilter.ONLY_2GHZ;
                break;
              case 2:
                bandFilter = AppPreferences.BandFilter.ONLY_5GHZ;
                break;
              case 3:
                bandFilter = AppPreferences.BandFilter.ONLY_6GHZ;
                break;
              default:
                throw new RuntimeException("Unknown bands spinner position");
            } 
            MonitoringApplication.getAppPreferences().setBandFilter(bandFilter);
            ChartSettingsDialog.this.notifySettingsChanged();
          }
          
          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }
  
  /**
   * Fills the SSID field with the saved text before adding the watcher, so the initial fill
   * neither writes back nor notifies.
   */
  private void setupSsidField() {
    this.binding.ssidFilter.setText(MonitoringApplication.getAppPreferences().getSsidFilter());
    this.binding.ssidFilter.addTextChangedListener(new TextWatcher() {
          @Override
          public void afterTextChanged(Editable s) {}
          
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
          
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the whole current text on every change, so clearing the field stores an empty
            // filter and notifies just as any other edit does.
            MonitoringApplication.getAppPreferences().setSsidFilter(s.toString());
            ChartSettingsDialog.this.notifySettingsChanged();
          }
        });
  }
  
  /**
   * Uses a stock adapter with the dropdown layout. Sort types BY_STRENGTH, BY_ALPHABET and
   * BY_CHANNEL map to positions 0, 1 and 2.
   */
  private void setupSortSpinner() {
    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.binding.sortTypeSpinner.getContext(), R.layout.view_spinner, MonitoringApplication.getInstance().getResources().getStringArray(R.array.sort_types));
    arrayAdapter.setDropDownViewResource(R.layout.view_spinner_dropdown);
    this.binding.sortTypeSpinner.setPromptId(R.string.sort_by);
    this.binding.sortTypeSpinner.setAdapter(arrayAdapter);
    switch (MonitoringApplication.getAppPreferences().getSortType()) {
      case BY_STRENGTH:
        this.binding.sortTypeSpinner.setSelection(0);
        break;
      case BY_ALPHABET:
        this.binding.sortTypeSpinner.setSelection(1);
        break;
      case BY_CHANNEL:
        this.binding.sortTypeSpinner.setSelection(2);
        break;
      default:
        throw new RuntimeException("Unknown sort type");
    } 
    this.binding.sortTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            AppPreferences.SortType sortType;
            switch (position) {
              case 0:
                sortType = AppPreferences.SortType.BY_STRENGTH;
                break;
              case 1:
                sortType = AppPreferences.SortType.BY_ALPHABET;
                break;
              case 2:
                sortType = AppPreferences.SortType.BY_CHANNEL;
                break;
              default:
                throw new RuntimeException("Unknown sort type spinner position");
            } 
            MonitoringApplication.getAppPreferences().setSortType(sortType);
            ChartSettingsDialog.this.notifySettingsChanged();
          }
          
          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }
  
  private void setupTechnologySpinner() {
    // Four rows, one per TechnologyFilter value, in the order ALL, WPA2, WPA, WEP used by both
    // switches below.
    final String[] items = new String[] { getString(R.string.all_technologies), "", "", "" };
    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.binding.bandsSpinner.getContext(), R.layout.view_spinner, items) {
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
          if (convertView == null)
            convertView = View.inflate(parent.getContext(), R.layout.view_spinner_dropdown, null); 
          TextView textView = (TextView) convertView;
          // Gives the dropdown rows the same 56 dp height as the band spinner. Unlike that
          // spinner, no row is ever disabled or recoloured here.
          textView.setHeight(UiUtils.dpToPx(ChartSettingsDialog.this.requireContext(), 56));
          textView.setText(items[position]);
          return convertView;
        }
      };
    this.binding.technologySpinner.setPromptId(R.string.technology_filter);
    this.binding.technologySpinner.setAdapter(arrayAdapter);
    // Restores the saved technology filter as the initial row; an unknown value throws.
    switch (MonitoringApplication.getAppPreferences().getTechnologyFilter()) {
      case ALL:
        this.binding.technologySpinner.setSelection(0);
        break;
      case WPA2:
        this.binding.technologySpinner.setSelection(1);
        break;
      case WPA:
        this.binding.technologySpinner.setSelection(2);
        break;
      case WEP:
        this.binding.technologySpinner.setSelection(3);
        break;
      default:
        throw new RuntimeException("Unknown technology filter value");
    } 
    this.binding.technologySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            AppPreferences.TechnologyFilter technologyFilter;
            switch (position) {
              case 0:
                technologyFilter = AppPreferences.TechnologyFilter.ALL;
                break;
              case 1:
                technologyFilter = AppPreferences.TechnologyFilter.WPA2;
                break;
              case 2:
                technologyFilter = AppPreferences.TechnologyFilter.WPA;
                break;
              case 3:
                technologyFilter = AppPreferences.TechnologyFilter.WEP;
                break;
              default:
                throw new RuntimeException("Unknown technology spinner position");
            } 
            MonitoringApplication.getAppPreferences().setTechnologyFilter(technologyFilter);
            ChartSettingsDialog.this.notifySettingsChanged();
          }
          
          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }
  
  /**
   * Creates the dialog with cancelling enabled, so the back button dismisses it; dismissal still
   * ends in onDestroyView's notification.
   */
  public static ChartSettingsDialog newInstance() {
    ChartSettingsDialog chartSettingsDialog = new ChartSettingsDialog();
    chartSettingsDialog.setCancelable(true);
    return chartSettingsDialog;
  }
  
  /**
   * Posts an empty result, so the listener learns only that something changed and must reread the
   * preferences itself.
   */
  private void notifySettingsChanged() {
    Bundle bundle = new Bundle();
    getParentFragmentManager().setFragmentResult("RssiChartSettingsDialog", bundle);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger.logEvent("'RSSI chart settings' dialog shown");
    // Inflates without attaching to the container; the returned root is attached by the fragment
    // framework.
    this.binding = RssiChartSettingsBinding.inflate(inflater, container, false);
    return this.binding.getRoot();
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Notifies once more on teardown, however the dialog closes, and then drops the binding so the
    // destroyed views are not held.
    notifySettingsChanged();
    this.binding = null;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Reads the support flags before setupBandSpinner, whose adapter consults them for enabling
    // and colouring rows.
    this.has5GHz = WifiInfoHelper.supports5GHz();
    this.has6GHz = WifiInfoHelper.supports6GHz();
    setupBandSpinner();
    setupTechnologySpinner();
    setupSortSpinner();
    setupSsidField();
  }
}
