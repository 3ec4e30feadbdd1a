/*
 * Inflates dialog_menu and binds its three buttons, app preferences, router settings and system
 * settings, for the menu bottom sheet. inflate creates the view detached and adds it to the parent
 * only when asked, then bind resolves each button in order and throws, naming the ID, on the first
 * one that is null.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltarex.wifimonitoringpro.R;

/**
 * View binding for dialog_menu, the menu bottom sheet.
 */
public final class MenuDialogBinding {
  private final LinearLayout root;

  public final Button appPreferencesButton;

  public final Button routerSettingsButton;

  public final Button systemSettingsButton;

  private MenuDialogBinding(LinearLayout root, Button appPreferencesButton,
      Button routerSettingsButton, Button systemSettingsButton) {
    this.root = root;
    this.appPreferencesButton = appPreferencesButton;
    this.routerSettingsButton = routerSettingsButton;
    this.systemSettingsButton = systemSettingsButton;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static MenuDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params even when the view is not attached; with attachToParent
    // true the parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appPreferencesButton;
      Button appPreferencesButton = ViewFinder.find(rootView, id);
      if (appPreferencesButton == null) {
        break missingId;
      }

      id = R.id.routerSettingsButton;
      Button routerSettingsButton = ViewFinder.find(rootView, id);
      if (routerSettingsButton == null) {
        break missingId;
      }

      id = R.id.systemSettingsButton;
      Button systemSettingsButton = ViewFinder.find(rootView, id);
      if (systemSettingsButton == null) {
        break missingId;
      }

      // All three buttons were found; the root is cast to LinearLayout, so a different root type
      // throws ClassCastException.
      return new MenuDialogBinding((LinearLayout) rootView, appPreferencesButton,
          routerSettingsButton, systemSettingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
