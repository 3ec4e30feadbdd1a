/*
 * Connects one row of the host list to its views. The constructor finds the image, the IP, MAC,
 * name and manufacturer labels and the menu icon inside the row's root view, and stores each on
 * the target view holder. It also attaches a click listener that forwards to onMenuClick and loads
 * four device-type drawables from the row's context. unbind clears the view fields and detaches
 * the listener, and it may succeed only once per binding.
 */
package com.beltarex.wifilib.ui.fragments;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

public class ScanFragment$HostsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanFragment.HostsListAdapter.ViewHolder target;

  /**
   * Held apart from target.menuButton so that unbind can still detach the listener after the
   * target reference has been cleared.
   */
  private View menuIconView;

  public ScanFragment$HostsListAdapter$ViewHolder_ViewBinding(ScanFragment.HostsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.hostImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'hostImage'", ImageView.class);
    target.ipAddress = Utils.findRequiredViewAsType(source, R.id.ip_address, "field 'ipAddress'", TextView.class);
    target.macAddress = Utils.findRequiredViewAsType(source, R.id.mac_address, "field 'macAddress'", TextView.class);
    target.hostName = Utils.findRequiredViewAsType(source, R.id.name, "field 'hostName'", TextView.class);
    target.manufacturer = Utils.findRequiredViewAsType(source, R.id.manufacturer, "field 'manufacturer'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu_icon, "field 'menuButton' and method 'onMenuClick'");
    target.menuButton = view;
    menuIconView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a quick
    // double tap opens the host menu once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    Context context = source.getContext();
    target.routerDrawable = ContextCompat.getDrawable(context, R.drawable.ic_router);
    target.phoneDrawable = ContextCompat.getDrawable(context, R.drawable.ic_phone);
    target.tabletDrawable = ContextCompat.getDrawable(context, R.drawable.ic_tablet);
    target.devicesDrawable = ContextCompat.getDrawable(context, R.drawable.ic_devices);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFragment.HostsListAdapter.ViewHolder target = this.target;
    // The first call nulls target below, so a second call on the same binding throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hostImage = null;
    target.ipAddress = null;
    target.macAddress = null;
    target.hostName = null;
    target.manufacturer = null;
    target.menuButton = null;

    menuIconView.setOnClickListener(null);
    menuIconView = null;
  }
}
