/*
 * Builds the view holder of the connection tab: inflate creates the fragment_connection layout,
 * and bind collects its children. Seven of the children are included sections, each wrapped at
 * once in its own binding class; the notice text and the scrolling content are kept as plain
 * views. The labeled block either returns a complete binding or breaks out with id set to the ID
 * that was not found, and that ID becomes the exception message.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

/**
 * Holds the views of the connection tab layout: the message panel, the scrolling content with its
 * notice, and the bindings of the included sections.
 */
public final class WifiFragmentBinding {
  private final FrameLayout rootView;

  public final NetworkDetailBinding details;

  public final DhcpSectionBinding dhcp;

  public final HeaderSectionBinding header;

  public final MessageContainerBinding messageContainer;

  public final TextView noticeView;

  /**
   * The scrolling content with every section; shown while Wi-Fi is on, hidden with the message.
   */
  public final ScrollView progressView;

  public final RadioSectionBinding radio;

  public final RouterSectionBinding router;

  public final SignalSectionBinding signal;

  /**
   * Only bind calls this, and only after every looked-up view has been found non-null.
   */
  private WifiFragmentBinding(FrameLayout rootView, NetworkDetailBinding details,
      DhcpSectionBinding dhcp, HeaderSectionBinding header,
      MessageContainerBinding messageContainer, TextView noticeView, ScrollView progressView,
      RadioSectionBinding radio, RouterSectionBinding router, SignalSectionBinding signal) {
    this.rootView = rootView;
    this.details = details;
    this.dhcp = dhcp;
    this.header = header;
    this.messageContainer = messageContainer;
    this.noticeView = noticeView;
    this.progressView = progressView;
    this.radio = radio;
    this.router = router;
    this.signal = signal;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static WifiFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout parameters here. When attachToParent is true the root is added
    // to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child in field order; the first one missing stops the lookup and is named in
   * the exception.
   */
  public static WifiFragmentBinding bind(View view) {
    // Set before each lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.details;
      View details = ViewFinder.find(view, id);
      if (details == null) {
        break missingId;
      }
      // Each included section is bound right after it is found, so its own children are looked up
      // before the next sibling ID is tried.
      NetworkDetailBinding binding_details = NetworkDetailBinding.bind(details);
      id = R.id.dhcp;
      View dhcp = ViewFinder.find(view, id);
      if (dhcp == null) {
        break missingId;
      }
      DhcpSectionBinding binding_dhcp = DhcpSectionBinding.bind(dhcp);
      id = R.id.header;
      View header = ViewFinder.find(view, id);
      if (header == null) {
        break missingId;
      }
      HeaderSectionBinding binding_header = HeaderSectionBinding.bind(header);
      id = R.id.messageContainer;
      View messageContainer = ViewFinder.find(view, id);
      if (messageContainer == null) {
        break missingId;
      }
      MessageContainerBinding binding_messageContainer = MessageContainerBinding.bind(messageContainer);
      id = R.id.noticeView;
      TextView noticeView = ViewFinder.find(view, id);
      if (noticeView == null) {
        break missingId;
      }
      id = R.id.progressView;
      ScrollView progressView = ViewFinder.find(view, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.radio;
      View radio = ViewFinder.find(view, id);
      if (radio == null) {
        break missingId;
      }
      RadioSectionBinding binding_radio = RadioSectionBinding.bind(radio);
      id = R.id.router;
      View router = ViewFinder.find(view, id);
      if (router == null) {
        break missingId;
      }
      RouterSectionBinding binding_router = RouterSectionBinding.bind(router);
      id = R.id.signal;
      View signal = ViewFinder.find(view, id);
      if (signal == null) {
        break missingId;
      }
      SignalSectionBinding binding_signal = SignalSectionBinding.bind(signal);
      // The root of the layout must be a FrameLayout; the cast throws otherwise.
      return new WifiFragmentBinding((FrameLayout) view, binding_details, binding_dhcp,
          binding_header, binding_messageContainer, noticeView, progressView, binding_radio,
          binding_router, binding_signal);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
