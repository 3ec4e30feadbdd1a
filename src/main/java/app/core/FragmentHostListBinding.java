/*
 * Inflates or wraps the host list tab and checks that each required view exists, so the fragment
 * can switch between the message panel and the list content through typed fields. inflate creates
 * the layout unattached, optionally adds it to the parent, and always passes the root through
 * bind. bind looks up the views in a fixed order and builds the binding only if every one is
 * found; otherwise it reports the first missing id by its resource name.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltarex.wifimonitoringpro.R;

/**
 * View binding for the host list tab: the message panel and, in its place when Wi-Fi is connected,
 * the list with its empty view and progress bar.
 */
public final class FragmentHostListBinding {
    private final FrameLayout rootView;

    public final FrameLayout contentLayout;
    public final TextView emptyView;
    public final RecyclerView hostList;
    public final MessageContainerBinding messageLayout;
    public final ProgressBar progressBar;

    private FragmentHostListBinding(FrameLayout rootView, FrameLayout contentLayout, TextView emptyView,
                                    RecyclerView hostList, MessageContainerBinding messageLayout,
                                    ProgressBar progressBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.hostList = hostList;
        this.messageLayout = messageLayout;
        this.progressBar = progressBar;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHostListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_host_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHostListBinding bind(View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below, with id
        // still holding the view it was seeking; for example, a layout without progressBar leaves
        // id at R.id.progressBar.
        missingId: {
            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewFinder.find(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TextView emptyView = ViewFinder.find(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.hostList;
            RecyclerView hostList = ViewFinder.find(rootView, id);
            if (hostList == null) {
                break missingId;
            }

            id = R.id.messageLayout;
            View messageLayout = ViewFinder.find(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }
            // The message panel is bound as its own nested binding only after its root view is
            // confirmed to exist.
            MessageContainerBinding messageLayoutBinding = MessageContainerBinding.bind(messageLayout);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewFinder.find(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FragmentHostListBinding((FrameLayout) rootView, contentLayout, emptyView, hostList,
                    messageLayoutBinding, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
