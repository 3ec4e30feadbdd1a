/*
 * Links a ChannelChartSettingsDialog to its layout by assigning the bands spinner when constructed
 * and clearing it in unbind. findRequiredViewAsType fails unless the source holds a Spinner with
 * that id. unbind works once; a second call throws IllegalStateException.
 */
package com.beltarex.wifilib.ui.dialogs;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

public class ChannelChartSettingsDialog_ViewBinding implements Unbinder {
  private ChannelChartSettingsDialog target;

  public ChannelChartSettingsDialog_ViewBinding(ChannelChartSettingsDialog target, View source) {
    this.target = target;

    target.bandsSpinner = Utils.findRequiredViewAsType(source, R.id.bands_spinner, "field 'bandsSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    ChannelChartSettingsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bandsSpinner = null;
  }
}
