/*
 * Binds a list screen made of a Toolbar, a RecyclerView found under list_all, and a panel wrapped
 * in a nested ViewListEmptyPanelBinding. bind takes the top LinearLayout as allRoot and finds the
 * three children in that order. It constructs the instance only when all three exist; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ActivityMileAllEntriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allRoot;

  /**
   * A ViewListEmptyPanelBinding built from the view found under empty_panel, not the raw view.
   */
  @NonNull
  public final ViewListEmptyPanelBinding emptyPanel;

  @NonNull
  public final RecyclerView listAll;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMileAllEntriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allRoot, @NonNull ViewListEmptyPanelBinding emptyPanel,
      @NonNull RecyclerView listAll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allRoot = allRoot;
    this.emptyPanel = emptyPanel;
    this.listAll = listAll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileAllEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileAllEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mile_all_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileAllEntriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself, cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout allRoot = (LinearLayout) rootView;

      id = R.id.empty_panel;
      View emptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }
      // Only the panel's top view is found here. Binding its inside is left to
      // ViewListEmptyPanelBinding.bind, which receives a view already known to be non-null, before
      // list_all and toolbar are checked.
      ViewListEmptyPanelBinding binding_emptyPanel = ViewListEmptyPanelBinding.bind(emptyPanel);

      id = R.id.list_all;
      RecyclerView listAll = ViewBindings.findChildViewById(rootView, id);
      if (listAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMileAllEntriesBinding((LinearLayout) rootView, allRoot, binding_emptyPanel,
          listAll, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
