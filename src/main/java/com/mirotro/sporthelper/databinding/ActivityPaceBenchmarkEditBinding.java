/*
 * Binds the benchmark edit layout, whose root is a LinearLayout, to typed fields: four buttons,
 * three text inputs, a progress bar, a toolbar, three text views and two inner LinearLayouts. The
 * inflate overloads inflate the layout and hand the root to bind. bind checks each required id in
 * a fixed order and either builds the binding or throws a NullPointerException naming the first
 * absent view. All fields are final and set once in the constructor, so a binding never changes
 * which views it points at.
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

public final class ActivityPaceBenchmarkEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMinMinus;

  @NonNull
  public final Button btnMinPlus;

  @NonNull
  public final Button btnSaveBenchmark;

  @NonNull
  public final Button btnSyncSplits;

  @NonNull
  public final LinearLayout containerBenchSplits;

  @NonNull
  public final TextInputEditText etActualMinutes;

  @NonNull
  public final TextInputEditText etActualSeconds;

  @NonNull
  public final TextInputEditText etBenchNote;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout paceBenchRoot;

  @NonNull
  public final ProgressBar progressSaving;

  @NonNull
  public final LinearLayout rowFeelingPicks;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlanRef;

  @NonNull
  public final TextView tvVerdictBadge;

  @NonNull
  public final TextView tvVerdictDetail;

  /**
   * Private, so every instance comes from bind after all sixteen views have been found.
   */
  private ActivityPaceBenchmarkEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMinMinus, @NonNull Button btnMinPlus, @NonNull Button btnSaveBenchmark,
      @NonNull Button btnSyncSplits, @NonNull LinearLayout containerBenchSplits,
      @NonNull TextInputEditText etActualMinutes, @NonNull TextInputEditText etActualSeconds,
      @NonNull TextInputEditText etBenchNote, @NonNull LinearLayout paceBenchRoot,
      @NonNull ProgressBar progressSaving, @NonNull LinearLayout rowFeelingPicks,
      @NonNull Toolbar toolbar, @NonNull TextView tvPlanRef, @NonNull TextView tvVerdictBadge,
      @NonNull TextView tvVerdictDetail) {
    this.rootView = rootView;
    this.btnMinMinus = btnMinMinus;
    this.btnMinPlus = btnMinPlus;
    this.btnSaveBenchmark = btnSaveBenchmark;
    this.btnSyncSplits = btnSyncSplits;
    this.containerBenchSplits = containerBenchSplits;
    this.etActualMinutes = etActualMinutes;
    this.etActualSeconds = etActualSeconds;
    this.etBenchNote = etBenchNote;
    this.paceBenchRoot = paceBenchRoot;
    this.progressSaving = progressSaving;
    this.rowFeelingPicks = rowFeelingPicks;
    this.toolbar = toolbar;
    this.tvPlanRef = tvPlanRef;
    this.tvVerdictBadge = tvVerdictBadge;
    this.tvVerdictDetail = tvVerdictDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaceBenchmarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes have nothing to resolve against,
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaceBenchmarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root instead of the
    // parent; a non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_pace_benchmark_edit, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaceBenchmarkEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break from any check leaves that id for the
    // error below. Success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_min_minus;
      // A null result means no view under the root carries this id, and that is the signal that a
      // required view is absent.
      Button btnMinMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinMinus == null) {
        break missingId;
      }

      id = R.id.btn_min_plus;
      Button btnMinPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinPlus == null) {
        break missingId;
      }

      id = R.id.btn_save_benchmark;
      Button btnSaveBenchmark = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBenchmark == null) {
        break missingId;
      }

      id = R.id.btn_sync_splits;
      Button btnSyncSplits = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncSplits == null) {
        break missingId;
      }

      id = R.id.container_bench_splits;
      LinearLayout containerBenchSplits = ViewBindings.findChildViewById(rootView, id);
      if (containerBenchSplits == null) {
        break missingId;
      }

      id = R.id.et_actual_minutes;
      TextInputEditText etActualMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etActualMinutes == null) {
        break missingId;
      }

      id = R.id.et_actual_seconds;
      TextInputEditText etActualSeconds = ViewBindings.findChildViewById(rootView, id);
      if (etActualSeconds == null) {
        break missingId;
      }

      id = R.id.et_bench_note;
      TextInputEditText etBenchNote = ViewBindings.findChildViewById(rootView, id);
      if (etBenchNote == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after the eight
      // lookups above it have succeeded.
      LinearLayout paceBenchRoot = (LinearLayout) rootView;

      id = R.id.progress_saving;
      ProgressBar progressSaving = ViewBindings.findChildViewById(rootView, id);
      if (progressSaving == null) {
        break missingId;
      }

      id = R.id.row_feeling_picks;
      LinearLayout rowFeelingPicks = ViewBindings.findChildViewById(rootView, id);
      if (rowFeelingPicks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_plan_ref;
      TextView tvPlanRef = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRef == null) {
        break missingId;
      }

      id = R.id.tv_verdict_badge;
      TextView tvVerdictBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvVerdictBadge == null) {
        break missingId;
      }

      id = R.id.tv_verdict_detail;
      TextView tvVerdictDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerdictDetail == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Several share a type (three
      // TextInputEditTexts, three TextViews, LinearLayouts), so a reordering would still compile
      // and silently swap fields.
      return new ActivityPaceBenchmarkEditBinding((LinearLayout) rootView, btnMinMinus, btnMinPlus,
          btnSaveBenchmark, btnSyncSplits, containerBenchSplits, etActualMinutes, etActualSeconds,
          etBenchNote, paceBenchRoot, progressSaving, rowFeelingPicks, toolbar, tvPlanRef,
          tvVerdictBadge, tvVerdictDetail);
    }
    // Example: if et_actual_seconds and toolbar were both absent, the search stops at
    // et_actual_seconds, and the message names that resource in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
