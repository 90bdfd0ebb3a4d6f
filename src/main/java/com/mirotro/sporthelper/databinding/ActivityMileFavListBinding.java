/*
 * Binds a list screen made of a Toolbar, a RecyclerView found under list_fav, and a panel wrapped
 * in ViewListEmptyPanelBinding. bind looks up empty_panel, list_fav and toolbar in that order and
 * takes the root LinearLayout as favRoot. It throws NullPointerException naming the first id it
 * cannot find.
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

public final class ActivityMileFavListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the empty_panel view, not the view itself.
   */
  @NonNull
  public final ViewListEmptyPanelBinding emptyPanel;

  @NonNull
  public final LinearLayout favRoot;

  @NonNull
  public final RecyclerView listFav;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMileFavListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewListEmptyPanelBinding emptyPanel, @NonNull LinearLayout favRoot,
      @NonNull RecyclerView listFav, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyPanel = emptyPanel;
    this.favRoot = favRoot;
    this.listFav = listFav;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileFavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mile_fav_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileFavListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when several views are missing the error names empty_panel.
      id = R.id.empty_panel;
      View emptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }
      // The nested bind runs as soon as the panel is found, before list_fav and toolbar are
      // checked.
      ViewListEmptyPanelBinding binding_emptyPanel = ViewListEmptyPanelBinding.bind(emptyPanel);

      // The root, cast after the panel lookup; a root of another type throws ClassCastException
      // once empty_panel has been found.
      LinearLayout favRoot = (LinearLayout) rootView;

      id = R.id.list_fav;
      RecyclerView listFav = ViewBindings.findChildViewById(rootView, id);
      if (listFav == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // favRoot and the first argument are the same LinearLayout.
      return new ActivityMileFavListBinding((LinearLayout) rootView, binding_emptyPanel, favRoot,
          listFav, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
