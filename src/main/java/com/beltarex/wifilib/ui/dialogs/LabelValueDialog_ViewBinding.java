package com.beltarex.wifilib.ui.dialogs;

import util.OnViewClickListener;
import util.ViewBinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

/**
 * Binds the label and value text views and wires the copy button. unbind clears them and may run
 * only once.
 */
public class LabelValueDialog_ViewBinding implements Unbinder {
  private LabelValueDialog target;

  private View copyButtonView;

  public LabelValueDialog_ViewBinding(final LabelValueDialog target, View source) {
    this.target = target;

    View view;
    target.label = ViewBinder.findRequiredViewAsType(source, R.id.dialog_label, "field 'label'", TextView.class);
    target.value = ViewBinder.findRequiredViewAsType(source, R.id.dialog_value, "field 'value'", TextView.class);
    view = ViewBinder.findRequiredView(source, R.id.copyButton, "method 'onViewClicked'");
    copyButtonView = view;
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void onViewClick(View clickedView) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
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

    // Detaching removes the button's reference to the dialog.
    copyButtonView.setOnClickListener(null);
    copyButtonView = null;
  }
}
