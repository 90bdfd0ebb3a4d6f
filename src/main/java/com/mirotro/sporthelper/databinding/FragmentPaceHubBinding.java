/*
 * Wraps the view tree of the pace hub layout in one object whose final fields point at its child
 * views, so callers reach each widget without their own id lookups. Callers get an instance
 * through inflate, which builds the tree from R.layout.fragment_pace_hub and passes it to bind, or
 * they call bind directly on a tree they already hold. bind resolves the child ids in a fixed
 * order and returns only when all are found. The first missing one ends the search with a
 * NullPointerException naming that id. The root must be a FrameLayout, and a nested
 * ViewTabHeroArtBinding is built for the tab_hero_art subtree.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirotro.sporthelper.R;

/**
 * Instances come only from the private constructor called in bind, so each field of a returned
 * binding refers to a view found under the same root.
 */
public final class FragmentPaceHubBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as paceHubRoot,
   * because bind passes the one cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActiveBenchmark;

  @NonNull
  public final Button btnActiveDetail;

  @NonNull
  public final Button btnAddPlan;

  @NonNull
  public final Button btnCreateFirstPlan;

  @NonNull
  public final MaterialCardView cardActivePlan;

  @NonNull
  public final MaterialCardView cardEncycBanner;

  @NonNull
  public final RecyclerView listPacePlans;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and getRoot refer to the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout paceHubRoot;

  @NonNull
  public final MaterialCardView panelEmptyPace;

  @NonNull
  public final LinearLayout panelHasPlans;

  @NonNull
  public final ProgressBar progressPace;

  /**
   * A nested binding over the tab_hero_art subtree rather than a raw view, so that subtree's
   * children are reached through tabHeroArt's own fields.
   */
  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  @NonNull
  public final TextView tvActiveBenchmarkStatus;

  @NonNull
  public final TextView tvActiveGoal;

  @NonNull
  public final TextView tvActivePace;

  @NonNull
  public final TextView tvActiveStrategy;

  @NonNull
  public final TextView tvActiveTitle;

  @NonNull
  public final TextView tvActiveZonesSummary;

  @NonNull
  public final TextView tvMorePlansTitle;

  private FragmentPaceHubBinding(@NonNull FrameLayout rootView, @NonNull Button btnActiveBenchmark,
      @NonNull Button btnActiveDetail, @NonNull Button btnAddPlan, @NonNull Button btnCreateFirstPlan,
      @NonNull MaterialCardView cardActivePlan, @NonNull MaterialCardView cardEncycBanner,
      @NonNull RecyclerView listPacePlans, @NonNull FrameLayout paceHubRoot,
      @NonNull MaterialCardView panelEmptyPace, @NonNull LinearLayout panelHasPlans,
      @NonNull ProgressBar progressPace, @NonNull ViewTabHeroArtBinding tabHeroArt,
      @NonNull TextView tvActiveBenchmarkStatus, @NonNull TextView tvActiveGoal,
      @NonNull TextView tvActivePace, @NonNull TextView tvActiveStrategy,
      @NonNull TextView tvActiveTitle, @NonNull TextView tvActiveZonesSummary,
      @NonNull TextView tvMorePlansTitle) {
    this.rootView = rootView;
    this.btnActiveBenchmark = btnActiveBenchmark;
    this.btnActiveDetail = btnActiveDetail;
    this.btnAddPlan = btnAddPlan;
    this.btnCreateFirstPlan = btnCreateFirstPlan;
    this.cardActivePlan = cardActivePlan;
    this.cardEncycBanner = cardEncycBanner;
    this.listPacePlans = listPacePlans;
    this.paceHubRoot = paceHubRoot;
    this.panelEmptyPace = panelEmptyPace;
    this.panelHasPlans = panelHasPlans;
    this.progressPace = progressPace;
    this.tabHeroArt = tabHeroArt;
    this.tvActiveBenchmarkStatus = tvActiveBenchmarkStatus;
    this.tvActiveGoal = tvActiveGoal;
    this.tvActivePace = tvActivePace;
    this.tvActiveStrategy = tvActiveStrategy;
    this.tvActiveTitle = tvActiveTitle;
    this.tvActiveZonesSummary = tvActiveZonesSummary;
    this.tvMorePlansTitle = tvMorePlansTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentPaceHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentPaceHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from that container,
    // while false keeps it from attaching; the inflater then returns the layout root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_pace_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaceHubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the id whose
    // lookup failed; for example, if btn_add_plan is absent, the two buttons before it are found
    // and the exception names btn_add_plan.
    missingId: {
      id = R.id.btn_active_benchmark;
      Button btnActiveBenchmark = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveBenchmark == null) {
        break missingId;
      }

      id = R.id.btn_active_detail;
      Button btnActiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveDetail == null) {
        break missingId;
      }

      id = R.id.btn_add_plan;
      Button btnAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlan == null) {
        break missingId;
      }

      id = R.id.btn_create_first_plan;
      Button btnCreateFirstPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateFirstPlan == null) {
        break missingId;
      }

      id = R.id.card_active_plan;
      MaterialCardView cardActivePlan = ViewBindings.findChildViewById(rootView, id);
      if (cardActivePlan == null) {
        break missingId;
      }

      id = R.id.card_encyc_banner;
      MaterialCardView cardEncycBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardEncycBanner == null) {
        break missingId;
      }

      id = R.id.list_pace_plans;
      RecyclerView listPacePlans = ViewBindings.findChildViewById(rootView, id);
      if (listPacePlans == null) {
        break missingId;
      }

      // A direct cast with no lookup: if the layout root is not a FrameLayout this throws
      // ClassCastException instead of the missing-view exception.
      FrameLayout paceHubRoot = (FrameLayout) rootView;

      id = R.id.panel_empty_pace;
      MaterialCardView panelEmptyPace = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyPace == null) {
        break missingId;
      }

      id = R.id.panel_has_plans;
      LinearLayout panelHasPlans = ViewBindings.findChildViewById(rootView, id);
      if (panelHasPlans == null) {
        break missingId;
      }

      id = R.id.progress_pace;
      ProgressBar progressPace = ViewBindings.findChildViewById(rootView, id);
      if (progressPace == null) {
        break missingId;
      }

      id = R.id.tab_hero_art;
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      // The subtree is handed to ViewTabHeroArtBinding.bind, and any exception that call raises
      // leaves this method directly, not through the missingId path.
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      id = R.id.tv_active_benchmark_status;
      TextView tvActiveBenchmarkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBenchmarkStatus == null) {
        break missingId;
      }

      id = R.id.tv_active_goal;
      TextView tvActiveGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveGoal == null) {
        break missingId;
      }

      id = R.id.tv_active_pace;
      TextView tvActivePace = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePace == null) {
        break missingId;
      }

      id = R.id.tv_active_strategy;
      TextView tvActiveStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStrategy == null) {
        break missingId;
      }

      id = R.id.tv_active_title;
      TextView tvActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_active_zones_summary;
      TextView tvActiveZonesSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveZonesSummary == null) {
        break missingId;
      }

      id = R.id.tv_more_plans_title;
      TextView tvMorePlansTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePlansTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again here and is
      // also passed as paceHubRoot.
      return new FragmentPaceHubBinding((FrameLayout) rootView, btnActiveBenchmark, btnActiveDetail,
          btnAddPlan, btnCreateFirstPlan, cardActivePlan, cardEncycBanner, listPacePlans,
          paceHubRoot, panelEmptyPace, panelHasPlans, progressPace, binding_tabHeroArt,
          tvActiveBenchmarkStatus, tvActiveGoal, tvActivePace, tvActiveStrategy, tvActiveTitle,
          tvActiveZonesSummary, tvMorePlansTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
