/*
 * Connects the cancel and update buttons in an AppUpdateDialog's view to its onViewClicked, and
 * removes those links again in unbind.
 */
package com.beltarex.wifilib.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltarex.wifimonitoringpro.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {

    private AppUpdateDialog target;
    private View cancelButton;
    private View updateButton;

    public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the layout has no view with this id, and names the bound
        // method in the error.
        view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onViewClicked'");
        cancelButton = view;
        // The debouncing listener ignores a repeat click that comes too soon after the last one,
        // so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_update, "method 'onViewClicked'");
        updateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind works only once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Clearing the listeners stops the buttons from holding references back to the dialog.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        updateButton.setOnClickListener(null);
        updateButton = null;
    }
}
