/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookups are needed and the same
 * view backs both getRoot and listEntries.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.sporthelper.R;

public final class ActivityMileMonthDetailBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listEntries;

  private ActivityMileMonthDetailBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listEntries) {
    this.rootView = rootView;
    this.listEntries = listEntries;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileMonthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileMonthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mile_month_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileMonthDetailBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this is the only null check; a null root is rejected here before the
    // casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root, not a child: listEntries and rootView end up as the same object, and a
    // root of another type throws ClassCastException.
    RecyclerView listEntries = (RecyclerView) rootView;

    return new ActivityMileMonthDetailBinding((RecyclerView) rootView, listEntries);
  }
}
