/*
 * Holds the views of a detail screen: a Toolbar, a delete Button and eight TextViews, all as
 * public final fields. inflate builds activity_mile_entry_detail and passes its root to bind. bind
 * finds the ten children in a fixed order, takes the root LinearLayout itself as entryRoot, and
 * calls the private constructor only if nothing was missing. The first missing id stops the
 * lookups and is reported by name in a NullPointerException.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ActivityMileEntryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * The top LinearLayout itself, the same object getRoot returns, exposed as a public field.
   */
  @NonNull
  public final LinearLayout entryRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvFeeling;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, so every field of an instance is known to be non-null.
   */
  private ActivityMileEntryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull LinearLayout entryRoot, @NonNull Toolbar toolbar,
      @NonNull TextView tvCompare, @NonNull TextView tvFeeling, @NonNull TextView tvKm,
      @NonNull TextView tvMin, @NonNull TextView tvNote, @NonNull TextView tvPace,
      @NonNull TextView tvRoute, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.entryRoot = entryRoot;
    this.toolbar = toolbar;
    this.tvCompare = tvCompare;
    this.tvFeeling = tvFeeling;
    this.tvKm = tvKm;
    this.tvMin = tvMin;
    this.tvNote = tvNote;
    this.tvPace = tvPace;
    this.tvRoute = tvRoute;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, which keeps the returned view equal to the layout's root.
   * The optional addView after it needs a non-null parent.
   */
  @NonNull
  public static ActivityMileEntryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mile_entry_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileEntryDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a break can report it. For example, if tv_km were
    // absent, the lookups for btn_delete, toolbar, tv_compare and tv_feeling succeed first, and
    // the message names tv_km.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Cast between lookups. If the root is not a LinearLayout this throws ClassCastException,
      // but only after btn_delete was found, since a missing btn_delete breaks out first.
      LinearLayout entryRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_compare;
      TextView tvCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvCompare == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView tvFeeling = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeling == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as entryRoot.
      return new ActivityMileEntryDetailBinding((LinearLayout) rootView, btnDelete, entryRoot,
          toolbar, tvCompare, tvFeeling, tvKm, tvMin, tvNote, tvPace, tvRoute, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
