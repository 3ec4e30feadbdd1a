/*
 * Links a LabelValueDialog to its layout by assigning the label and value TextViews and routing
 * copy-button clicks to onViewClicked. unbind clears both fields and the button's listener. It may
 * run only once; a second call throws IllegalStateException. findRequiredView fails if any of the
 * three ids is missing.
 */
package com.beltarex.wifilib.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltarex.wifimonitoringpro.R;

public class LabelValueDialog_ViewBinding implements Unbinder {
  private LabelValueDialog target;

  private View copyButtonView;

  public LabelValueDialog_ViewBinding(final LabelValueDialog target, View source) {
    this.target = target;

    View view;
    target.label = Utils.findRequiredViewAsType(source, R.id.dialog_label, "field 'label'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.dialog_value, "field 'value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyButton, "method 'onViewClicked'");
    copyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target method takes no View argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LabelValueDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.value = null;

    // Removing the listener stops taps from reaching the dialog after unbinding.
    copyButtonView.setOnClickListener(null);
    copyButtonView = null;
  }
}
