/*
 * Binds the activity_record layout to final fields of one holder. The layout holds custom chart
 * and heatmap views, two scroll containers, two LinearLayout rows, three text views and an
 * included page header. inflate creates the tree, attaches it only when asked and always finishes
 * in bind. bind resolves each child by id in a fixed order and stops at the first one missing. The
 * header is found as a plain View and then wrapped by ViewPageHeaderBinding, so callers reach its
 * children through pageHeader rather than through this class.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;
import com.mirotro.sporthelper.ui.record.StreakHeatmapView;
import com.mirotro.sporthelper.ui.stats.BarChartView;
import com.mirotro.sporthelper.ui.stats.DonutChartView;

public final class ActivityRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BarChartView chartBar;

    @NonNull
    public final DonutChartView chartDonut;

    @NonNull
    public final StreakHeatmapView heatmap;

    @NonNull
    public final LinearLayout llBestRow;

    @NonNull
    public final LinearLayout llLegend;

    /**
     * Holds a nested binding, not a View, so the header's own child views are reached through it.
     */
    @NonNull
    public final ViewPageHeaderBinding pageHeader;

    @NonNull
    public final HorizontalScrollView scrollBest;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView tvBestEmpty;

    @NonNull
    public final TextView tvModeEmpty;

    @NonNull
    public final TextView tvMonthSummary;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each field is set once
     * and is never null.
     */
    private ActivityRecordBinding(@NonNull LinearLayout rootView, @NonNull BarChartView chartBar,
            @NonNull DonutChartView chartDonut, @NonNull StreakHeatmapView heatmap, @NonNull LinearLayout llBestRow,
            @NonNull LinearLayout llLegend, @NonNull ViewPageHeaderBinding pageHeader,
            @NonNull HorizontalScrollView scrollBest, @NonNull NestedScrollView scrollContainer,
            @NonNull TextView tvBestEmpty, @NonNull TextView tvModeEmpty, @NonNull TextView tvMonthSummary) {
        this.rootView = rootView;
        this.chartBar = chartBar;
        this.chartDonut = chartDonut;
        this.heatmap = heatmap;
        this.llBestRow = llBestRow;
        this.llLegend = llLegend;
        this.pageHeader = pageHeader;
        this.scrollBest = scrollBest;
        this.scrollContainer = scrollContainer;
        this.tvBestEmpty = tvBestEmpty;
        this.tvModeEmpty = tvModeEmpty;
        this.tvMonthSummary = tvMonthSummary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view handed to bind, typed as LinearLayout so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must put getRoot() into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; a true attachToParent adds the view afterwards and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are missing, only the first
            // one in this sequence is named in the exception.
            id = R.id.chart_bar;
            BarChartView chartBar = ViewBindings.findChildViewById(rootView, id);
            if (chartBar == null) {
                break missingId;
            }

            id = R.id.chart_donut;
            DonutChartView chartDonut = ViewBindings.findChildViewById(rootView, id);
            if (chartDonut == null) {
                break missingId;
            }

            id = R.id.heatmap;
            StreakHeatmapView heatmap = ViewBindings.findChildViewById(rootView, id);
            if (heatmap == null) {
                break missingId;
            }

            id = R.id.ll_best_row;
            LinearLayout llBestRow = ViewBindings.findChildViewById(rootView, id);
            if (llBestRow == null) {
                break missingId;
            }

            id = R.id.ll_legend;
            LinearLayout llLegend = ViewBindings.findChildViewById(rootView, id);
            if (llLegend == null) {
                break missingId;
            }

            id = R.id.page_header;
            // Only the presence of the view is checked here. ViewPageHeaderBinding.bind then maps
            // the header's own children inside that subtree.
            View pageHeader = ViewBindings.findChildViewById(rootView, id);
            if (pageHeader == null) {
                break missingId;
            }
            ViewPageHeaderBinding binding_pageHeader = ViewPageHeaderBinding.bind(pageHeader);

            id = R.id.scroll_best;
            HorizontalScrollView scrollBest = ViewBindings.findChildViewById(rootView, id);
            if (scrollBest == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.tv_best_empty;
            TextView tvBestEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvBestEmpty == null) {
                break missingId;
            }

            id = R.id.tv_mode_empty;
            TextView tvModeEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvModeEmpty == null) {
                break missingId;
            }

            id = R.id.tv_month_summary;
            TextView tvMonthSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthSummary == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here instead of the NullPointerException below.
            return new ActivityRecordBinding((LinearLayout) rootView, chartBar, chartDonut, heatmap, llBestRow,
                    llLegend, binding_pageHeader, scrollBest, scrollContainer, tvBestEmpty, tvModeEmpty,
                    tvMonthSummary);
        }
        // This code is reached only through a break, so id holds the lookup that failed. For
        // example, a missing heatmap yields a message ending in package:id/heatmap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
