/*
 * Binds the activity_route_detail layout, whose root is a CoordinatorLayout, to twenty-two public
 * view fields. These are two buttons, two image views, three LinearLayout containers, a toolbar,
 * thirteen text views, and the root itself as routeRoot. inflate produces the tree and always
 * hands it to bind, which looks up every child by id in one fixed sequence and throws a
 * NullPointerException naming the first id not found. No nested bindings are involved: every field
 * is a direct View reference, and the holder is built only once all lookups pass.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ActivityRouteDetailBinding implements ViewBinding {
    /**
     * The root handed to bind. getRoot returns it, and routeRoot points at the same object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnFavorite;

    @NonNull
    public final Button btnRecord;

    @NonNull
    public final LinearLayout containerWaypointsStepper;

    @NonNull
    public final LinearLayout headerGuideToggle;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivGuideChevron;

    @NonNull
    public final LinearLayout panelGuideContent;

    /**
     * Filled by casting the root rather than by a lookup, because the root itself carries this id
     * and is not among its own descendants.
     */
    @NonNull
    public final CoordinatorLayout routeRoot;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCaution;

    @NonNull
    public final TextView tvGuideToggleLabel;

    @NonNull
    public final TextView tvHighlights;

    @NonNull
    public final TextView tvHow;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvParamDifficulty;

    @NonNull
    public final TextView tvParamDistance;

    @NonNull
    public final TextView tvParamDuration;

    @NonNull
    public final TextView tvParamExtra;

    @NonNull
    public final TextView tvParamSurface;

    @NonNull
    public final TextView tvScene;

    @NonNull
    public final TextView tvTagline;

    /**
     * Only bind calls this, after all lookups have returned non-null, so every final field is set
     * once and never null.
     */
    private ActivityRouteDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnFavorite,
            @NonNull Button btnRecord, @NonNull LinearLayout containerWaypointsStepper,
            @NonNull LinearLayout headerGuideToggle, @NonNull ImageView ivCover, @NonNull ImageView ivGuideChevron,
            @NonNull LinearLayout panelGuideContent, @NonNull CoordinatorLayout routeRoot, @NonNull Toolbar toolbar,
            @NonNull TextView tvCaution, @NonNull TextView tvGuideToggleLabel, @NonNull TextView tvHighlights,
            @NonNull TextView tvHow, @NonNull TextView tvIntro, @NonNull TextView tvName,
            @NonNull TextView tvParamDifficulty, @NonNull TextView tvParamDistance, @NonNull TextView tvParamDuration,
            @NonNull TextView tvParamExtra, @NonNull TextView tvParamSurface, @NonNull TextView tvScene,
            @NonNull TextView tvTagline) {
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
        this.btnRecord = btnRecord;
        this.containerWaypointsStepper = containerWaypointsStepper;
        this.headerGuideToggle = headerGuideToggle;
        this.ivCover = ivCover;
        this.ivGuideChevron = ivGuideChevron;
        this.panelGuideContent = panelGuideContent;
        this.routeRoot = routeRoot;
        this.toolbar = toolbar;
        this.tvCaution = tvCaution;
        this.tvGuideToggleLabel = tvGuideToggleLabel;
        this.tvHighlights = tvHighlights;
        this.tvHow = tvHow;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
        this.tvParamDifficulty = tvParamDifficulty;
        this.tvParamDistance = tvParamDistance;
        this.tvParamDuration = tvParamDuration;
        this.tvParamExtra = tvParamExtra;
        this.tvParamSurface = tvParamSurface;
        this.tvScene = tvScene;
        this.tvTagline = tvTagline;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Overrides ViewBinding.getRoot with the narrower CoordinatorLayout type, so callers can
        // use coordinator-specific calls without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; placing getRoot() in a hierarchy is up to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can create matching layout params, while attaching
        // is done by the explicit addView; a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_route_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRouteDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // Each step records its id before looking it up, so a failure at any step leaves id
            // naming the view that was missing. Checks stop at the first failure, so later views
            // are never looked up.
            id = R.id.btn_favorite;
            Button btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = R.id.btn_record;
            Button btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.container_waypoints_stepper;
            LinearLayout containerWaypointsStepper = ViewBindings.findChildViewById(rootView, id);
            if (containerWaypointsStepper == null) {
                break missingId;
            }

            id = R.id.header_guide_toggle;
            LinearLayout headerGuideToggle = ViewBindings.findChildViewById(rootView, id);
            if (headerGuideToggle == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_guide_chevron;
            ImageView ivGuideChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideChevron == null) {
                break missingId;
            }

            id = R.id.panel_guide_content;
            LinearLayout panelGuideContent = ViewBindings.findChildViewById(rootView, id);
            if (panelGuideContent == null) {
                break missingId;
            }

            // Placed among the lookups in field order but never fails: the cast only throws
            // ClassCastException if the root is not a CoordinatorLayout.
            CoordinatorLayout routeRoot = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            // The lookup runs below the root, so a toolbar id that exists only on the root would
            // not be found and would trigger the exception.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_caution;
            TextView tvCaution = ViewBindings.findChildViewById(rootView, id);
            if (tvCaution == null) {
                break missingId;
            }

            id = R.id.tv_guide_toggle_label;
            TextView tvGuideToggleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideToggleLabel == null) {
                break missingId;
            }

            id = R.id.tv_highlights;
            TextView tvHighlights = ViewBindings.findChildViewById(rootView, id);
            if (tvHighlights == null) {
                break missingId;
            }

            id = R.id.tv_how;
            TextView tvHow = ViewBindings.findChildViewById(rootView, id);
            if (tvHow == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_param_difficulty;
            TextView tvParamDifficulty = ViewBindings.findChildViewById(rootView, id);
            if (tvParamDifficulty == null) {
                break missingId;
            }

            id = R.id.tv_param_distance;
            TextView tvParamDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvParamDistance == null) {
                break missingId;
            }

            id = R.id.tv_param_duration;
            TextView tvParamDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvParamDuration == null) {
                break missingId;
            }

            id = R.id.tv_param_extra;
            TextView tvParamExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvParamExtra == null) {
                break missingId;
            }

            id = R.id.tv_param_surface;
            TextView tvParamSurface = ViewBindings.findChildViewById(rootView, id);
            if (tvParamSurface == null) {
                break missingId;
            }

            id = R.id.tv_scene;
            TextView tvScene = ViewBindings.findChildViewById(rootView, id);
            if (tvScene == null) {
                break missingId;
            }

            id = R.id.tv_tagline;
            TextView tvTagline = ViewBindings.findChildViewById(rootView, id);
            if (tvTagline == null) {
                break missingId;
            }

            // The positional arguments must follow the constructor's order exactly. Many
            // neighbours share the type TextView, so swapping two would compile and silently bind
            // the wrong views.
            return new ActivityRouteDetailBinding((CoordinatorLayout) rootView, btnFavorite, btnRecord,
                    containerWaypointsStepper, headerGuideToggle, ivCover, ivGuideChevron, panelGuideContent,
                    routeRoot, toolbar, tvCaution, tvGuideToggleLabel, tvHighlights, tvHow, tvIntro, tvName,
                    tvParamDifficulty, tvParamDistance, tvParamDuration, tvParamExtra, tvParamSurface, tvScene,
                    tvTagline);
        }
        // getResourceName turns the stored int into a readable name. For example, if tv_tagline is
        // absent, the message reads Missing required view with ID: followed by
        // package:id/tv_tagline.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
