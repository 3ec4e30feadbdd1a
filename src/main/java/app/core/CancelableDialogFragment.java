/*
 * Shows a caller-supplied Dialog through a DialogFragment and passes its cancellation on to an
 * optional listener. newInstance stores the dialog, onCreateDialog hands it to the framework, and
 * onCancel calls the listener when one is set. These fields are not saved, so a fragment the
 * system recreates has no dialog and falls back to an empty AlertDialog, which is built once per
 * instance.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class CancelableDialogFragment extends DialogFragment {
  private Dialog fallbackDialog = null;

  private Dialog dialog = null;

  private DialogInterface.OnCancelListener cancelListener = null;

  public static CancelableDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
      CancelableDialogFragment dialogFragment = new CancelableDialogFragment();
      Dialog refinedDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
      // The dialog's own cancel and dismiss listeners are cleared because the fragment receives
      // those events itself and forwards cancels through onCancel.
      refinedDialog.setOnCancelListener(null);
      refinedDialog.setOnDismissListener(null);
      dialogFragment.dialog = refinedDialog;
      if (onCancelListener != null) {
          dialogFragment.cancelListener = onCancelListener;
      }
      return dialogFragment;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
      if (cancelListener != null) {
          cancelListener.onCancel(dialogInterface);
      }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
      if (dialog == null) {
          // Without a dialog the fragment stops showing itself as one. The fallback is created
          // only on the first call and reused after that.
          setShowsDialog(false);
          if (fallbackDialog == null) {
              fallbackDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getActivity())).create();
          }
          return fallbackDialog;
      } else {
          return dialog;
      }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
      super.show(manager, tag);
  }
}
