/*
 * Shows a caller-supplied Dialog inside a DialogFragment and forwards cancel events to an optional
 * listener. newInstance stores the dialog after clearing its cancel and dismiss listeners.
 * onCreateDialog hands the dialog back, and onCancel passes cancellation on.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.internal.Preconditions;

public class SupportCancelableDialogFragment extends DialogFragment {
    private Dialog defaultDialog;


    private Dialog dialog = null;

    private DialogInterface.OnCancelListener cancelListener = null;

    public static SupportCancelableDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        SupportCancelableDialogFragment dialogFragment = new SupportCancelableDialogFragment();
        Dialog checkedDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners already on the dialog are cleared, so cancel events reach the caller only
        // through the listener given here.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        dialogFragment.dialog = checkedDialog;
        if (onCancelListener != null) {
            dialogFragment.cancelListener = onCancelListener;
        }
        return dialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Null when newInstance got no listener, in which case cancel events are dropped.
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog mDialog = this.dialog;
        // A fragment re-created by the framework through its no-argument constructor reaches this
        // branch, since the dialog is not saved; setShowsDialog(false) then keeps the fallback
        // from being shown.
        if (mDialog == null) {
            this.setShowsDialog(false);
            // without a given dialog, an empty AlertDialog is created once and reused
            if (this.defaultDialog == null) {
                this.defaultDialog = new AlertDialog.Builder(Preconditions.checkNotNull(this.getContext())).create();
            }
            mDialog = this.defaultDialog;
        }
        return mDialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
