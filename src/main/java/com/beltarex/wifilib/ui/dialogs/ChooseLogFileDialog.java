/*
 * Shows the log file names passed in as arguments and opens a tapped file in an external text
 * viewer. newInstance stores the names under "log_file_names". onViewCreated sorts them in
 * descending order and hands them to LogFileAdapter, whose ViewHolder caches each row's TextView.
 * A tap resolves the name inside the log directory and sends an ACTION_VIEW intent; when no app
 * can handle it, the PreferenceActivity host is told instead. Both a tap and the cancel button end
 * in dismissAfterAction.
 */
package com.beltarex.wifilib.ui.dialogs;

import util.FileUris;
import util.LogFiles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.PreferenceActivity;
import com.beltarex.wifimonitoringpro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * "Choose log file" dialog.
 */
public class ChooseLogFileDialog extends ActionDialogFragment {
    @BindView(R.id.dialog_list)
    ListView list;

    /**
     * The position indexes the same sorted list the adapter displays, so the opened name matches
     * the tapped row.
     */
    private void onLogFileItemClicked(LogFileAdapter adapter, AdapterView parent, View view, int position, long id) {
        openLogFile(adapter.getFileName(position));
        dismissAfterAction(view);
    }

    public static ChooseLogFileDialog newInstance(ArrayList<String> fileNames) {
        ChooseLogFileDialog fragment = new ChooseLogFileDialog();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        fragment.setCancelable(true);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("log_file_names", fileNames);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void openPreferences() {
        FragmentActivity activity = getActivity();
        // Only a PreferenceActivity host can be notified. Any other host, including none, records
        // a non-fatal exception with Crashlytics instead.
        if (activity instanceof PreferenceActivity) {
            PreferenceActivity preferenceActivity = (PreferenceActivity) activity;
            preferenceActivity.onLogFileViewerNotFound();
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("PreferenceActivity expected"));
        }
    }

    private void openLogFile(String fileName) {
        File logDirectory = LogFiles.getLogDirectory();
        File file = new File(logDirectory, fileName);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The viewer receives the URI built by FileUris with type text/plain. The read grant lets
        // the receiving app open that URI.
        intent.setDataAndType(FileUris.getUri(file), "text/plain");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Checking resolveActivity first means startActivity is only called when some installed
        // app can handle the intent.
        if (intent.resolveActivity(MonitoringApplication.getInstance().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            openPreferences();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on the arguments from newInstance. Sorting ascending and then reversing gives
        // descending order; for example, a, c, b becomes c, b, a.
        ArrayList<String> fileNames = getArguments().getStringArrayList("log_file_names");
        Collections.sort(fileNames);
        Collections.reverse(fileNames);

        // Declared final so the click lambda below can capture it and look up names by position.
        final LogFileAdapter adapter = new LogFileAdapter(fileNames, view.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, itemView, position, id) -> onLogFileItemClicked(adapter, parent, itemView, position, id));
    }

    /**
     * No ids are listed here; the binding class attaches this method to the cancel button.
     */
    @OnClick
    public void onViewClicked(View view) {
        dismissAfterAction(view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("'Choose log file' dialog shown");
        // A transparent window background means only the layout's own background is visible.
        requireDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.dialog_choose_log_file, container, false);
    }

    static class ViewHolder {
        @BindView(R.id.file_name)
        TextView textView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps its own list instead of passing items to ArrayAdapter, so getCount, getView and
     * getFileName all read that list. The superclass's storage stays empty.
     */
    static class LogFileAdapter extends ArrayAdapter<String> {
        private final List<String> items;

        LogFileAdapter(List<String> items, Context context) {
            super(context, R.layout.list_item_log_file_name);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            ViewHolder holder;

            // A new row stores its ViewHolder in the view tag, and a recycled row reads it back,
            // so the lookup by id happens once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_log_file_name, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String fileName = items.get(position);
            holder.textView.setText(fileName);

            return convertView;
        }

        String getFileName(int position) {
            return items.get(position);
        }
    }
}
