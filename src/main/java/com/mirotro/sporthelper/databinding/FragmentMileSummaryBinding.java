/*
 * Wraps the inflated fragment_mile_summary layout in an object with typed references to its root
 * FrameLayout and thirteen children: text fields for totals, pace and goal progress, two action
 * views, a recent-items list, month chips, a GoalRingProgressView, two panels and a nested
 * hero-art binding. inflate creates the view and passes it to bind, which checks all thirteen ids
 * in field order and throws on the first absent one. Both the empty and has-data panels are always
 * bound together; this class does not choose between them.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;
import com.mirotro.sporthelper.mileage.ui.GoalRingProgressView;

public final class FragmentMileSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, unlike btnMonthDetail, so only TextView members are reachable without a
   * cast.
   */
  @NonNull
  public final TextView btnEditTarget;

  @NonNull
  public final Button btnMonthDetail;

  @NonNull
  public final RecyclerView listRecent;

  @NonNull
  public final LinearLayout monthChips;

  /**
   * A nested binding rather than a plain view, because panel_empty is an included layout wrapped
   * by ViewEmptyPromptCardBinding.
   */
  @NonNull
  public final ViewEmptyPromptCardBinding panelEmpty;

  @NonNull
  public final LinearLayout panelHasData;

  /**
   * A project-defined view type; bind assigns the lookup result to this type, so a view of another
   * class under ring_monthly_goal fails with ClassCastException.
   */
  @NonNull
  public final GoalRingProgressView ringMonthlyGoal;

  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  @NonNull
  public final TextView tvAvgPace;

  @NonNull
  public final TextView tvGoalProgress;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalKm;

  @NonNull
  public final TextView tvTotalMin;

  private FragmentMileSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnEditTarget, @NonNull Button btnMonthDetail,
      @NonNull RecyclerView listRecent, @NonNull LinearLayout monthChips,
      @NonNull ViewEmptyPromptCardBinding panelEmpty, @NonNull LinearLayout panelHasData,
      @NonNull GoalRingProgressView ringMonthlyGoal, @NonNull ViewTabHeroArtBinding tabHeroArt,
      @NonNull TextView tvAvgPace, @NonNull TextView tvGoalProgress, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalKm, @NonNull TextView tvTotalMin) {
    this.rootView = rootView;
    this.btnEditTarget = btnEditTarget;
    this.btnMonthDetail = btnMonthDetail;
    this.listRecent = listRecent;
    this.monthChips = monthChips;
    this.panelEmpty = panelEmpty;
    this.panelHasData = panelHasData;
    this.ringMonthlyGoal = ringMonthlyGoal;
    this.tabHeroArt = tabHeroArt;
    this.tvAvgPace = tvAvgPace;
    this.tvGoalProgress = tvGoalProgress;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalKm = tvTotalKm;
    this.tvTotalMin = tvTotalMin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMileSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mile_summary, parent, false);
    // Attaching is done only here, after inflation with attach false, and parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMileSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_edit_target;
      // findChildViewById's generic result is cast on assignment, so a view of the wrong class
      // under an id throws ClassCastException rather than breaking out with the missing-id
      // message.
      TextView btnEditTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTarget == null) {
        break missingId;
      }

      id = R.id.btn_month_detail;
      Button btnMonthDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthDetail == null) {
        break missingId;
      }

      id = R.id.list_recent;
      RecyclerView listRecent = ViewBindings.findChildViewById(rootView, id);
      if (listRecent == null) {
        break missingId;
      }

      id = R.id.month_chips;
      LinearLayout monthChips = ViewBindings.findChildViewById(rootView, id);
      if (monthChips == null) {
        break missingId;
      }

      id = R.id.panel_empty;
      View panelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (panelEmpty == null) {
        break missingId;
      }
      // The nested bind checks the included empty-prompt layout's own children and can throw
      // before any later id here is searched.
      ViewEmptyPromptCardBinding binding_panelEmpty = ViewEmptyPromptCardBinding.bind(panelEmpty);

      id = R.id.panel_has_data;
      LinearLayout panelHasData = ViewBindings.findChildViewById(rootView, id);
      if (panelHasData == null) {
        break missingId;
      }

      id = R.id.ring_monthly_goal;
      GoalRingProgressView ringMonthlyGoal = ViewBindings.findChildViewById(rootView, id);
      if (ringMonthlyGoal == null) {
        break missingId;
      }

      id = R.id.tab_hero_art;
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      id = R.id.tv_avg_pace;
      TextView tvAvgPace = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPace == null) {
        break missingId;
      }

      id = R.id.tv_goal_progress;
      TextView tvGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalProgress == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_km;
      TextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      id = R.id.tv_total_min;
      TextView tvTotalMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or ClassCastException is raised
      // instead.
      return new FragmentMileSummaryBinding((FrameLayout) rootView, btnEditTarget, btnMonthDetail,
          listRecent, monthChips, binding_panelEmpty, panelHasData, ringMonthlyGoal,
          binding_tabHeroArt, tvAvgPace, tvGoalProgress, tvTotalCount, tvTotalKm, tvTotalMin);
    }
    // For example, if only tv_total_min is missing, all twelve earlier lookups and both nested
    // binds run first; id then holds R.id.tv_total_min, whose resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
