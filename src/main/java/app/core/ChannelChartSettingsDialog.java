/*
 * onViewCreated caches 5 GHz and 6 GHz support, then wires the band spinner, the technology
 * spinner and the SSID field to AppPreferences, setting each control from the stored value before
 * attaching its listener. Spinner positions and enum values are mapped by hand in both directions
 * (bands: all, 2 GHz, 5 GHz, 6 GHz; technologies: all, WPA2, WPA, WEP), so the item arrays and all
 * four switches must change together. A result is also posted whenever the view is destroyed.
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

/**
 * Dialog that edits the channel chart's band, technology and SSID filters. Each change is written
 * straight to the app preferences and announced as a fragment result.
 */
public class ChannelChartSettingsDialog extends DialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; the setup methods reach every view
     * through it, so they must run inside that window.
     */
    private ChannelChartSettingsBinding binding;
    /**
     * Filled once in onViewCreated and read by isEnabled for each row; getCount queries
     * WifiInfoHelper again instead of reading is6GhzSupported.
     */
    private boolean is5GhzSupported, is6GhzSupported;

    public static ChannelChartSettingsDialog newInstance() {
        ChannelChartSettingsDialog fragment = new ChannelChartSettingsDialog();
        // Dismissal by back still ends in onDestroyView, so a result is posted even when the user
        // changes nothing.
        fragment.setCancelable(true);
        return fragment;
    }

    /**
     * The result bundle is empty. Listeners only learn that something changed and must re-read the
     * filters from the app preferences.
     */
    private void notifySettingsChanged() {
        final Bundle result = new Bundle();
        // The request key is this literal class name, so listeners must register with exactly this
        // string; a newer result replaces one that has not yet been delivered.
        getParentFragmentManager().setFragmentResult("ChannelChartSettingsDialog", result);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Logger.log("'Channel chart settings' dialog shown");
        binding = ChannelChartSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, configuration changes included, so listeners refresh even
        // when nothing changed; it runs before binding is cleared.
        notifySettingsChanged();
        binding = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached here so that isEnabled reads these flags for each row instead of calling
        // WifiInfoHelper.
        is5GhzSupported = WifiInfoHelper.supports5GHz();
        is6GhzSupported = WifiInfoHelper.supports6GHz();
        setupBandsSpinner();
        setupTechnologySpinner();
        setupSsidFilter();
    }

    private void setupBandsSpinner() {
        // Entries must line up with positions 0..3 (all, 2 GHz, 5 GHz, 6 GHz) used by isEnabled
        // and both switches, and the 6 GHz entry must stay last so getCount can hide it.
        final String[] bands = MonitoringApplication.getInstance().getResources().getStringArray(R.array.bands);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(binding.getRoot().getContext(), R.layout.view_spinner, bands) {
            @Override
            public boolean areAllItemsEnabled() {
                // Returning false makes the dropdown ask isEnabled for each row, so rows for
                // unsupported bands cannot be picked.
                return false;
            }

            @Override
            public int getCount() {
                // Only the last entry can be hidden: with 4 entries and no 6 GHz support, 3 are
                // listed and position 3 is dropped.
                return WifiInfoHelper.supports6GHz() ? super.getCount() : super.getCount() - 1;
            }

            @Override
            public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
                View view = convertView;
                // A recycled row is reused; a new row is inflated only when the list passes none.
                if (view == null) {
                    view = View.inflate(parent.getContext(), R.layout.view_spinner_dropdown, null);
                }

                TextView textView = (TextView) view;
                textView.setHeight(UiUtils.dpToPx(ChannelChartSettingsDialog.this.requireContext(), 56));
                textView.setText(bands[position]);

                // Disabled rows stay visible but are drawn in the greyed text color.
                int textColorResId = isEnabled(position) ? R.color.colorTextDarkDefault : R.color.colorTextDarkDefaultDisabled;
                textView.setTextColor(ContextCompat.getColor(parent.getContext(), textColorResId));

                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // Position 1 is always enabled, position 0 needs 5 or 6 GHz support, and positions
                // 2 and 3 each need their own band.
                switch (position) {
                    case 0 :
                        return is5GhzSupported || is6GhzSupported;

                    case 1 :
                        return true;

                    case 2 :
                        return is5GhzSupported;

                    case 3 :
                        return is6GhzSupported;

                    default:
                        throw new RuntimeException("Unknown bands spinner position");
                }
            }
        };

        binding.bandsSpinner.setPromptId(R.string.band_filter);
        binding.bandsSpinner.setAdapter(adapter);

        // Maps the stored filter to a position (ALL_BANDS to 0 through ONLY_6GHZ to 3), the
        // inverse of the listener's switch.
        switch (MonitoringApplication.getAppPreferences().getBandFilter()) {
            case ALL_BANDS :
                binding.bandsSpinner.setSelection(0);
                break;

            case ONLY_2GHZ :
                binding.bandsSpinner.setSelection(1);
                break;

            case ONLY_5GHZ :
                binding.bandsSpinner.setSelection(2);
                break;

            case ONLY_6GHZ :
                binding.bandsSpinner.setSelection(3);
                break;

            default :
                // An enum value that has no position fails at once instead of leaving some
                // arbitrary row selected.
                throw new RuntimeException("Unknown band filter value");
        }

        binding.bandsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reverses the mapping above; for example, picking position 2 stores ONLY_5GHZ.
                AppPreferences.BandFilter bandFilter;
                switch (position) {
                    case 0 :
                        bandFilter = AppPreferences.BandFilter.ALL_BANDS;
                        break;

                    case 1 :
                        bandFilter = AppPreferences.BandFilter.ONLY_2GHZ;
                        break;

                    case 2 :
                        bandFilter = AppPreferences.BandFilter.ONLY_5GHZ;
                        break;

                    case 3 :
                        bandFilter = AppPreferences.BandFilter.ONLY_6GHZ;
                        break;

                    default:
                        throw new RuntimeException("Unknown bands spinner position");
                }

                // Writing before notifying means listeners that re-read the preferences already
                // see the new band.
                MonitoringApplication.getAppPreferences().setBandFilter(bandFilter);
                notifySettingsChanged();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
    }

    private void setupSsidFilter() {
        // The text is set before the watcher is added, so restoring it does not write back to the
        // app preferences.
        binding.ssidFilter.setText(MonitoringApplication.getAppPreferences().getSsidFilter());
        binding.ssidFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each edit, so every keystroke writes the filter and posts a result;
                // clearing the field stores an empty string.
                MonitoringApplication.getAppPreferences().setSsidFilter(s.toString());
                notifySettingsChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void setupTechnologySpinner() {
        // Only the first label is localized; the order must match both technology switches: ALL,
        // WPA2, WPA, WEP.
        final String[] technologies = {
                getString(R.string.all_technologies),
                "WPA2",
                "WPA",
                "WEP"
        };

        // This adapter has no isEnabled override, unlike the band adapter, so every technology row
        // can be selected.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(binding.bandsSpinner.getContext(), R.layout.view_spinner, technologies) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = View.inflate(parent.getContext(), R.layout.view_spinner_dropdown, null);
                }

                TextView textView = (TextView) view;
                textView.setHeight(UiUtils.dpToPx(ChannelChartSettingsDialog.this.requireContext(), 56));
                textView.setText(technologies[position]);

                return view;
            }
        };

        binding.technologySpinner.setPromptId(R.string.technology_filter);
        binding.technologySpinner.setAdapter(adapter);

        // Maps the stored technology filter to its position, the inverse of the listener below; a
        // value without a position throws.
        switch (MonitoringApplication.getAppPreferences().getTechnologyFilter()) {
            case ALL:
                binding.technologySpinner.setSelection(0);
                break;

            case WPA2:
                binding.technologySpinner.setSelection(1);
                break;

            case WPA:
                binding.technologySpinner.setSelection(2);
                break;

            case WEP:
                binding.technologySpinner.setSelection(3);
                break;

            default :
                throw new RuntimeException("Unknown technology filter value");
        }

        binding.technologySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppPreferences.TechnologyFilter technologyFilter;
                switch (position) {
                    case 0 :
                        technologyFilter = AppPreferences.TechnologyFilter.ALL;
                        break;

                    case 1 :
                        technologyFilter = AppPreferences.TechnologyFilter.WPA2;
                        break;

                    case 2 :
                        technologyFilter = AppPreferences.TechnologyFilter.WPA;
                        break;

                    case 3 :
                        technologyFilter = AppPreferences.TechnologyFilter.WEP;
                        break;

                    default:
                        throw new RuntimeException("Unknown technology spinner position");
                }

                // Same order as the band listener: the preference is written first, then the
                // result is posted.
                MonitoringApplication.getAppPreferences().setTechnologyFilter(technologyFilter);
                notifySettingsChanged();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
    }
}
