/*
 * Shows a cancelable dialog without a title that lists the log file names passed in its arguments,
 * sorted in reverse lexical order. Tapping a name builds a URI for that file in the log directory
 * and looks for an app that can view plain text. If none resolves, the hosting PreferenceActivity
 * is asked to show its no-viewer message. The view binding is created in onCreateView, used in
 * onViewCreated and released in onDestroyView.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.PreferenceActivity;
import com.beltarex.wifimonitoringpro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogFileListFragment extends DialogFragment {
    /**
     * Valid only between onCreateView and onDestroyView; null outside that window.
     */
    private LogChooserBinding binding;

    /**
     * The names travel in the arguments Bundle under "log_file_names", so they are restored with
     * the fragment and read back in onViewCreated.
     */
    public static LogFileListFragment newInstance(ArrayList<String> fileNames) {
        LogFileListFragment fragment = new LogFileListFragment();
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        fragment.setCancelable(true);
        Bundle args = new Bundle();
        args.putStringArrayList("log_file_names", fileNames);
        fragment.setArguments(args);
        return fragment;
    }

    private void onLogFileClicked(LogFileAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's sorted list, so it names the same file the tapped row
        // shows.
        String fileName = adapter.getFileName(position);
        openLogFile(fileName);
        dismiss();
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    private void openLogFile(String fileName) {
        // The file is resolved by bare name inside LogFileStorage's directory. The intent carries
        // the URI from FileUriHelper.toContentUri with the MIME type text/plain.
        File logDirectory = LogFileStorage.getLogDirectory();
        File logFile = new File(logDirectory, fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileUriHelper.toContentUri(logFile);
        intent.setDataAndType(uri, "text/plain");
        // The viewer gets read permission on the URI and starts in a new task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = MonitoringApplication.getInstance().getPackageManager();
        // resolveActivity returns null when no installed activity handles the intent; checking
        // first avoids an ActivityNotFoundException from startActivity.
        ComponentName cn = intent.resolveActivity(packageManager);
        if (cn != null) {
            startActivity(intent);
        } else {
            openPreferences();
        }
    }

    private void openPreferences() {
        // Only a PreferenceActivity host can show the message; any other host gets an exception
        // logged and nothing is shown.
        FragmentActivity activity = requireActivity();
        if (!(activity instanceof PreferenceActivity)) {
            Logger.logException(new Exception("PreferenceActivity expected"));
            return;
        }
        ((PreferenceActivity) activity).showFileViewersNotFoundMessage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("'Choose log file' dialog shown");
        Window window = requireDialog().getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        binding = LogChooserBinding.inflate(inflater, container, false);
        binding.cancelButton.setOnClickListener(view -> {
            onDismissClicked(view);
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A Bundle returns null for a missing key, so this relies on newInstance having set the
        // list; without it the sort throws.
        ArrayList<String> list = requireArguments().getStringArrayList("log_file_names");
        // Sorting and then reversing gives descending order in place, e.g. a, c, b becomes c, b,
        // a.
        Collections.sort(list);
        Collections.reverse(list);
        LogFileAdapter adapter = new LogFileAdapter(list, view.getContext());
        this.binding.list.setAdapter(adapter);
        this.binding.list.setOnItemClickListener((parent, itemView, position, id) -> {
            onLogFileClicked(adapter, parent, itemView, position, id);
        });
    }

    /**
     * Keeps its own list and overrides getCount and getView, so the ArrayAdapter's internal list
     * stays empty and is not used for rows.
     */
    static class LogFileAdapter extends ArrayAdapter<String> {
        private final List<String> fileNames;

        LogFileAdapter(List<String> fileNames, Context context) {
            super(context, R.layout.list_item_log_file_name);
            this.fileNames = fileNames;
        }

        @Override
        public int getCount() {
            return this.fileNames.size();
        }

        String getFileName(int position) {
            return this.fileNames.get(position);
        }

        @Override
        public View getView(int position, View reusedView, ViewGroup parent) {
            LogFileItemBinding binding;
            // A new row stores its binding as the view tag; a recycled row reads it back, which
            // lets the row be rebound without another inflate.
            if (reusedView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = LogFileItemBinding.inflate(inflater, parent, false);
                binding.getRootView().setTag(binding);
            } else {
                binding = (LogFileItemBinding) reusedView.getTag();
            }
            binding.textView.setText(this.fileNames.get(position));
            return binding.getRootView();
        }
    }
}
