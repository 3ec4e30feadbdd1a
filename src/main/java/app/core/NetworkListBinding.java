/*
 * Holds typed references to the networks tab's root FrameLayout and its four required children, so
 * callers reach them without repeated lookups. Callers either go through inflate, which creates
 * the layout and then calls bind, or pass a root inflated elsewhere to bind directly. In both
 * cases bind checks every child before constructing anything, so an instance never holds a missing
 * view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beltarex.wifimonitoringpro.R;

/**
 * Views of the networks tab (fragment_networks).
 */
public final class NetworkListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final MessageContainerBinding errorState;

  @NonNull
  public final RecyclerView networksList;

  @NonNull
  public final ProgressBar progressBar;

  private NetworkListBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView,
      @NonNull MessageContainerBinding errorState, @NonNull RecyclerView networksList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorState = errorState;
    this.networksList = networksList;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false still lets it supply layout params for the
    // root. Attaching is done separately below, so bind always receives the layout's own root and
    // not the parent that a true flag would make inflate return.
    View root = inflater.inflate(R.layout.fragment_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still names the view that
    // was not found. For example, a missing networksList leaves id at R.id.networksList, and the
    // message names that resource.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewFinder.find(rootView, R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorState;
      View errorStateView = ViewFinder.find(rootView, R.id.errorState);
      if (errorStateView == null) {
        break missingId;
      }
      MessageContainerBinding errorState = MessageContainerBinding.bind(errorStateView);

      id = R.id.networksList;
      RecyclerView networksList = ViewFinder.find(rootView, R.id.networksList);
      if (networksList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.find(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // The bound root must be a FrameLayout; any other view type throws ClassCastException here.
      return new NetworkListBinding((FrameLayout) rootView, emptyView, errorState, networksList,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
