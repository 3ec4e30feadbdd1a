/*
 * Sets up a ChooseLogFileDialog's views when constructed: it assigns the list field and routes
 * clicks on the cancel button to onViewClicked. unbind reverses both steps and may run only once;
 * a second call throws IllegalStateException.
 */
package com.beltarex.wifilib.ui.dialogs;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

public class ChooseLogFileDialog_ViewBinding implements Unbinder {
  private ChooseLogFileDialog target;

  private View cancelButton;

  public ChooseLogFileDialog_ViewBinding(final ChooseLogFileDialog target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.dialog_list, "field 'list'", ListView.class);
    // The button is kept in a field so unbind can later remove its listener. findRequiredView
    // fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onViewClicked'");
    cancelButton = view;
    // DebouncingOnClickListener comes from ButterKnife and is meant to ignore rapid repeat taps,
    // so the dialog handles a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLogFileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    // Removing the listener stops the button from calling back into the unbound dialog.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
