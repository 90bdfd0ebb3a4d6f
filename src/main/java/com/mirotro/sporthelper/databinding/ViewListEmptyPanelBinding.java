/*
 * Holds typed references to an empty-list panel: a NestedScrollView root holding an image, a
 * title, a body text and an action button. inflate builds the tree detached, optionally adds it to
 * the parent, then calls bind. bind finds the four children by id and also exposes the root a
 * second time as emptyPanelRoot, so that field and getRoot return the same object.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ViewListEmptyPanelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnEmptyAction;

  /**
   * Holds the same object as rootView, so it and getRoot are interchangeable.
   */
  @NonNull
  public final NestedScrollView emptyPanelRoot;

  @NonNull
  public final ImageView ivEmptyArt;

  @NonNull
  public final TextView tvEmptyBody;

  @NonNull
  public final TextView tvEmptyTitle;

  private ViewListEmptyPanelBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnEmptyAction, @NonNull NestedScrollView emptyPanelRoot,
      @NonNull ImageView ivEmptyArt, @NonNull TextView tvEmptyBody,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnEmptyAction = btnEmptyAction;
    this.emptyPanelRoot = emptyPanelRoot;
    this.ivEmptyArt = ivEmptyArt;
    this.tvEmptyBody = tvEmptyBody;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListEmptyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListEmptyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the block below does it explicitly. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_list_empty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListEmptyPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_empty_action;
      Button btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction == null) {
        break missingId;
      }

      // The root needs no lookup and is taken from rootView directly, so no break can come from
      // this step. A root that is not a NestedScrollView throws ClassCastException here, once
      // btn_empty_action was found but before the image, body and title are checked.
      NestedScrollView emptyPanelRoot = (NestedScrollView) rootView;

      id = R.id.iv_empty_art;
      ImageView ivEmptyArt = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyArt == null) {
        break missingId;
      }

      id = R.id.tv_empty_body;
      TextView tvEmptyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBody == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The first argument and emptyPanelRoot refer to the same root object, cast twice.
      return new ViewListEmptyPanelBinding((NestedScrollView) rootView, btnEmptyAction,
          emptyPanelRoot, ivEmptyArt, tvEmptyBody, tvEmptyTitle);
    }
    // Looks up the resource name of whichever id was last assigned before the break, for example
    // the one for tv_empty_body when that child alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
