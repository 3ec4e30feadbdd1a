/*
 * Binds a NetworksFragment's three views by id, casting the widgets container to CoordinatorLayout
 * and the list to RecyclerView. unbind nulls them again and throws if it is called a second time.
 */
package com.beltarex.wifilib.ui.fragments;

import butterknife.internal.Utils;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

public class NetworksFragment_ViewBinding implements Unbinder {
  private NetworksFragment target;

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here with an exception
   * naming the field.
   */
  public NetworksFragment_ViewBinding(NetworksFragment target, View source) {
    this.target = target;

    target.widgetsContainer = Utils.findRequiredViewAsType(source, R.id.widgets_container, "field 'widgetsContainer'", CoordinatorLayout.class);
    target.messageContainer = Utils.findRequiredView(source, R.id.fragment_message_container, "field 'messageContainer'");
    target.networkList = Utils.findRequiredViewAsType(source, R.id.network_list, "field 'networkList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NetworksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetsContainer = null;
    target.messageContainer = null;
    target.networkList = null;
  }
}
