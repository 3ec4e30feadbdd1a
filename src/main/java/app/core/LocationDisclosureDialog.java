/*
 * Dialog fragment that shows a location disclosure text with a single button. Pressing the button
 * asks the hosting activity for fine and coarse location permission and then closes the dialog.
 * The view binding exists only between onCreateView and onDestroyView. Create instances through
 * newInstance, which sets the no-title style and allows cancelling.
 */
package app.core;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

public class LocationDisclosureDialog extends DialogFragment {

    private void onGrantClicked(View v) {
        Logger.log("Requesting permissions...");
        // The request is made on the activity, not on this fragment, so the result arrives at the
        // activity's permission callback with request code 0.
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("'Location disclosure' dialog shown");
        // A transparent window background means only the inflated layout's own background shows.
        requireDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = LocationDisclosureBinding.inflate(inflater, container, false);
        binding.messageView.setText(com.beltarex.wifimonitoringpro.R.string.location_disclosure);
        binding.okButton.setOnClickListener(this::onGrantClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy.
        binding = null;
    }

    public static LocationDisclosureDialog newInstance() {
        LocationDisclosureDialog fragment = new LocationDisclosureDialog();
        // Theme 0 leaves the default dialog theme in place and changes only the title style.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        fragment.setCancelable(true);
        return fragment;
    }

    private LocationDisclosureBinding binding;
}
