package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

import java.util.Map;

/**
 * Asks for a custom name of the host with the given MAC address and keeps it in the host-names map
 * of the preferences. A stored name is reported as the fragment result "SetHostNameDialog".
 */
public class DialogHostName extends DialogFragment {
    private static final String ARG_MAC_ADDRESS = "mac_address";

    public static DialogHostName newInstance(String macAddress) {
        DialogHostName dialog = new DialogHostName();
        Bundle args = new Bundle();
        args.putString(ARG_MAC_ADDRESS, macAddress);
        // Passing the MAC through arguments lets it survive the fragment being recreated.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String macAddress = requireArguments().getString(ARG_MAC_ADDRESS);
        // Inflated with a null root because the AlertDialog hosts the view.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_host_name, null);
        EditText hostNameInput = ViewFinder.find(view, R.id.hostNameInput);
        // The current custom name, if any, is offered for editing.
        hostNameInput.setText(MonitoringApplication.getAppPreferences().getHostNamesMap().get(macAddress));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.set_host_name)
                .setView(view)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> saveHostName(macAddress, hostNameInput.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void saveHostName(String macAddress, String name) {
        // The map is read again at save time, changed, then written back whole through
        // setHostNamesMap.
        Map<String, String> hostNames = MonitoringApplication.getAppPreferences().getHostNamesMap();
        // A blank input is stored as an empty name; the entry is not removed.
        hostNames.put(macAddress, name);
        MonitoringApplication.getAppPreferences().setHostNamesMap(hostNames);
        // The bundle is empty: listeners learn only that a name changed and must read the map
        // again.
        getParentFragmentManager().setFragmentResult("SetHostNameDialog", new Bundle());
    }
}
