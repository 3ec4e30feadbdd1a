/*
 * Binds the speed chart layout. It inflates the layout, finds the two required child containers by
 * id, wraps each in its own binding, and keeps the root for getRoot. Creation is through inflate
 * or bind only, since the constructor is private. bind checks the containers in order and stops at
 * the first one missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beltarex.wifimonitoringpro.R;

/**
 * View binding for the speed chart tab (fragment_chart_speed): the root FrameLayout plus bindings
 * for its two required child containers.
 */
public final class SpeedChartFragmentBinding {

    private final FrameLayout rootView;

    public final MessageContainerBinding messageContainer;
    public final WidgetsContainerBinding widgetsContainer;

    private SpeedChartFragmentBinding(FrameLayout view, MessageContainerBinding messageContainerBinding, WidgetsContainerBinding widgetsContainerBinding) {
        this.rootView = view;
        this.messageContainer = messageContainerBinding;
        this.widgetsContainer = widgetsContainerBinding;
    }

    /**
     * Inflating with attachToRoot false still lets parent supply layout parameters; the binding is
     * built from the inflated view either way.
     */
    public static SpeedChartFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the view is added to parent only when attachToParent
        // is true; parent must then be non-null.
        View view = inflater.inflate(R.layout.fragment_chart_speed, parent, false);
        if (attachToParent)
            parent.addView(view);

        return SpeedChartFragmentBinding.bind(view);
    }

    public static SpeedChartFragmentBinding bind(View view) {
        int messageContainerId = R.id.messageContainer;
        // The message container is looked up first; if it is missing, the widgets container is
        // never looked up.
        View messageContainerView = ViewFinder.find(view, messageContainerId);
        if (messageContainerView != null) {
            MessageContainerBinding messageContainerBinding = MessageContainerBinding.bind(messageContainerView);
            int widgetsContainerId = R.id.widgetsContainer;
            View widgetsContainerView = ViewFinder.find(view, widgetsContainerId);
            if (widgetsContainerView != null) {
                WidgetsContainerBinding widgetsContainerBinding = WidgetsContainerBinding.bind(widgetsContainerView);
                // The cast requires the layout's root to be a FrameLayout; any other root type
                // throws ClassCastException.
                return new SpeedChartFragmentBinding((FrameLayout) view, messageContainerBinding, widgetsContainerBinding);
            }

            // Reassigning the id makes the error below name whichever container was missing,
            // messageContainer or widgetsContainer.
            messageContainerId = widgetsContainerId;
        }

        // getResourceName turns the id into its resource name for the message; an id with no
        // resource throws NotFoundException instead.
        String resourceName = view.getResources().getResourceName(messageContainerId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
