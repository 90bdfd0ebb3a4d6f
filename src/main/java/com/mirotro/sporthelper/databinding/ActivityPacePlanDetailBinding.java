/*
 * Binds the pace plan detail layout, whose root is a LinearLayout, to typed fields: a button, a
 * card, three container LinearLayouts, a progress bar, a toolbar and six text views. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id in order
 * and builds the binding, or throws a NullPointerException naming the first id it could not find.
 * getRoot and paceDetailRoot both return the root view.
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

import com.google.android.material.card.MaterialCardView;
import com.mirotro.sporthelper.R;

public final class ActivityPacePlanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddBenchmark;

  @NonNull
  public final MaterialCardView cardBenchmarksEmpty;

  @NonNull
  public final LinearLayout containerBenchmarks;

  @NonNull
  public final LinearLayout containerSplits;

  @NonNull
  public final LinearLayout containerZones;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout paceDetailRoot;

  @NonNull
  public final ProgressBar progressDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlanDistance;

  @NonNull
  public final TextView tvPlanNote;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvStrategyBadge;

  @NonNull
  public final TextView tvTargetDuration;

  @NonNull
  public final TextView tvTargetPace;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private ActivityPacePlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddBenchmark, @NonNull MaterialCardView cardBenchmarksEmpty,
      @NonNull LinearLayout containerBenchmarks, @NonNull LinearLayout containerSplits,
      @NonNull LinearLayout containerZones, @NonNull LinearLayout paceDetailRoot,
      @NonNull ProgressBar progressDetail, @NonNull Toolbar toolbar,
      @NonNull TextView tvPlanDistance, @NonNull TextView tvPlanNote, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvStrategyBadge, @NonNull TextView tvTargetDuration,
      @NonNull TextView tvTargetPace) {
    this.rootView = rootView;
    this.btnAddBenchmark = btnAddBenchmark;
    this.cardBenchmarksEmpty = cardBenchmarksEmpty;
    this.containerBenchmarks = containerBenchmarks;
    this.containerSplits = containerSplits;
    this.containerZones = containerZones;
    this.paceDetailRoot = paceDetailRoot;
    this.progressDetail = progressDetail;
    this.toolbar = toolbar;
    this.tvPlanDistance = tvPlanDistance;
    this.tvPlanNote = tvPlanNote;
    this.tvPlanTitle = tvPlanTitle;
    this.tvStrategyBadge = tvStrategyBadge;
    this.tvTargetDuration = tvTargetDuration;
    this.tvTargetPace = tvTargetPace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacePlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacePlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than the parent, while a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_pace_plan_detail, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacePlanDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left by break on the first null lookup, with id still holding that lookup's id;
    // a full pass returns the binding from inside the block.
    missingId: {
      id = R.id.btn_add_benchmark;
      Button btnAddBenchmark = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBenchmark == null) {
        break missingId;
      }

      id = R.id.card_benchmarks_empty;
      // findChildViewById is generic, so the cast happens on assignment; a view with this id but
      // of another class throws ClassCastException instead of taking the missing-view path.
      MaterialCardView cardBenchmarksEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cardBenchmarksEmpty == null) {
        break missingId;
      }

      id = R.id.container_benchmarks;
      LinearLayout containerBenchmarks = ViewBindings.findChildViewById(rootView, id);
      if (containerBenchmarks == null) {
        break missingId;
      }

      id = R.id.container_splits;
      LinearLayout containerSplits = ViewBindings.findChildViewById(rootView, id);
      if (containerSplits == null) {
        break missingId;
      }

      id = R.id.container_zones;
      LinearLayout containerZones = ViewBindings.findChildViewById(rootView, id);
      if (containerZones == null) {
        break missingId;
      }

      // The cast runs after the five lookups above it; a root of any other type fails here with
      // ClassCastException.
      LinearLayout paceDetailRoot = (LinearLayout) rootView;

      id = R.id.progress_detail;
      ProgressBar progressDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_plan_distance;
      TextView tvPlanDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDistance == null) {
        break missingId;
      }

      id = R.id.tv_plan_note;
      TextView tvPlanNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanNote == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_strategy_badge;
      TextView tvStrategyBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyBadge == null) {
        break missingId;
      }

      id = R.id.tv_target_duration;
      TextView tvTargetDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDuration == null) {
        break missingId;
      }

      id = R.id.tv_target_pace;
      TextView tvTargetPace = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPace == null) {
        break missingId;
      }

      // The order must match the constructor; the three LinearLayout containers and six TextViews
      // would accept each other's slots without a compile error.
      return new ActivityPacePlanDetailBinding((LinearLayout) rootView, btnAddBenchmark,
          cardBenchmarksEmpty, containerBenchmarks, containerSplits, containerZones, paceDetailRoot,
          progressDetail, toolbar, tvPlanDistance, tvPlanNote, tvPlanTitle, tvStrategyBadge,
          tvTargetDuration, tvTargetPace);
    }
    // Example: with card_benchmarks_empty and tv_plan_note both absent, the search breaks at
    // card_benchmarks_empty, so getResourceName returns that entry's package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
