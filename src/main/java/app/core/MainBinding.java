/*
 * Inflates activity_main and resolves the menu button, menu FAB, service toggle, tab layout,
 * toolbar and view pager by ID into final fields. bind checks each lookup in a fixed order and
 * throws a NullPointerException naming the first ID whose view is null; only once all six are
 * found is the root cast to CoordinatorLayout and the binding built.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.beltarex.wifimonitoringpro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for activity_main; the root is the coordinator itself.
 */
public final class MainBinding {
  /**
   * Holds the same object as coordinator; bind passes the cast root for both.
   */
  private final CoordinatorLayout root;

  public final CoordinatorLayout coordinator;

  public final ImageButton menuButton;

  public final FloatingActionButton menuFab;

  public final ToggleButton serviceToggle;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  private MainBinding(CoordinatorLayout root, CoordinatorLayout coordinator, ImageButton menuButton,
      FloatingActionButton menuFab, ToggleButton serviceToggle, TabLayout tabLayout, Toolbar toolbar,
      ViewPager2 viewPager) {
    this.root = root;
    this.coordinator = coordinator;
    this.menuButton = menuButton;
    this.menuFab = menuFab;
    this.serviceToggle = serviceToggle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must attach it.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static MainBinding bind(View rootView) {
    // Tracks the ID being looked up so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      id = R.id.menuButton;
      ImageButton menuButton = ViewFinder.find(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.menuFab;
      FloatingActionButton menuFab = ViewFinder.find(rootView, id);
      if (menuFab == null) {
        break missingId;
      }

      id = R.id.serviceToggle;
      ToggleButton serviceToggle = ViewFinder.find(rootView, id);
      if (serviceToggle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewFinder.find(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewFinder.find(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be the CoordinatorLayout; any other root type fails here with a
      // ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      return new MainBinding(coordinator, coordinator, menuButton, menuFab, serviceToggle, tabLayout,
          toolbar, viewPager);
    }
    // Reached only by a break out of missingId; getResourceName gives the full name of the ID, of
    // the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
