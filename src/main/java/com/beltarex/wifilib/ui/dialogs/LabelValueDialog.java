/*
 * Shows a label and a value passed in as arguments and copies the value to the clipboard when the
 * copy button is tapped. newInstance stores both strings under "label" and "value". onViewCreated
 * reads them into the two bound TextViews. onViewClicked copies the same strings from the
 * arguments, calls dismissAfterAction and then shows a confirmation message through the
 * MainActivity host.
 */
package com.beltarex.wifilib.ui.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MainActivity;
import com.beltarex.wifimonitoringpro.R;

/**
 * "Label/value" dialog.
 */
public class LabelValueDialog extends ActionDialogFragment {
    @BindView(R.id.dialog_label)
    TextView label;
    @BindView(R.id.dialog_value)
    TextView value;

    private void copyToClipboard() {
        Bundle args = getArguments();
        // With no arguments, nothing is copied; the later steps of onViewClicked still run.
        if (args != null) {
            String label = args.getString("label");
            String value = args.getString("value");

            ClipboardManager clipboardManager = (ClipboardManager) MonitoringApplication.getInstance().getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);

            // The label becomes the ClipData description and the value is the copied text.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, value));
        }
    }

    public static LabelValueDialog newInstance(String label, String value) {
        LabelValueDialog fragment = new LabelValueDialog();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        fragment.setCancelable(true);

        Bundle args = new Bundle();
        args.putString("label", label);
        args.putString("value", value);
        fragment.setArguments(args);

        return fragment;
    }

    private void showCopiedMessage() {
        // The cast requires a MainActivity host. Any other host throws ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.showMessageResource(R.string.copied_to_clipboard);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            label.setText(args.getString("label"));
            value.setText(args.getString("value"));
        }
    }

    @OnClick
    public void onViewClicked() {
        // Copying comes before dismissAfterAction, and the message is shown afterwards through the
        // host activity.
        copyToClipboard();
        // The value TextView is passed as the view argument because this click handler receives
        // none.
        dismissAfterAction(value);
        showCopiedMessage();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("'Label/value' dialog shown");

        // A transparent window background means only the layout's own background is visible.
        requireDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return inflater.inflate(R.layout.dialog_label_value, container, false);
    }
}
