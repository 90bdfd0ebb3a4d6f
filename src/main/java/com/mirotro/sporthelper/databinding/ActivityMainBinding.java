/*
 * Holds the main screen's view tree: a FrameLayout fragment container, two LinearLayouts forming a
 * bottom navigation bar, and five BottomNavTabView tabs, each in a public final field. inflate
 * builds the activity_main layout and hands its root to bind. bind finds eight children in a fixed
 * order and only then calls the private constructor; a missing id throws NullPointerException
 * naming that id. The root LinearLayout is stored twice, as the private rootView behind getRoot
 * and as the public root field.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;
import com.mirotro.sporthelper.ui.widget.BottomNavTabView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNavBar;

  @NonNull
  public final LinearLayout bottomNavRow;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same object as rootView, not a child found by id; it exposes the top LinearLayout as a
   * public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BottomNavTabView tabHome;

  @NonNull
  public final BottomNavTabView tabRecord;

  @NonNull
  public final BottomNavTabView tabSettings;

  @NonNull
  public final BottomNavTabView tabStats;

  @NonNull
  public final BottomNavTabView tabTraining;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomNavBar,
      @NonNull LinearLayout bottomNavRow, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout root, @NonNull BottomNavTabView tabHome,
      @NonNull BottomNavTabView tabRecord, @NonNull BottomNavTabView tabSettings,
      @NonNull BottomNavTabView tabStats, @NonNull BottomNavTabView tabTraining) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.bottomNavRow = bottomNavRow;
    this.fragmentContainer = fragmentContainer;
    this.root = root;
    this.tabHome = tabHome;
    this.tabRecord = tabRecord;
    this.tabSettings = tabSettings;
    this.tabStats = tabStats;
    this.tabTraining = tabTraining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, not the
    // parent. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break out of missingId, it still holds the id of
    // the first view not found.
    int id;
    missingId: {
      id = R.id.bottom_nav_bar;
      LinearLayout bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.bottom_nav_row;
      LinearLayout bottomNavRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavRow == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up. The cast runs before the tab lookups, so
      // a root that is not a LinearLayout throws ClassCastException even when every tab is
      // present.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tab_home;
      BottomNavTabView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_record;
      BottomNavTabView tabRecord = ViewBindings.findChildViewById(rootView, id);
      if (tabRecord == null) {
        break missingId;
      }

      id = R.id.tab_settings;
      BottomNavTabView tabSettings = ViewBindings.findChildViewById(rootView, id);
      if (tabSettings == null) {
        break missingId;
      }

      id = R.id.tab_stats;
      BottomNavTabView tabStats = ViewBindings.findChildViewById(rootView, id);
      if (tabStats == null) {
        break missingId;
      }

      id = R.id.tab_training;
      BottomNavTabView tabTraining = ViewBindings.findChildViewById(rootView, id);
      if (tabTraining == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; root and the first constructor
      // argument are the same object.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavBar, bottomNavRow,
          fragmentContainer, root, tabHome, tabRecord, tabSettings, tabStats, tabTraining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
