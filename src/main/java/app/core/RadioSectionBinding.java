/*
 * Holds typed references to the radio section's root LinearLayout and its eight required children:
 * three row containers and the five TextViews for link speed and the receive and transmit figures.
 * There is no inflate, so the caller supplies a root that already contains these children. bind
 * builds an instance only once every child is found.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

/**
 * Views of the radio section: link speeds and the current receive and transmit rates.
 */
public final class RadioSectionBinding {
  /**
   * The view given to bind, kept as the section's root and returned by getRoot.
   */
  private final LinearLayout rootView;

  public final LinearLayout linkSpeedContainer;

  public final TextView linkSpeedValue;

  public final LinearLayout rxContainer;

  public final TextView rxRateValue;

  public final TextView rxValue;

  public final LinearLayout txContainer;

  public final TextView txRateValue;

  public final TextView txValue;

  private RadioSectionBinding(LinearLayout rootView, LinearLayout linkSpeedContainer,
      TextView linkSpeedValue, LinearLayout rxContainer, TextView rxRateValue, TextView rxValue,
      LinearLayout txContainer, TextView txRateValue, TextView txValue) {
    this.rootView = rootView;
    this.linkSpeedContainer = linkSpeedContainer;
    this.linkSpeedValue = linkSpeedValue;
    this.rxContainer = rxContainer;
    this.rxRateValue = rxRateValue;
    this.rxValue = rxValue;
    this.txContainer = txContainer;
    this.txRateValue = txRateValue;
    this.txValue = txValue;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child in field order; the first one missing stops the lookup and is
   * named in the exception.
   */
  public static RadioSectionBinding bind(View view) {
    // Holds the ID of the lookup in progress, so after a break the exception can name it. With the
    // first four children found and rxValue missing, the message names rxValue.
    int id;
    missingId: {
      id = R.id.linkSpeedContainer;
      LinearLayout linkSpeedContainer = ViewFinder.find(view, id);
      if (linkSpeedContainer == null) {
        break missingId;
      }
      id = R.id.linkSpeedValue;
      TextView linkSpeedValue = ViewFinder.find(view, id);
      if (linkSpeedValue == null) {
        break missingId;
      }
      id = R.id.rxContainer;
      LinearLayout rxContainer = ViewFinder.find(view, id);
      if (rxContainer == null) {
        break missingId;
      }
      id = R.id.rxRateValue;
      TextView rxRateValue = ViewFinder.find(view, id);
      if (rxRateValue == null) {
        break missingId;
      }
      id = R.id.rxValue;
      TextView rxValue = ViewFinder.find(view, id);
      if (rxValue == null) {
        break missingId;
      }
      id = R.id.txContainer;
      LinearLayout txContainer = ViewFinder.find(view, id);
      if (txContainer == null) {
        break missingId;
      }
      id = R.id.txRateValue;
      TextView txRateValue = ViewFinder.find(view, id);
      if (txRateValue == null) {
        break missingId;
      }
      id = R.id.txValue;
      TextView txValue = ViewFinder.find(view, id);
      if (txValue == null) {
        break missingId;
      }
      // The root itself must be a LinearLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new RadioSectionBinding((LinearLayout) view, linkSpeedContainer, linkSpeedValue,
          rxContainer, rxRateValue, rxValue, txContainer, txRateValue, txValue);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; the
    // exception type is NullPointerException, as in the other bindings.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
