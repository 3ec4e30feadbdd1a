/*
 * Attaches the scan screen's layout to its fragment. The constructor finds the widgets container,
 * the message container, the progress bar, the host list and the empty-list message, and assigns
 * each to a field on the target, checking the type where one is given. unbind sets those fields
 * back to null and releases the target.
 */
package com.beltarex.wifilib.ui.fragments;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    this.target = target;

    target.widgetsContainer = Utils.findRequiredView(source, R.id.widgets_container, "field 'widgetsContainer'");
    target.messageContainer = Utils.findRequiredView(source, R.id.fragment_message_container, "field 'messageContainer'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.hosts_list, "field 'list'", RecyclerView.class);
    target.emptyListMessageContainer = Utils.findRequiredView(source, R.id.empty_list_message_container, "field 'emptyListMessageContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFragment target = this.target;
    // The first call nulls target, so a second call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetsContainer = null;
    target.messageContainer = null;
    target.progressBar = null;
    target.list = null;
    target.emptyListMessageContainer = null;
  }
}
