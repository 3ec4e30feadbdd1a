/*
 * Lets the user pick which Wi-Fi bands the channel chart shows and stores that choice in the app
 * settings. After the view is created, setupSpinner fills the bands spinner from a string array
 * and greys out the 5 GHz and All rows when WifiUtils.is5GhzSupported is false. It then selects
 * the row for the stored BandFilter and attaches a listener. Each selection writes the new filter
 * and calls sendResult, which reports request code 3 with RESULT_OK to the target fragment set in
 * newInstance. The same report is sent again when the view is destroyed.
 */
package com.beltarex.wifilib.ui.dialogs;

import util.WifiUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.github.mikephil.charting.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.app.AppSettings;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

/**
 * "Channel chart settings" dialog.
 */
public class ChannelChartSettingsDialog extends BaseDialogFragment {
    @BindView(R.id.bands_spinner)
    Spinner bandsSpinner;

    /**
     * Sets up the bands spinner.
     */
    private void setupSpinner() {
        // The adapter positions follow this array's order: 0 is 2.4 GHz, 1 is 5 GHz and 2 is All.
        // isEnabled, the preselection switch and the listener switch all rely on that order, and
        // isEnabled throws for any position from 3 up.
        final String[] data = MonitoringApplication.getInstance().getResources().getStringArray(R.array.bands);

        ArrayAdapter<String> bandsAdapter = new ArrayAdapter<String>(bandsSpinner.getContext(), R.layout.view_spinner, data) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                // A dropdown row is inflated only when there is no recycled view to reuse. Height,
                // text and color are all set below, so a reused row never keeps another row's
                // state.
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.view_spinner_dropdown, null);
                }

                TextView textView = (TextView) convertView;
                // The fixed row height of 56 dp is converted to pixels with the charting library
                // helper, so it scales with screen density.
                textView.setHeight((int) Utils.convertDpToPixel(56.0F));
                textView.setText(data[position]);

                // Disabled rows stay visible but get the disabled text color. On a device without
                // 5 GHz support, rows 1 and 2 show greyed out while row 0 stays normal.
                int colorRes = isEnabled(position) ? R.color.colorTextDarkDefault : R.color.colorTextDarkDefaultDisabled;
                textView.setTextColor(ContextCompat.getColor(parent.getContext(), colorRes));

                return convertView;
            }

            @Override
            public boolean isEnabled(int position) {
                switch (position) {
                    case 0:
                        // 2.4 GHz
                        return true;
                    case 1:
                    case 2:
                        // 5 GHz and All
                        return WifiUtils.is5GhzSupported;
                    default:
                        throw new RuntimeException("Unknown spinner position");
                }
            }

            // Returning false tells the spinner that not every row is selectable, so it consults
            // isEnabled for each row.
            @Override
            public boolean areAllItemsEnabled() {
                return false;
            }
        };

        bandsSpinner.setPromptId(R.string.bands);
        bandsSpinner.setAdapter(bandsAdapter);

        // Maps the stored BandFilter to its spinner index; for example, ONLY_5GHZ selects position
        // 1. A filter value not handled here throws.
        switch (MonitoringApplication.getSettings().getBandFilter()) {
            case ONLY_2GHZ:
                bandsSpinner.setSelection(0);
                break;
            case ONLY_5GHZ:
                bandsSpinner.setSelection(1);
                break;
            case ALL_BANDS:
                bandsSpinner.setSelection(2);
                break;
            default:
                throw new RuntimeException("Unknown bands value");
        }

        bandsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This is the inverse of the mapping above: position 2 becomes ALL_BANDS, and any
                // position outside 0 to 2 throws.
                AppSettings.BandFilter bandFilter;

                switch (position) {
                    case 0:
                        bandFilter = AppSettings.BandFilter.ONLY_2GHZ;
                        break;
                    case 1:
                        bandFilter = AppSettings.BandFilter.ONLY_5GHZ;
                        break;
                    case 2:
                        bandFilter = AppSettings.BandFilter.ALL_BANDS;
                        break;
                    default:
                        throw new RuntimeException("Unknown spinner position");
                }

                // The setting is saved before sendResult, so the target fragment reads the new
                // filter when it handles the result.
                MonitoringApplication.getSettings().setBandFilter(bandFilter);
                sendResult();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The request code 3 passed here must match the one sendResult reports, so the target can tell
     * this result apart.
     */
    public static ChannelChartSettingsDialog newInstance(Fragment targetFragment) {
        ChannelChartSettingsDialog fragment = new ChannelChartSettingsDialog();
        fragment.setTargetFragment(targetFragment, 3);
        fragment.setCancelable(true);
        return fragment;
    }

    /**
     * With no target fragment the result is dropped silently. The result intent is always null, so
     * the target has to read the filter from the settings.
     */
    private void sendResult() {
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(3, Activity.RESULT_OK, null);
        }
    }

    /**
     * Reporting again on teardown lets the target refresh even when the dialog closes without any
     * new selection.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        sendResult();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupSpinner();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("'Channel chart settings' dialog shown");
        return inflater.inflate(R.layout.dialog_channel_chart_settings, container, false);
    }
}
