/*
 * Fills ViewPagerActivity's annotated fields for ButterKnife. The constructor looks up each view
 * by id in the given root view and reads the six tab title strings from that view's resources.
 * unbind clears the view fields again.
 */
package com.beltarex.wifilib.ui.activities;

import butterknife.internal.Utils;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.beltarex.wifimonitoringpro.R;

public class ViewPagerActivity_ViewBinding implements Unbinder {
    private ViewPagerActivity activity;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing or has another type,
     * naming the field in the message; the fields are assigned directly, so they must not be
     * private.
     */
    public ViewPagerActivity_ViewBinding(ViewPagerActivity activity, View view) {
        this.activity = activity;
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
        activity.viewPagerContainer = Utils.findRequiredView(view, R.id.viewpagerContainer, "field 'viewPagerContainer'");
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        activity.floatingActionButton = Utils.findRequiredViewAsType(view, R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
        activity.toggleButton = Utils.findRequiredViewAsType(view, R.id.service_toggle_button, "field 'toggleButton'", AppCompatToggleButton.class);
        activity.menuIcon = Utils.findRequiredView(view, R.id.menu_icon, "field 'menuIcon'");

        Resources res = view.getContext().getResources();
        activity.tabTitleOverview = res.getString(R.string.tab_title_overview);
        activity.tabTitleNetworks = res.getString(R.string.tab_title_networks);
        activity.tabTitleChannels = res.getString(R.string.tab_title_chart_channels);
        activity.tabTitleRssi = res.getString(R.string.tab_title_chart_rssi);
        activity.tabTitleSpeed = res.getString(R.string.tab_title_chart_speed);
        activity.tabTitleScanning = res.getString(R.string.tab_title_scan);
    }

    /**
     * Only the views are nulled, while the title strings stay set. Clearing this.activity first
     * makes a second call throw IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ViewPagerActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.toolbar = null;
        activity.tabs = null;
        activity.viewPagerContainer = null;
        activity.viewPager = null;
        activity.floatingActionButton = null;
        activity.toggleButton = null;
        activity.menuIcon = null;
    }
}
