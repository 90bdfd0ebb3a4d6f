/*
 * Holds typed references to one stat cell: a LinearLayout root with a label text and a value text.
 * It can be inflated on its own. Its bind is also called by ViewMineHeroCardBinding on each cell
 * view found in the hero card, so a failure here surfaces while that card is being bound.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ViewMineStatCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMineStatLabel;

  @NonNull
  public final TextView tvMineStatValue;

  private ViewMineStatCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMineStatLabel, @NonNull TextView tvMineStatValue) {
    this.rootView = rootView;
    this.tvMineStatLabel = tvMineStatLabel;
    this.tvMineStatValue = tvMineStatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineStatCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineStatCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and added below only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mine_stat_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineStatCellBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The label is checked before the value, so a cell missing both names tv_mine_stat_label.
      id = R.id.tv_mine_stat_label;
      TextView tvMineStatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStatLabel == null) {
        break missingId;
      }

      id = R.id.tv_mine_stat_value;
      TextView tvMineStatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStatValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout. For cells inside the hero card, that means each cell view
      // found there.
      return new ViewMineStatCellBinding((LinearLayout) rootView, tvMineStatLabel, tvMineStatValue);
    }
    // The name comes from this cell's resources, so a failure during hero card binding names the
    // inner label or value id, not the cell's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
