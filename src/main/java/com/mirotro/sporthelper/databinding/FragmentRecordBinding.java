/*
 * Wraps the view tree of the record layout so its buttons, search field, cards, lists and text
 * views are reached through final fields instead of repeated id lookups. inflate builds the tree
 * from R.layout.fragment_record and hands its root to bind, which may also be called on a tree
 * obtained elsewhere. bind looks up the child ids in a fixed order and constructs the binding only
 * if all are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find. The root itself must be a NestedScrollView and is reachable only through getRoot.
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

/**
 * Has no public constructor, so every instance comes from bind and every public field was checked
 * non-null there.
 */
public final class FragmentRecordBinding implements ViewBinding {
  /**
   * Private, unlike the child views; callers reach it through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddFromEmpty;

  @NonNull
  public final Button btnApplyReview;

  @NonNull
  public final Button btnModeAll;

  @NonNull
  public final Button btnModeFree;

  @NonNull
  public final Button btnModeTarget;

  @NonNull
  public final Button btnRangeAll;

  @NonNull
  public final Button btnRangeMonth;

  @NonNull
  public final Button btnRangeWeek;

  @NonNull
  public final Button btnSortFastest;

  @NonNull
  public final Button btnSortFloors;

  @NonNull
  public final Button btnSortLatest;

  @NonNull
  public final Button btnSummary;

  @NonNull
  public final MaterialCardView cardDetailEmpty;

  @NonNull
  public final MaterialCardView cardDetailList;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llDetailList;

  @NonNull
  public final LinearLayout llMetricGrid;

  @NonNull
  public final TextView tvDetailCount;

  @NonNull
  public final TextView tvReviewAverage;

  @NonNull
  public final TextView tvReviewBadge;

  @NonNull
  public final TextView tvReviewBest;

  @NonNull
  public final TextView tvReviewFastest;

  @NonNull
  public final TextView tvReviewHint;

  /**
   * Takes the root first and then the children in the same order bind resolves them; with
   * twenty-four views of mostly the same few types, two swapped arguments still compile but leave
   * fields pointing at the wrong views, so the order must follow the field list whenever the
   * layout changes.
   */
  private FragmentRecordBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAdd,
      @NonNull Button btnAddFromEmpty, @NonNull Button btnApplyReview, @NonNull Button btnModeAll,
      @NonNull Button btnModeFree, @NonNull Button btnModeTarget, @NonNull Button btnRangeAll,
      @NonNull Button btnRangeMonth, @NonNull Button btnRangeWeek, @NonNull Button btnSortFastest,
      @NonNull Button btnSortFloors, @NonNull Button btnSortLatest, @NonNull Button btnSummary,
      @NonNull MaterialCardView cardDetailEmpty, @NonNull MaterialCardView cardDetailList,
      @NonNull EditText etSearch, @NonNull LinearLayout llDetailList,
      @NonNull LinearLayout llMetricGrid, @NonNull TextView tvDetailCount,
      @NonNull TextView tvReviewAverage, @NonNull TextView tvReviewBadge,
      @NonNull TextView tvReviewBest, @NonNull TextView tvReviewFastest,
      @NonNull TextView tvReviewHint) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddFromEmpty = btnAddFromEmpty;
    this.btnApplyReview = btnApplyReview;
    this.btnModeAll = btnModeAll;
    this.btnModeFree = btnModeFree;
    this.btnModeTarget = btnModeTarget;
    this.btnRangeAll = btnRangeAll;
    this.btnRangeMonth = btnRangeMonth;
    this.btnRangeWeek = btnRangeWeek;
    this.btnSortFastest = btnSortFastest;
    this.btnSortFloors = btnSortFloors;
    this.btnSortLatest = btnSortLatest;
    this.btnSummary = btnSummary;
    this.cardDetailEmpty = cardDetailEmpty;
    this.cardDetailList = cardDetailList;
    this.etSearch = etSearch;
    this.llDetailList = llDetailList;
    this.llMetricGrid = llMetricGrid;
    this.tvDetailCount = tvDetailCount;
    this.tvReviewAverage = tvReviewAverage;
    this.tvReviewBadge = tvReviewBadge;
    this.tvReviewBest = tvReviewBest;
    this.tvReviewFastest = tvReviewFastest;
    this.tvReviewHint = tvReviewHint;
  }

  /**
   * Returns the same NestedScrollView that bind received, typed as such, so callers can use its
   * scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container, which leaves the root detached and without
   * container-derived layout parameters.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent is required whenever
   * attaching is requested.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false gives the root layout parameters from that
    // container while returning the layout root itself, which bind needs; attaching is then done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup exit with one break, skipping the constructor call
    // and falling through to the throw with id left at the failing lookup.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this
      // sequence, starting with btn_add, is reported.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_from_empty;
      Button btnAddFromEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFromEmpty == null) {
        break missingId;
      }

      id = R.id.btn_apply_review;
      Button btnApplyReview = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyReview == null) {
        break missingId;
      }

      id = R.id.btn_mode_all;
      Button btnModeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnModeAll == null) {
        break missingId;
      }

      id = R.id.btn_mode_free;
      Button btnModeFree = ViewBindings.findChildViewById(rootView, id);
      if (btnModeFree == null) {
        break missingId;
      }

      id = R.id.btn_mode_target;
      Button btnModeTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnModeTarget == null) {
        break missingId;
      }

      id = R.id.btn_range_all;
      Button btnRangeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRangeAll == null) {
        break missingId;
      }

      id = R.id.btn_range_month;
      Button btnRangeMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnRangeMonth == null) {
        break missingId;
      }

      id = R.id.btn_range_week;
      Button btnRangeWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnRangeWeek == null) {
        break missingId;
      }

      id = R.id.btn_sort_fastest;
      Button btnSortFastest = ViewBindings.findChildViewById(rootView, id);
      if (btnSortFastest == null) {
        break missingId;
      }

      id = R.id.btn_sort_floors;
      Button btnSortFloors = ViewBindings.findChildViewById(rootView, id);
      if (btnSortFloors == null) {
        break missingId;
      }

      id = R.id.btn_sort_latest;
      Button btnSortLatest = ViewBindings.findChildViewById(rootView, id);
      if (btnSortLatest == null) {
        break missingId;
      }

      id = R.id.btn_summary;
      Button btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.card_detail_empty;
      MaterialCardView cardDetailEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailEmpty == null) {
        break missingId;
      }

      id = R.id.card_detail_list;
      MaterialCardView cardDetailList = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailList == null) {
        break missingId;
      }

      // Found with the same lookup as the buttons; a view with this id that is not an EditText
      // fails at this assignment with ClassCastException rather than with the missing-view
      // message.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_detail_list;
      LinearLayout llDetailList = ViewBindings.findChildViewById(rootView, id);
      if (llDetailList == null) {
        break missingId;
      }

      id = R.id.ll_metric_grid;
      LinearLayout llMetricGrid = ViewBindings.findChildViewById(rootView, id);
      if (llMetricGrid == null) {
        break missingId;
      }

      id = R.id.tv_detail_count;
      TextView tvDetailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCount == null) {
        break missingId;
      }

      id = R.id.tv_review_average;
      TextView tvReviewAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAverage == null) {
        break missingId;
      }

      id = R.id.tv_review_badge;
      TextView tvReviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewBadge == null) {
        break missingId;
      }

      id = R.id.tv_review_best;
      TextView tvReviewBest = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewBest == null) {
        break missingId;
      }

      id = R.id.tv_review_fastest;
      TextView tvReviewFastest = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFastest == null) {
        break missingId;
      }

      id = R.id.tv_review_hint;
      TextView tvReviewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewHint == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root is cast here, so a root that
      // is not a NestedScrollView throws ClassCastException even though every child was found.
      return new FragmentRecordBinding((NestedScrollView) rootView, btnAdd, btnAddFromEmpty,
          btnApplyReview, btnModeAll, btnModeFree, btnModeTarget, btnRangeAll, btnRangeMonth,
          btnRangeWeek, btnSortFastest, btnSortFloors, btnSortLatest, btnSummary, cardDetailEmpty,
          cardDetailList, etSearch, llDetailList, llMetricGrid, tvDetailCount, tvReviewAverage,
          tvReviewBadge, tvReviewBest, tvReviewFastest, tvReviewHint);
    }
    // Converts the numeric id of the failed lookup into its resource name so the message
    // identifies which view in fragment_record is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive this exception from bind or from either inflate overload when the layout
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
