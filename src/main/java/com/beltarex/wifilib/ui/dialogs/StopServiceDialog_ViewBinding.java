/*
 * Connects the dialog's fields and click handlers to the inflated layout. The constructor assigns
 * the views, and unbind undoes that once.
 */
package com.beltarex.wifilib.ui.dialogs;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

/**
 * Wires the checkbox and both buttons to the dialog; each button goes through a
 * DebouncingOnClickListener before reaching onViewClicked.
 */
public class StopServiceDialog_ViewBinding implements Unbinder {
	private StopServiceDialog dialog;

	private View dialogNoView;
	private View dialogOkView;

	public StopServiceDialog_ViewBinding(StopServiceDialog target, View source) {
		dialog = target;

		View view;
		// If the id is absent from the layout, the lookup throws and names the field in its
		// message.
		target.dialogRememberMyChoice = Utils.findRequiredViewAsType(source, R.id.dialog_remember_my_choice, "field 'dialogRememberMyChoice'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.dialog_no, "method 'onViewClicked'");
		// Both button views are kept so that unbind can remove their listeners.
		dialogNoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.dialog_ok, "method 'onViewClicked'");
		dialogOkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		StopServiceDialog target = this.dialog;
		// A second unbind throws, because the first one sets dialog to null before clearing
		// anything. It also drops the checkbox reference and detaches both listeners.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.dialog = null;

		target.dialogRememberMyChoice = null;

		this.dialogNoView.setOnClickListener(null);
		this.dialogNoView = null;
		this.dialogOkView.setOnClickListener(null);
		this.dialogOkView = null;
	}
}
