/*
 * Lets the user edit the network list options kept in the app preferences: the detailed-info
 * switch, the band, security technology and SSID filters, and the sort order. onViewCreated first
 * records whether the device supports 5 and 6 GHz. Each setup method then puts the stored value
 * into its widget before attaching a listener that writes user changes straight back to
 * preferences. Every saved change, and every teardown of the view, posts an empty fragment result
 * under the key "NetworkListSettingsDialog" to the parent FragmentManager.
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
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

/**
 * Dialog with the filter and sort settings of the networks list:
 * band, technology and SSID filters, sort type and the detailed info switch.
 */
public class NetworkListSettingsDialog extends DialogFragment {
    /**
     * Valid only between onCreateView and onDestroyView; every setup method and adapter callback
     * dereferences it, so none of them may run after the view is destroyed.
     */
    private NetworkListSettingsBinding binding;
    /**
     * Set once in onViewCreated and read by the band adapter's isEnabled, which getDropDownView
     * also calls to pick the row color.
     */
    private boolean canUse5Ghz;
    private boolean canUse6Ghz;

    /**
     * Creates instance of {@link NetworkListSettingsDialog}.
     *
     * @return instance of NetworkListSettingsDialog
     */
    public static NetworkListSettingsDialog newInstance() {
        // The flag passed to setCancelable is set before the instance is returned, so every caller gets the
        // same configuration.
        NetworkListSettingsDialog dialog = new NetworkListSettingsDialog();
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * The result Bundle is empty. Listeners keyed on "NetworkListSettingsDialog" learn only that
     * something changed and must re-read the app preferences.
     */
    private void notifyFiltersChanged() {
        // report the change as a fragment result
        Bundle result = new Bundle();
        // When no listener is registered for this key, the FragmentManager keeps the result until
        // one is, replacing any earlier result stored under the same key.
        getParentFragmentManager().setFragmentResult("NetworkListSettingsDialog", result);
    }

    // inflate dialog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("'Network list settings' dialog shown");

        // The root is not attached to container because the DialogFragment framework places the
        // returned view in the dialog window itself.
        binding = NetworkListSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    // cleanup
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so that the fragment, which can outlive its view, does not keep the destroyed
        // hierarchy alive.
        binding = null;

        // Sent on every teardown, even when nothing changed, so the parent refreshes once more as
        // the dialog closes; notifyFiltersChanged does not touch binding, so the null above is
        // harmless.
        notifyFiltersChanged();
    }

    // setup dialog after creation
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both flags must be set before setupBandFilter runs, because its adapter reads them in
        // isEnabled.
        canUse5Ghz = WifiInfoHelper.supports5GHz();
        canUse6Ghz = WifiInfoHelper.supports6GHz();
        setupDetailedInfoSwitch();
        setupBandFilter();
        setupTechnologyFilter();
        setupSortSpinner();
        setupSsidFilter();
    }

    private void setupSsidFilter() {
        // The stored text is set before the watcher is added, so restoring it neither writes back
        // to preferences nor sends a notification.
        binding.ssidFilterInput.setText(MonitoringApplication.getAppPreferences().getSsidFilter());
        binding.ssidFilterInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // update filter
                MonitoringApplication.getAppPreferences().setSsidFilter(s.toString());
                // Runs on every edit, so the preference is saved and a notification is sent on
                // each keystroke; clearing the field stores an empty string.
                notifyFiltersChanged();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupDetailedInfoSwitch() {
        // select the stored value
        binding.scanSwitch.setChecked(MonitoringApplication.getAppPreferences().isDetailedNetworksInfo());
        // The listener is attached after setChecked, so restoring the stored state does not
        // trigger onDetailedInfoToggled.
        binding.scanSwitch.setOnCheckedChangeListener(this::onDetailedInfoToggled);
    }

    private void onDetailedInfoToggled(CompoundButton buttonView, boolean isChecked) {
        // update filter
        MonitoringApplication.getAppPreferences().setDetailedNetworksInfo(isChecked);
        notifyFiltersChanged();
    }

    private void setupBandFilter() {
        // The order of labels in the bands array is fixed by the switches below: position 0 is all
        // bands, 1 is 2.4 GHz, 2 is 5 GHz and 3 is 6 GHz.
        String[] bands = MonitoringApplication.getInstance().getResources().getStringArray(R.array.bands);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(binding.bandSpinner.getContext(), R.layout.view_spinner, bands) {
            @Override
            public int getCount() {
                // don't show 6 ghz if not supported
                final int superCount = super.getCount();
                // Lowering the count drops the last label, which works only while the 6 GHz entry
                // is last; with four labels, a device without 6 GHz is offered three.
                return WifiInfoHelper.supports6GHz() ? superCount : superCount - 1;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is passed in; otherwise it inflates the dropdown
                // row with no parent, so the row is not attached here.
                View view = convertView;
                if (view == null) {
                    view = View.inflate(parent.getContext(), R.layout.view_spinner_dropdown, null);
                }

                // view height is 56dp
                TextView textView = (TextView) view;
                // requireContext throws IllegalStateException if the fragment is detached, so the
                // dropdown works only while the fragment is attached.
                textView.setHeight(UiUtils.dpToPx(requireContext(), 56));
                textView.setText(bands[position]);

                // set enabled or disabled item color
                final int colorId = isEnabled(position) ? R.color.colorTextDarkDefault : R.color.colorTextDarkDefaultDisabled;
                // Disabled rows stay in the list but use the disabled text color. For example, on
                // a device with only 2.4 GHz, rows 0 and 2 are greyed and row 3 is not shown at
                // all.
                textView.setTextColor(ContextCompat.getColor(parent.getContext(), colorId));
                return view;
            }

            // make 2.4 always enabled, but disable other bands depending on device capabilities
            @Override
            public boolean isEnabled(int position) {
                // Position 0 is enabled only when at least one band beyond 2.4 GHz is available,
                // since otherwise it would mean 2.4 GHz alone.
                switch (position) {
                    case 0: return canUse5Ghz || canUse6Ghz; // all bands
                    case 1: return true; // 2.4 ghz
                    case 2: return canUse5Ghz;
                    case 3: return canUse6Ghz;
                    default:
                        // Reached only if the list holds more than four rows, such as when the
                        // bands array is longer than the four positions mapped here.
                        throw new RuntimeException("Unknown bands spinner position");
                }
            }

            @Override
            public boolean areAllItemsEnabled() {
                // Returning false makes the list check isEnabled for each row instead of treating
                // every row as clickable.
                return false;
            }
        };

        // The prompt is used as the title when the spinner shows its choices in dialog mode.
        binding.bandSpinner.setPromptId(R.string.band_filter);
        binding.bandSpinner.setAdapter(adapter);

        // select the stored value
        switch (MonitoringApplication.getAppPreferences().getBandFilter()) {
            // Maps the stored enum to the same positions that onItemSelected maps back from, so
            // the two switches must change together.
            case ALL_BANDS:
                binding.bandSpinner.setSelection(0);
                break;
            case ONLY_2GHZ:
                binding.bandSpinner.setSelection(1);
                break;
            case ONLY_5GHZ:
                binding.bandSpinner.setSelection(2);
                break;
            case ONLY_6GHZ:
                binding.bandSpinner.setSelection(3);
                break;
            default:
                // A BandFilter constant not covered here aborts onViewCreated with a
                // RuntimeException.
                throw new RuntimeException("Unknown band filter value");
        }

        // Attached after the stored selection is set, so the restore happens before any listener
        // exists.
        binding.bandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // get selected filter value
                AppPreferences.BandFilter newFilter;
                switch (position) {
                    case 0: newFilter = AppPreferences.BandFilter.ALL_BANDS; break;
                    case 1: newFilter = AppPreferences.BandFilter.ONLY_2GHZ; break;
                    case 2: newFilter = AppPreferences.BandFilter.ONLY_5GHZ; break;
                    case 3: newFilter = AppPreferences.BandFilter.ONLY_6GHZ; break;
                    default:
                        throw new RuntimeException("Unknown bands spinner position");
                }

                // update filter
                MonitoringApplication.getAppPreferences().setBandFilter(newFilter);
                notifyFiltersChanged();
            }

            // Clearing the selection leaves the stored filter as it was and sends no notification.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupTechnologyFilter() {
        // Only the first label is localized; the other three are literal security names. Indexes 0
        // to 3 match the TechnologyFilter switches below.
        final String[] technologies = {
                getString(R.string.all_technologies),
                "WPA2",
                "WPA",
                "WEP"
        };

        // Unlike the band adapter, all four rows stay enabled and keep the layout's default text
        // color.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(binding.bandSpinner.getContext(), R.layout.view_spinner, technologies) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = View.inflate(parent.getContext(), R.layout.view_spinner_dropdown, null);
                }
                // view height is 56dp
                TextView textView = (TextView) view;
                textView.setHeight(UiUtils.dpToPx(requireContext(), 56));
                textView.setText(technologies[position]);
                return view;
            }
        };

        binding.technologySpinner.setPromptId(R.string.technology_filter);
        binding.technologySpinner.setAdapter(adapter);

        // select the stored value
        switch (MonitoringApplication.getAppPreferences().getTechnologyFilter()) {
            // These positions must agree with the position-to-enum switch in onItemSelected below.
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
            default:
                throw new RuntimeException("Unknown technology filter value");
        }

        binding.technologySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // get selected filter value
                AppPreferences.TechnologyFilter newFilter;
                // Any position past 3 throws, so adding a technology label needs a new enum case
                // both here and in the restore switch above.
                switch (position) {
                    case 0: newFilter = AppPreferences.TechnologyFilter.ALL; break;
                    case 1: newFilter = AppPreferences.TechnologyFilter.WPA2; break;
                    case 2: newFilter = AppPreferences.TechnologyFilter.WPA; break;
                    case 3: newFilter = AppPreferences.TechnologyFilter.WEP; break;
                    default:
                        throw new RuntimeException("Unknown technology spinner position");
                }

                // update filter
                MonitoringApplication.getAppPreferences().setTechnologyFilter(newFilter);
                notifyFiltersChanged();
            }

            // Nothing is saved when no item is selected.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupSortSpinner() {
        // A plain ArrayAdapter is enough here: its rows come from setDropDownViewResource and are
        // never disabled or resized to 56 dp.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(
                binding.sortSpinner.getContext(),
                R.layout.view_spinner,
                MonitoringApplication.getInstance().getResources().getStringArray(R.array.sort_types));

        adapter.setDropDownViewResource(R.layout.view_spinner_dropdown);

        binding.sortSpinner.setPromptId(R.string.sort_by);
        binding.sortSpinner.setAdapter(adapter);

        // select the stored sort type
        switch (MonitoringApplication.getAppPreferences().getSortType()) {
            // The sort_types array must list strength, alphabet and channel in this order to match
            // these positions and the reverse switch below.
            case BY_STRENGTH:
                binding.sortSpinner.setSelection(0);
                break;
            case BY_ALPHABET:
                binding.sortSpinner.setSelection(1);
                break;
            case BY_CHANNEL:
                binding.sortSpinner.setSelection(2);
                break;
            default:
                throw new RuntimeException("Unknown sort type");
        }

        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // get selected sort type
                AppPreferences.SortType newType;
                // The position order mirrors the restore switch above, and a fourth sort label
                // would throw here.
                switch (position) {
                    case 0:
                        newType = AppPreferences.SortType.BY_STRENGTH;
                        break;
                    case 1:
                        newType = AppPreferences.SortType.BY_ALPHABET;
                        break;
                    case 2:
                        newType = AppPreferences.SortType.BY_CHANNEL;
                        break;
                    default:
                        throw new RuntimeException("Unknown sort type spinner position");
                }

                // update sort type
                MonitoringApplication.getAppPreferences().setSortType(newType);
                notifyFiltersChanged();
            }

            // No change is stored when the selection clears.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
