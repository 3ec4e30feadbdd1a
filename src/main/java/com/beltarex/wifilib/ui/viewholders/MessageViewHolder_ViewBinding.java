/*
 * Binding class that ButterKnife.bind locates for MessageViewHolder. Its constructor assigns the
 * icon, text, button row and button from the source view, and unbind sets them back to null once,
 * throwing if called again.
 */
package com.beltarex.wifilib.ui.viewholders;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

public class MessageViewHolder_ViewBinding implements Unbinder {

    private MessageViewHolder target;

    @UiThread
    public MessageViewHolder_ViewBinding(final MessageViewHolder target, final View source) {
        this.target = target;

        // Each lookup is a required one, so a layout missing any of the four ids throws here,
        // while the holder is being constructed.
        target.image = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'image'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'text'", TextView.class);
        // The button row is bound as a plain View because the holder only changes its visibility
        // and click listener.
        target.buttonContainer = Utils.findRequiredView(source, R.id.message_button_container,
                "field 'buttonContainer'");
        target.button = Utils.findRequiredViewAsType(source, R.id.message_button, "field 'button'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final MessageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so a repeated unbind throws instead of nulling the fields a second time.
        this.target = null;

        target.image = null;
        target.text = null;
        target.buttonContainer = null;
        target.button = null;
    }
}
