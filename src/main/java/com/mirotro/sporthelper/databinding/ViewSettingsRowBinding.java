/*
 * Gives typed access to the four child views of the view_settings_row layout: two ImageViews and
 * two TextViews under a LinearLayout root. Both inflate overloads create the view and then hand it
 * to bind, so every instance is built by bind through the private constructor. bind looks each
 * child up by id exactly once and stores it in a final field.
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

public final class ViewSettingsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRowArrow;

  @NonNull
  public final ImageView ivRowIcon;

  @NonNull
  public final TextView tvRowTitle;

  @NonNull
  public final TextView tvRowValue;

  private ViewSettingsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRowArrow,
      @NonNull ImageView ivRowIcon, @NonNull TextView tvRowTitle, @NonNull TextView tvRowValue) {
    this.rootView = rootView;
    this.ivRowArrow = ivRowArrow;
    this.ivRowIcon = ivRowIcon;
    this.tvRowTitle = tvRowTitle;
    this.tvRowValue = tvRowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the next lines add the view instead, so it is
    // added at most once. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsRowBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in a fixed order: arrow, icon, title, value. Only the first missing
      // one is reported, because the block is left at once.
      id = R.id.iv_row_arrow;
      ImageView ivRowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRowArrow == null) {
        break missingId;
      }

      id = R.id.iv_row_icon;
      ImageView ivRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRowIcon == null) {
        break missingId;
      }

      id = R.id.tv_row_title;
      TextView tvRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRowTitle == null) {
        break missingId;
      }

      id = R.id.tv_row_value;
      TextView tvRowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRowValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ViewSettingsRowBinding((LinearLayout) rootView, ivRowArrow, ivRowIcon, tvRowTitle,
          tvRowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
