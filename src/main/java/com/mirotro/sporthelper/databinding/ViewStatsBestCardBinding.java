/*
 * Holds the icon, label and value views of the view_stats_best_card layout as final fields next to
 * its LinearLayout root. Inflating and binding share one path: each inflate overload ends in bind,
 * which resolves the three children by id and calls the private constructor only when all of them
 * are found.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ViewStatsBestCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBestIcon;

  @NonNull
  public final TextView tvBestLabel;

  @NonNull
  public final TextView tvBestValue;

  private ViewStatsBestCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBestIcon,
      @NonNull TextView tvBestLabel, @NonNull TextView tvBestValue) {
    this.rootView = rootView;
    this.ivBestIcon = ivBestIcon;
    this.tvBestLabel = tvBestLabel;
    this.tvBestValue = tvBestValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatsBestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached root whose layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatsBestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its layout params apply while still not attaching; the manual
    // addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stats_best_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatsBestCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order is icon, label, value. If several are absent, the message names only the
      // first one checked.
      id = R.id.iv_best_icon;
      ImageView ivBestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBestIcon == null) {
        break missingId;
      }

      id = R.id.tv_best_label;
      TextView tvBestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBestLabel == null) {
        break missingId;
      }

      id = R.id.tv_best_value;
      TextView tvBestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBestValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout with a different root type
      // throws ClassCastException.
      return new ViewStatsBestCardBinding((LinearLayout) rootView, ivBestIcon, tvBestLabel,
          tvBestValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
