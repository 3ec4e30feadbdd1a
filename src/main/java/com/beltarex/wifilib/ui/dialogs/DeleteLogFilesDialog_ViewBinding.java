/*
 * Routes clicks on a DeleteLogFilesDialog's no and OK buttons to onViewClicked and keeps both
 * buttons so unbind can detach them. The dialog has no bound fields, so unbind clears only the
 * target and the listeners. A second unbind call throws IllegalStateException.
 */
package com.beltarex.wifilib.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltarex.wifimonitoringpro.R;

public class DeleteLogFilesDialog_ViewBinding implements Unbinder {
  private DeleteLogFilesDialog target;

  private View noButton;

  private View okButton;

  public DeleteLogFilesDialog_ViewBinding(final DeleteLogFilesDialog target, View source) {
    this.target = target;

    View view;
    // Both buttons share one handler, so onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.dialog_no, "method 'onViewClicked'");
    noButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok, "method 'onViewClicked'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // This uses the field directly rather than a local copy, since there are no target fields left
    // to null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    noButton.setOnClickListener(null);
    noButton = null;
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
