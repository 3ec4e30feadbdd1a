/*
 * Fills a ChooseLogFileDialog.ViewHolder's file-name TextView from the row view when constructed
 * and clears it in unbind. findRequiredViewAsType fails unless the row holds a TextView with that
 * id. unbind works once; a second call throws IllegalStateException.
 */
package com.beltarex.wifilib.ui.dialogs;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

public class ChooseLogFileDialog$ViewHolder_ViewBinding implements Unbinder {
  private ChooseLogFileDialog.ViewHolder target;

  public ChooseLogFileDialog$ViewHolder_ViewBinding(ChooseLogFileDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseLogFileDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
