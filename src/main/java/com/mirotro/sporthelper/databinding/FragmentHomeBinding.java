/*
 * Holds typed references to the views in the fragment_home layout that callers need, so they can
 * read fields instead of calling findViewById. Instances come only from bind. It is called either
 * directly on an existing view tree or through the inflate overloads, which inflate the layout and
 * then hand its root to bind. bind looks up each id below the root in a fixed order, stops at the
 * first one it cannot find, and throws with that id's resource name. Only when every lookup
 * succeeds does it build the object, so every public field is non-null afterwards, and the two
 * included progress blocks are wrapped in their own nested bindings.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirotro.sporthelper.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot. getRoot narrows the
   * ViewBinding return type to NestedScrollView, so the layout's root element must really be one
   * of those or the cast in bind fails.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once by the constructor. The field name is the camel-cased
   * form of the layout id it was found under; for example, btn_load_custom becomes btnLoadCustom.
   */
  @NonNull
  public final Button btnLoadCustom;

  @NonNull
  public final Button btnLoadPlan;

  @NonNull
  public final Button btnQuick10;

  @NonNull
  public final Button btnQuick20;

  @NonNull
  public final Button btnQuick30;

  @NonNull
  public final Button btnQuick50;

  /**
   * Typed as MaterialCardView, so the views with these ids must be that class or a subclass.
   * findChildViewById returns through an unchecked generic type, so a mismatch surfaces as a
   * ClassCastException inside bind.
   */
  @NonNull
  public final MaterialCardView cardRecentEmpty;

  @NonNull
  public final MaterialCardView cardRecentList;

  /**
   * The only text-entry view in this binding; the class never reads or writes its content and
   * leaves that to callers.
   */
  @NonNull
  public final EditText etCustomFloors;

  /**
   * Containers typed as LinearLayout. The binding holds the container views themselves, not any
   * children a caller may add to them later.
   */
  @NonNull
  public final LinearLayout llQuickChips;

  @NonNull
  public final LinearLayout llRecentList;

  @NonNull
  public final LinearLayout llTemplateRow;

  @NonNull
  public final LinearLayout llToolsGrid;

  @NonNull
  public final LinearLayout llWeekCells;

  /**
   * Not a raw view but a nested binding over the included progress layout found under
   * progress_goal. Its own fields point only into that subtree.
   */
  @NonNull
  public final ViewHomeProgressBinding progressGoal;

  /**
   * Same binding class as progressGoal, but a separate instance over the progress_landmark
   * subtree. Identical child ids inside the two includes therefore resolve to different views.
   */
  @NonNull
  public final ViewHomeProgressBinding progressLandmark;

  /**
   * The remaining fields are plain TextViews. This class only hands them out and never sets their
   * text.
   */
  @NonNull
  public final TextView tvGoalEstimate;

  @NonNull
  public final TextView tvGoalProgress;

  @NonNull
  public final TextView tvGoalRemain;

  @NonNull
  public final TextView tvLandmarkMeters;

  @NonNull
  public final TextView tvLandmarkProgress;

  @NonNull
  public final TextView tvLoadAvg;

  @NonNull
  public final TextView tvLoadBadge;

  @NonNull
  public final TextView tvLoadFloors;

  @NonNull
  public final TextView tvLoadHint;

  @NonNull
  public final TextView tvLoadSessions;

  @NonNull
  public final TextView tvOverviewBadge;

  @NonNull
  public final TextView tvPlanAdvice;

  @NonNull
  public final TextView tvPlanBadge;

  @NonNull
  public final TextView tvPlanMode;

  @NonNull
  public final TextView tvQuickLoadHint;

  @NonNull
  public final TextView tvRhythmSessions;

  @NonNull
  public final TextView tvStreakDays;

  @NonNull
  public final TextView tvSuggestFloors;

  @NonNull
  public final TextView tvSuggestMinutes;

  @NonNull
  public final TextView tvTodayCalories;

  @NonNull
  public final TextView tvTodayDuration;

  @NonNull
  public final TextView tvTodayFloors;

  @NonNull
  public final TextView tvToolsCount;

  @NonNull
  public final TextView tvTotalSessions;

  @NonNull
  public final TextView tvWeeklyFloors;

  /**
   * Private, so bind is the only way to build an instance, which is what guarantees the non-null
   * fields. Parameters are positional and many share a type, so their order must match the call at
   * the end of bind exactly. Swapping two TextView arguments would still compile and silently
   * cross-wire the fields.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLoadCustom,
      @NonNull Button btnLoadPlan, @NonNull Button btnQuick10, @NonNull Button btnQuick20,
      @NonNull Button btnQuick30, @NonNull Button btnQuick50,
      @NonNull MaterialCardView cardRecentEmpty, @NonNull MaterialCardView cardRecentList,
      @NonNull EditText etCustomFloors, @NonNull LinearLayout llQuickChips,
      @NonNull LinearLayout llRecentList, @NonNull LinearLayout llTemplateRow,
      @NonNull LinearLayout llToolsGrid, @NonNull LinearLayout llWeekCells,
      @NonNull ViewHomeProgressBinding progressGoal,
      @NonNull ViewHomeProgressBinding progressLandmark, @NonNull TextView tvGoalEstimate,
      @NonNull TextView tvGoalProgress, @NonNull TextView tvGoalRemain,
      @NonNull TextView tvLandmarkMeters, @NonNull TextView tvLandmarkProgress,
      @NonNull TextView tvLoadAvg, @NonNull TextView tvLoadBadge, @NonNull TextView tvLoadFloors,
      @NonNull TextView tvLoadHint, @NonNull TextView tvLoadSessions,
      @NonNull TextView tvOverviewBadge, @NonNull TextView tvPlanAdvice,
      @NonNull TextView tvPlanBadge, @NonNull TextView tvPlanMode,
      @NonNull TextView tvQuickLoadHint, @NonNull TextView tvRhythmSessions,
      @NonNull TextView tvStreakDays, @NonNull TextView tvSuggestFloors,
      @NonNull TextView tvSuggestMinutes, @NonNull TextView tvTodayCalories,
      @NonNull TextView tvTodayDuration, @NonNull TextView tvTodayFloors,
      @NonNull TextView tvToolsCount, @NonNull TextView tvTotalSessions,
      @NonNull TextView tvWeeklyFloors) {
    this.rootView = rootView;
    this.btnLoadCustom = btnLoadCustom;
    this.btnLoadPlan = btnLoadPlan;
    this.btnQuick10 = btnQuick10;
    this.btnQuick20 = btnQuick20;
    this.btnQuick30 = btnQuick30;
    this.btnQuick50 = btnQuick50;
    this.cardRecentEmpty = cardRecentEmpty;
    this.cardRecentList = cardRecentList;
    this.etCustomFloors = etCustomFloors;
    this.llQuickChips = llQuickChips;
    this.llRecentList = llRecentList;
    this.llTemplateRow = llTemplateRow;
    this.llToolsGrid = llToolsGrid;
    this.llWeekCells = llWeekCells;
    this.progressGoal = progressGoal;
    this.progressLandmark = progressLandmark;
    this.tvGoalEstimate = tvGoalEstimate;
    this.tvGoalProgress = tvGoalProgress;
    this.tvGoalRemain = tvGoalRemain;
    this.tvLandmarkMeters = tvLandmarkMeters;
    this.tvLandmarkProgress = tvLandmarkProgress;
    this.tvLoadAvg = tvLoadAvg;
    this.tvLoadBadge = tvLoadBadge;
    this.tvLoadFloors = tvLoadFloors;
    this.tvLoadHint = tvLoadHint;
    this.tvLoadSessions = tvLoadSessions;
    this.tvOverviewBadge = tvOverviewBadge;
    this.tvPlanAdvice = tvPlanAdvice;
    this.tvPlanBadge = tvPlanBadge;
    this.tvPlanMode = tvPlanMode;
    this.tvQuickLoadHint = tvQuickLoadHint;
    this.tvRhythmSessions = tvRhythmSessions;
    this.tvStreakDays = tvStreakDays;
    this.tvSuggestFloors = tvSuggestFloors;
    this.tvSuggestMinutes = tvSuggestMinutes;
    this.tvTodayCalories = tvTodayCalories;
    this.tvTodayDuration = tvTodayDuration;
    this.tvTodayFloors = tvTodayFloors;
    this.tvToolsCount = tvToolsCount;
    this.tvTotalSessions = tvTotalSessions;
    this.tvWeeklyFloors = tvWeeklyFloors;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root object that bind received, already cast to NestedScrollView, on every
    // call.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true. When LayoutInflater
    // attaches, it returns the parent instead of the inflated view, and bind needs the layout's
    // own root. The parent is still passed so that the root's layout parameters are created for
    // that container type.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand here. A true flag therefore requires a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block and overwritten before each lookup. When a lookup
    // breaks out, id still holds the resource that was not found, and the code after the block can
    // name it. The block's only normal exit is the return at its end.
    missingId: {
      id = R.id.btn_load_custom;
      // Searches the views below rootView for this id and yields null when none matches. Each null
      // check breaks out at once, so later ids are never looked up and only the first missing one,
      // in the order written here, is reported.
      Button btnLoadCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadCustom == null) {
        break missingId;
      }

      id = R.id.btn_load_plan;
      Button btnLoadPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadPlan == null) {
        break missingId;
      }

      id = R.id.btn_quick_10;
      Button btnQuick10 = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick10 == null) {
        break missingId;
      }

      id = R.id.btn_quick_20;
      Button btnQuick20 = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick20 == null) {
        break missingId;
      }

      id = R.id.btn_quick_30;
      Button btnQuick30 = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick30 == null) {
        break missingId;
      }

      id = R.id.btn_quick_50;
      Button btnQuick50 = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick50 == null) {
        break missingId;
      }

      id = R.id.card_recent_empty;
      MaterialCardView cardRecentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cardRecentEmpty == null) {
        break missingId;
      }

      id = R.id.card_recent_list;
      MaterialCardView cardRecentList = ViewBindings.findChildViewById(rootView, id);
      if (cardRecentList == null) {
        break missingId;
      }

      id = R.id.et_custom_floors;
      EditText etCustomFloors = ViewBindings.findChildViewById(rootView, id);
      if (etCustomFloors == null) {
        break missingId;
      }

      id = R.id.ll_quick_chips;
      LinearLayout llQuickChips = ViewBindings.findChildViewById(rootView, id);
      if (llQuickChips == null) {
        break missingId;
      }

      id = R.id.ll_recent_list;
      LinearLayout llRecentList = ViewBindings.findChildViewById(rootView, id);
      if (llRecentList == null) {
        break missingId;
      }

      id = R.id.ll_template_row;
      LinearLayout llTemplateRow = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateRow == null) {
        break missingId;
      }

      id = R.id.ll_tools_grid;
      LinearLayout llToolsGrid = ViewBindings.findChildViewById(rootView, id);
      if (llToolsGrid == null) {
        break missingId;
      }

      id = R.id.ll_week_cells;
      LinearLayout llWeekCells = ViewBindings.findChildViewById(rootView, id);
      if (llWeekCells == null) {
        break missingId;
      }

      id = R.id.progress_goal;
      // Looked up as a plain View because it is the root of an included layout; its more specific
      // handling is left to the nested binding.
      View progressGoal = ViewBindings.findChildViewById(rootView, id);
      if (progressGoal == null) {
        break missingId;
      }
      // Builds the nested binding from the found view, so its inner lookups are scoped to this
      // include rather than to the whole fragment tree.
      ViewHomeProgressBinding binding_progressGoal = ViewHomeProgressBinding.bind(progressGoal);

      id = R.id.progress_landmark;
      View progressLandmark = ViewBindings.findChildViewById(rootView, id);
      if (progressLandmark == null) {
        break missingId;
      }
      // Same pattern for the second include, over its own found view, so the two nested bindings
      // never share views.
      ViewHomeProgressBinding binding_progressLandmark = ViewHomeProgressBinding.bind(progressLandmark);

      id = R.id.tv_goal_estimate;
      TextView tvGoalEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalEstimate == null) {
        break missingId;
      }

      id = R.id.tv_goal_progress;
      TextView tvGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalProgress == null) {
        break missingId;
      }

      id = R.id.tv_goal_remain;
      TextView tvGoalRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalRemain == null) {
        break missingId;
      }

      id = R.id.tv_landmark_meters;
      TextView tvLandmarkMeters = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmarkMeters == null) {
        break missingId;
      }

      id = R.id.tv_landmark_progress;
      TextView tvLandmarkProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmarkProgress == null) {
        break missingId;
      }

      id = R.id.tv_load_avg;
      TextView tvLoadAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadAvg == null) {
        break missingId;
      }

      id = R.id.tv_load_badge;
      TextView tvLoadBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadBadge == null) {
        break missingId;
      }

      id = R.id.tv_load_floors;
      TextView tvLoadFloors = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFloors == null) {
        break missingId;
      }

      id = R.id.tv_load_hint;
      TextView tvLoadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadHint == null) {
        break missingId;
      }

      id = R.id.tv_load_sessions;
      TextView tvLoadSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSessions == null) {
        break missingId;
      }

      id = R.id.tv_overview_badge;
      TextView tvOverviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewBadge == null) {
        break missingId;
      }

      id = R.id.tv_plan_advice;
      TextView tvPlanAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAdvice == null) {
        break missingId;
      }

      id = R.id.tv_plan_badge;
      TextView tvPlanBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBadge == null) {
        break missingId;
      }

      id = R.id.tv_plan_mode;
      TextView tvPlanMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMode == null) {
        break missingId;
      }

      id = R.id.tv_quick_load_hint;
      TextView tvQuickLoadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLoadHint == null) {
        break missingId;
      }

      id = R.id.tv_rhythm_sessions;
      TextView tvRhythmSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvRhythmSessions == null) {
        break missingId;
      }

      id = R.id.tv_streak_days;
      TextView tvStreakDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakDays == null) {
        break missingId;
      }

      id = R.id.tv_suggest_floors;
      TextView tvSuggestFloors = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestFloors == null) {
        break missingId;
      }

      id = R.id.tv_suggest_minutes;
      TextView tvSuggestMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestMinutes == null) {
        break missingId;
      }

      id = R.id.tv_today_calories;
      TextView tvTodayCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCalories == null) {
        break missingId;
      }

      id = R.id.tv_today_duration;
      TextView tvTodayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDuration == null) {
        break missingId;
      }

      id = R.id.tv_today_floors;
      TextView tvTodayFloors = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFloors == null) {
        break missingId;
      }

      id = R.id.tv_tools_count;
      TextView tvToolsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsCount == null) {
        break missingId;
      }

      id = R.id.tv_total_sessions;
      TextView tvTotalSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSessions == null) {
        break missingId;
      }

      id = R.id.tv_weekly_floors;
      TextView tvWeeklyFloors = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyFloors == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the layout's root
      // element is a NestedScrollView; any other root type throws ClassCastException here instead
      // of the missing-id error.
      return new FragmentHomeBinding((NestedScrollView) rootView, btnLoadCustom, btnLoadPlan,
          btnQuick10, btnQuick20, btnQuick30, btnQuick50, cardRecentEmpty, cardRecentList,
          etCustomFloors, llQuickChips, llRecentList, llTemplateRow, llToolsGrid, llWeekCells,
          binding_progressGoal, binding_progressLandmark, tvGoalEstimate, tvGoalProgress,
          tvGoalRemain, tvLandmarkMeters, tvLandmarkProgress, tvLoadAvg, tvLoadBadge, tvLoadFloors,
          tvLoadHint, tvLoadSessions, tvOverviewBadge, tvPlanAdvice, tvPlanBadge, tvPlanMode,
          tvQuickLoadHint, tvRhythmSessions, tvStreakDays, tvSuggestFloors, tvSuggestMinutes,
          tvTodayCalories, tvTodayDuration, tvTodayFloors, tvToolsCount, tvTotalSessions,
          tvWeeklyFloors);
    }
    // getResourceName turns the saved numeric id into its package:type/entry form. For example, a
    // missing tv_weekly_floors would be reported as com.mirotro.sporthelper:id/tv_weekly_floors
    // rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException carrying that name, so no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
