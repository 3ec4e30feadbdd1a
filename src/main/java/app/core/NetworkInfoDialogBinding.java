/*
 * Holds typed references to the views of the dialog_network_info layout so callers use fields
 * instead of lookups. inflate creates the layout and passes the new root to bind, which finds
 * twenty-five child views by id through ViewFinder.find in a fixed order. The binding is built
 * only if every one of them is found. The root must itself be a LinearLayout, because bind casts
 * it to that type. A missing view ends binding with a NullPointerException naming that view's
 * resource.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltarex.wifilib.ui.views.StrengthBar;
import com.beltarex.wifimonitoringpro.R;

public final class NetworkInfoDialogBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalInfoContainer;

  @NonNull
  public final LinearLayout bssidContainer;

  @NonNull
  public final TextView bssidLabel;

  @NonNull
  public final TextView bssidValue;

  @NonNull
  public final LinearLayout channelContainer;

  @NonNull
  public final TextView channelValue;

  @NonNull
  public final LinearLayout channelWidthContainer;

  @NonNull
  public final TextView channelWidthValue;

  @NonNull
  public final LinearLayout frequencyContainer;

  @NonNull
  public final TextView frequencyValue;

  @NonNull
  public final LinearLayout manufacturerContainer;

  @NonNull
  public final TextView manufacturerLabel;

  @NonNull
  public final TextView manufacturerValue;

  @NonNull
  public final TextView networkInfoDialogMessage;

  @NonNull
  public final LinearLayout rssiContainer;

  /**
   * The one view field that is a StrengthBar rather than a TextView or LinearLayout.
   */
  @NonNull
  public final StrengthBar rssiValue;

  @NonNull
  public final LinearLayout ssidContainer;

  @NonNull
  public final TextView ssidLabel;

  @NonNull
  public final TextView ssidValue;

  @NonNull
  public final LinearLayout technologyContainer;

  @NonNull
  public final TextView technologyValue;

  @NonNull
  public final LinearLayout widgetsContainer;

  @NonNull
  public final LinearLayout wifiStandardContainer;

  @NonNull
  public final TextView wifiStandardLabel;

  @NonNull
  public final TextView wifiStandardValue;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameters
   * follow the same order as the fields.
   */
  private NetworkInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalInfoContainer, @NonNull LinearLayout bssidContainer,
      @NonNull TextView bssidLabel, @NonNull TextView bssidValue,
      @NonNull LinearLayout channelContainer, @NonNull TextView channelValue,
      @NonNull LinearLayout channelWidthContainer, @NonNull TextView channelWidthValue,
      @NonNull LinearLayout frequencyContainer, @NonNull TextView frequencyValue,
      @NonNull LinearLayout manufacturerContainer, @NonNull TextView manufacturerLabel,
      @NonNull TextView manufacturerValue, @NonNull TextView networkInfoDialogMessage,
      @NonNull LinearLayout rssiContainer, @NonNull StrengthBar rssiValue,
      @NonNull LinearLayout ssidContainer, @NonNull TextView ssidLabel,
      @NonNull TextView ssidValue, @NonNull LinearLayout technologyContainer,
      @NonNull TextView technologyValue, @NonNull LinearLayout widgetsContainer,
      @NonNull LinearLayout wifiStandardContainer, @NonNull TextView wifiStandardLabel,
      @NonNull TextView wifiStandardValue) {
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.bssidContainer = bssidContainer;
    this.bssidLabel = bssidLabel;
    this.bssidValue = bssidValue;
    this.channelContainer = channelContainer;
    this.channelValue = channelValue;
    this.channelWidthContainer = channelWidthContainer;
    this.channelWidthValue = channelWidthValue;
    this.frequencyContainer = frequencyContainer;
    this.frequencyValue = frequencyValue;
    this.manufacturerContainer = manufacturerContainer;
    this.manufacturerLabel = manufacturerLabel;
    this.manufacturerValue = manufacturerValue;
    this.networkInfoDialogMessage = networkInfoDialogMessage;
    this.rssiContainer = rssiContainer;
    this.rssiValue = rssiValue;
    this.ssidContainer = ssidContainer;
    this.ssidLabel = ssidLabel;
    this.ssidValue = ssidValue;
    this.technologyContainer = technologyContainer;
    this.technologyValue = technologyValue;
    this.widgetsContainer = widgetsContainer;
    this.wifiStandardContainer = wifiStandardContainer;
    this.wifiStandardLabel = wifiStandardLabel;
    this.wifiStandardValue = wifiStandardValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without adding the view; adding is
    // then done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkInfoDialogBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The labeled block lets any failed lookup jump with one break to the error path below,
    // skipping the constructor call.
    missingId: {
      id = R.id.additionalInfoContainer;
      // Lookups run in alphabetical order of their ids, and the first failure stops the rest; with
      // both ssidLabel and technologyValue absent, the message names ssidLabel.
      LinearLayout additionalInfoContainer = ViewFinder.find(rootView, R.id.additionalInfoContainer);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.bssidContainer;
      LinearLayout bssidContainer = ViewFinder.find(rootView, R.id.bssidContainer);
      if (bssidContainer == null) {
        break missingId;
      }

      id = R.id.bssidLabel;
      TextView bssidLabel = ViewFinder.find(rootView, R.id.bssidLabel);
      if (bssidLabel == null) {
        break missingId;
      }

      id = R.id.bssidValue;
      TextView bssidValue = ViewFinder.find(rootView, R.id.bssidValue);
      if (bssidValue == null) {
        break missingId;
      }

      id = R.id.channelContainer;
      LinearLayout channelContainer = ViewFinder.find(rootView, R.id.channelContainer);
      if (channelContainer == null) {
        break missingId;
      }

      id = R.id.channelValue;
      TextView channelValue = ViewFinder.find(rootView, R.id.channelValue);
      if (channelValue == null) {
        break missingId;
      }

      id = R.id.channelWidthContainer;
      LinearLayout channelWidthContainer = ViewFinder.find(rootView, R.id.channelWidthContainer);
      if (channelWidthContainer == null) {
        break missingId;
      }

      id = R.id.channelWidthValue;
      TextView channelWidthValue = ViewFinder.find(rootView, R.id.channelWidthValue);
      if (channelWidthValue == null) {
        break missingId;
      }

      id = R.id.frequencyContainer;
      LinearLayout frequencyContainer = ViewFinder.find(rootView, R.id.frequencyContainer);
      if (frequencyContainer == null) {
        break missingId;
      }

      id = R.id.frequencyValue;
      TextView frequencyValue = ViewFinder.find(rootView, R.id.frequencyValue);
      if (frequencyValue == null) {
        break missingId;
      }

      id = R.id.manufacturerContainer;
      LinearLayout manufacturerContainer = ViewFinder.find(rootView, R.id.manufacturerContainer);
      if (manufacturerContainer == null) {
        break missingId;
      }

      id = R.id.manufacturerLabel;
      TextView manufacturerLabel = ViewFinder.find(rootView, R.id.manufacturerLabel);
      if (manufacturerLabel == null) {
        break missingId;
      }

      id = R.id.manufacturerValue;
      TextView manufacturerValue = ViewFinder.find(rootView, R.id.manufacturerValue);
      if (manufacturerValue == null) {
        break missingId;
      }

      id = R.id.networkInfoDialogMessage;
      TextView networkInfoDialogMessage = ViewFinder.find(rootView, R.id.networkInfoDialogMessage);
      if (networkInfoDialogMessage == null) {
        break missingId;
      }

      id = R.id.rssiContainer;
      LinearLayout rssiContainer = ViewFinder.find(rootView, R.id.rssiContainer);
      if (rssiContainer == null) {
        break missingId;
      }

      id = R.id.rssiValue;
      // The same lookup serves the strength bar; the found view must be usable as a StrengthBar
      // for this assignment.
      StrengthBar rssiValue = ViewFinder.find(rootView, R.id.rssiValue);
      if (rssiValue == null) {
        break missingId;
      }

      id = R.id.ssidContainer;
      LinearLayout ssidContainer = ViewFinder.find(rootView, R.id.ssidContainer);
      if (ssidContainer == null) {
        break missingId;
      }

      id = R.id.ssidLabel;
      TextView ssidLabel = ViewFinder.find(rootView, R.id.ssidLabel);
      if (ssidLabel == null) {
        break missingId;
      }

      id = R.id.ssidValue;
      TextView ssidValue = ViewFinder.find(rootView, R.id.ssidValue);
      if (ssidValue == null) {
        break missingId;
      }

      id = R.id.technologyContainer;
      LinearLayout technologyContainer = ViewFinder.find(rootView, R.id.technologyContainer);
      if (technologyContainer == null) {
        break missingId;
      }

      id = R.id.technologyValue;
      TextView technologyValue = ViewFinder.find(rootView, R.id.technologyValue);
      if (technologyValue == null) {
        break missingId;
      }

      id = R.id.widgetsContainer;
      LinearLayout widgetsContainer = ViewFinder.find(rootView, R.id.widgetsContainer);
      if (widgetsContainer == null) {
        break missingId;
      }

      id = R.id.wifiStandardContainer;
      LinearLayout wifiStandardContainer = ViewFinder.find(rootView, R.id.wifiStandardContainer);
      if (wifiStandardContainer == null) {
        break missingId;
      }

      id = R.id.wifiStandardLabel;
      TextView wifiStandardLabel = ViewFinder.find(rootView, R.id.wifiStandardLabel);
      if (wifiStandardLabel == null) {
        break missingId;
      }

      id = R.id.wifiStandardValue;
      TextView wifiStandardValue = ViewFinder.find(rootView, R.id.wifiStandardValue);
      if (wifiStandardValue == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view; the cast of the root throws
      // ClassCastException if the root is not a LinearLayout.
      return new NetworkInfoDialogBinding((LinearLayout) rootView, additionalInfoContainer,
          bssidContainer, bssidLabel, bssidValue, channelContainer, channelValue,
          channelWidthContainer, channelWidthValue, frequencyContainer, frequencyValue,
          manufacturerContainer, manufacturerLabel, manufacturerValue, networkInfoDialogMessage,
          rssiContainer, rssiValue, ssidContainer, ssidLabel, ssidValue, technologyContainer,
          technologyValue, widgetsContainer, wifiStandardContainer, wifiStandardLabel,
          wifiStandardValue);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
