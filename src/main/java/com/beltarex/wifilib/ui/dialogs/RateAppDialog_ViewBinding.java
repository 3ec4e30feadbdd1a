/*
 * Connects the no, ok and do-not-ask buttons in a RateAppDialog's view to its single onViewClicked
 * handler, which tells the buttons apart by view id. unbind clears every listener and reference,
 * and it may be called only once.
 */
package com.beltarex.wifilib.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltarex.wifimonitoringpro.R;

public class RateAppDialog_ViewBinding implements Unbinder {

    private RateAppDialog target;
    private View noButton;
    private View okButton;
    private View doNotAskButton;

    public RateAppDialog_ViewBinding(final RateAppDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the layout has no view with this id, so all three buttons
        // must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.dialog_no, "method 'onViewClicked'");
        noButton = view;
        // The debouncing listener ignores a repeat click that comes too soon after the last one,
        // so a quick double tap cannot dismiss the dialog or log the event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_ok, "method 'onViewClicked'");
        okButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_do_not_ask, "method 'onViewClicked'");
        doNotAskButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is set to null by the first unbind, so a second unbind throws instead of clearing
        // the bindings again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Removing each listener before dropping the field ensures that no button still refers
        // back to the dialog after unbinding.
        noButton.setOnClickListener(null);
        noButton = null;
        okButton.setOnClickListener(null);
        okButton = null;
        doNotAskButton.setOnClickListener(null);
        doNotAskButton = null;
    }
}
