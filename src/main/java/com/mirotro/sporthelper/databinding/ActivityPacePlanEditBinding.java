/*
 * Binds the pace plan edit layout, whose root is a LinearLayout, to typed fields: three buttons,
 * four text inputs, four inner LinearLayouts, a progress bar, a toolbar and two text views. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks each required id in
 * a fixed order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent view. All fields are final and non-null once
 * construction succeeds.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mirotro.sporthelper.R;

public final class ActivityPacePlanEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMinMinus;

  @NonNull
  public final Button btnMinPlus;

  @NonNull
  public final Button btnSavePlan;

  @NonNull
  public final LinearLayout containerSplitsEdit;

  @NonNull
  public final LinearLayout containerZonesPreview;

  @NonNull
  public final TextInputEditText etMinutes;

  @NonNull
  public final TextInputEditText etPlanNote;

  @NonNull
  public final TextInputEditText etPlanTitle;

  @NonNull
  public final TextInputEditText etSeconds;

  /**
   * Same object as rootView; bind casts the root itself.
   */
  @NonNull
  public final LinearLayout paceEditRoot;

  @NonNull
  public final ProgressBar progressSaving;

  @NonNull
  public final LinearLayout rowDistancePicks;

  @NonNull
  public final LinearLayout rowStrategyPicks;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPreviewTargetPace;

  @NonNull
  public final TextView tvPreviewTotalTime;

  /**
   * Private, so every instance comes from bind after all seventeen views are found.
   */
  private ActivityPacePlanEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnMinMinus,
      @NonNull Button btnMinPlus, @NonNull Button btnSavePlan,
      @NonNull LinearLayout containerSplitsEdit, @NonNull LinearLayout containerZonesPreview,
      @NonNull TextInputEditText etMinutes, @NonNull TextInputEditText etPlanNote,
      @NonNull TextInputEditText etPlanTitle, @NonNull TextInputEditText etSeconds,
      @NonNull LinearLayout paceEditRoot, @NonNull ProgressBar progressSaving,
      @NonNull LinearLayout rowDistancePicks, @NonNull LinearLayout rowStrategyPicks,
      @NonNull Toolbar toolbar, @NonNull TextView tvPreviewTargetPace,
      @NonNull TextView tvPreviewTotalTime) {
    this.rootView = rootView;
    this.btnMinMinus = btnMinMinus;
    this.btnMinPlus = btnMinPlus;
    this.btnSavePlan = btnSavePlan;
    this.containerSplitsEdit = containerSplitsEdit;
    this.containerZonesPreview = containerZonesPreview;
    this.etMinutes = etMinutes;
    this.etPlanNote = etPlanNote;
    this.etPlanTitle = etPlanTitle;
    this.etSeconds = etSeconds;
    this.paceEditRoot = paceEditRoot;
    this.progressSaving = progressSaving;
    this.rowDistancePicks = rowDistancePicks;
    this.rowStrategyPicks = rowStrategyPicks;
    this.toolbar = toolbar;
    this.tvPreviewTargetPace = tvPreviewTargetPace;
    this.tvPreviewTotalTime = tvPreviewTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacePlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes go unresolved and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacePlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of the parent; a non-null parent
    // still provides layout parameters for it.
    View root = inflater.inflate(R.layout.activity_pace_plan_edit, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacePlanEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves the id of the view that was not
    // found; a full pass returns from inside the block.
    missingId: {
      id = R.id.btn_min_minus;
      Button btnMinMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinMinus == null) {
        break missingId;
      }

      id = R.id.btn_min_plus;
      Button btnMinPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinPlus == null) {
        break missingId;
      }

      id = R.id.btn_save_plan;
      Button btnSavePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePlan == null) {
        break missingId;
      }

      id = R.id.container_splits_edit;
      LinearLayout containerSplitsEdit = ViewBindings.findChildViewById(rootView, id);
      if (containerSplitsEdit == null) {
        break missingId;
      }

      id = R.id.container_zones_preview;
      LinearLayout containerZonesPreview = ViewBindings.findChildViewById(rootView, id);
      if (containerZonesPreview == null) {
        break missingId;
      }

      id = R.id.et_minutes;
      // findChildViewById is generic, so the cast to TextInputEditText happens on assignment; a
      // view with this id of another class throws ClassCastException rather than reporting a
      // missing view.
      TextInputEditText etMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etMinutes == null) {
        break missingId;
      }

      id = R.id.et_plan_note;
      TextInputEditText etPlanNote = ViewBindings.findChildViewById(rootView, id);
      if (etPlanNote == null) {
        break missingId;
      }

      id = R.id.et_plan_title;
      TextInputEditText etPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPlanTitle == null) {
        break missingId;
      }

      id = R.id.et_seconds;
      TextInputEditText etSeconds = ViewBindings.findChildViewById(rootView, id);
      if (etSeconds == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the nine lookups above it
      // have passed.
      LinearLayout paceEditRoot = (LinearLayout) rootView;

      id = R.id.progress_saving;
      ProgressBar progressSaving = ViewBindings.findChildViewById(rootView, id);
      if (progressSaving == null) {
        break missingId;
      }

      id = R.id.row_distance_picks;
      // rowDistancePicks and rowStrategyPicks have the same type, so only their ids keep them
      // apart.
      LinearLayout rowDistancePicks = ViewBindings.findChildViewById(rootView, id);
      if (rowDistancePicks == null) {
        break missingId;
      }

      id = R.id.row_strategy_picks;
      LinearLayout rowStrategyPicks = ViewBindings.findChildViewById(rootView, id);
      if (rowStrategyPicks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_preview_target_pace;
      TextView tvPreviewTargetPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTargetPace == null) {
        break missingId;
      }

      id = R.id.tv_preview_total_time;
      TextView tvPreviewTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTotalTime == null) {
        break missingId;
      }

      // The order must match the constructor. The four TextInputEditTexts (etMinutes, etPlanNote,
      // etPlanTitle, etSeconds) and the LinearLayouts share types, so swapping two of them still
      // compiles and silently crosses the fields.
      return new ActivityPacePlanEditBinding((LinearLayout) rootView, btnMinMinus, btnMinPlus,
          btnSavePlan, containerSplitsEdit, containerZonesPreview, etMinutes, etPlanNote,
          etPlanTitle, etSeconds, paceEditRoot, progressSaving, rowDistancePicks, rowStrategyPicks,
          toolbar, tvPreviewTargetPace, tvPreviewTotalTime);
    }
    // Example: if both et_seconds and tv_preview_total_time were absent, the search breaks at
    // et_seconds, and the message names that resource in getResourceName's package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
