/*
 * Holds typed references to the list settings dialog's root LinearLayout and its five required
 * controls: three spinners, a switch and a text input. inflate creates the layout and hands its
 * root to bind, and bind can also be called on a root inflated elsewhere. Construction happens
 * only after every control has been found, so each public field is non-null for the life of the
 * instance.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.beltarex.wifimonitoringpro.R;

/**
 * Views of the networks list settings dialog (dialog_network_list_settings).
 */
public final class NetworkListSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner bandSpinner;

  @NonNull
  public final SwitchCompat scanSwitch;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final EditText ssidFilterInput;

  @NonNull
  public final Spinner technologySpinner;

  private NetworkListSettingsBinding(@NonNull LinearLayout rootView, @NonNull Spinner bandSpinner,
      @NonNull SwitchCompat scanSwitch, @NonNull Spinner sortSpinner,
      @NonNull EditText ssidFilterInput, @NonNull Spinner technologySpinner) {
    this.rootView = rootView;
    this.bandSpinner = bandSpinner;
    this.scanSwitch = scanSwitch;
    this.sortSpinner = sortSpinner;
    this.ssidFilterInput = ssidFilterInput;
    this.technologySpinner = technologySpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkListSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true the root is added
    // afterwards by hand, so bind gets the dialog's own root and not the parent that a true flag
    // would make inflate return.
    View root = inflater.inflate(R.layout.dialog_network_list_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkListSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first and breaks out of this block on a null result, so the code
    // after it reports exactly the first missing control. With bandSpinner and scanSwitch present
    // but sortSpinner absent, the exception names sortSpinner.
    missingId: {
      id = R.id.bandSpinner;
      Spinner bandSpinner = ViewFinder.find(rootView, R.id.bandSpinner);
      if (bandSpinner == null) {
        break missingId;
      }

      id = R.id.scanSwitch;
      SwitchCompat scanSwitch = ViewFinder.find(rootView, R.id.scanSwitch);
      if (scanSwitch == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      Spinner sortSpinner = ViewFinder.find(rootView, R.id.sortSpinner);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.ssidFilterInput;
      EditText ssidFilterInput = ViewFinder.find(rootView, R.id.ssidFilterInput);
      if (ssidFilterInput == null) {
        break missingId;
      }

      id = R.id.technologySpinner;
      Spinner technologySpinner = ViewFinder.find(rootView, R.id.technologySpinner);
      if (technologySpinner == null) {
        break missingId;
      }

      return new NetworkListSettingsBinding((LinearLayout) rootView, bandSpinner, scanSwitch,
          sortSpinner, ssidFilterInput, technologySpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
