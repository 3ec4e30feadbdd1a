package com.beltarex.wifilib.ui.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog whose views and clicks are bound by its ButterKnife _ViewBinding, and which closes
 * once one of its actions has run.
 */
public class ActionDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder is kept so the bound views can be released when the view is destroyed.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views before the fragment drops its view.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Closes the dialog after the action started from the given view.
     */
    protected void dismissAfterAction(View view) {
        // Allowing state loss lets an action finish after the host has saved its state without
        // throwing IllegalStateException.
        dismissAllowingStateLoss();
    }
}
