/*
 * Exposes the view_tab_page_background layout: a FrameLayout root and one ImageView inside it.
 * inflate creates and optionally attaches the view, then calls bind. bind finds the image by id
 * and reuses the root itself for the second FrameLayout field.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ViewTabPageBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTabPageBg;

  @NonNull
  public final FrameLayout tabPageBg;

  private ViewTabPageBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTabPageBg, @NonNull FrameLayout tabPageBg) {
    this.rootView = rootView;
    this.ivTabPageBg = ivTabPageBg;
    this.tabPageBg = tabPageBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabPageBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add the returned root to
    // the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabPageBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand on the next lines, so attachToParent true with a null parent is
    // not allowed.
    View root = inflater.inflate(R.layout.view_tab_page_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabPageBackgroundBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_tab_page_bg;
      ImageView ivTabPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabPageBg == null) {
        break missingId;
      }

      // tabPageBg is the same object as rootView, so it needs no lookup and cannot produce a
      // missing-view error.
      FrameLayout tabPageBg = (FrameLayout) rootView;

      return new ViewTabPageBackgroundBinding((FrameLayout) rootView, ivTabPageBg, tabPageBg);
    }
    // Only the image's id can reach this point, because it is the one child looked up.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
