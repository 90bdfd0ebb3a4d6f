/*
 * Binds the activity_splash layout to typed fields for two image views, a CardView and three text
 * views under a ConstraintLayout root. inflate creates the view tree, attaches it only when asked,
 * and always delegates to bind. bind looks up each child by id in a fixed order and stores them in
 * an immutable holder, or throws a NullPointerException naming the first missing id.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * The view given to bind; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivSplashBg;

    @NonNull
    public final CardView logoContainer;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvSlogan;

    /**
     * Private, so bind is the only way to build an instance, and every field has passed a null
     * check before it arrives here.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
            @NonNull ImageView ivSplashBg, @NonNull CardView logoContainer, @NonNull TextView tvAppName,
            @NonNull TextView tvSkip, @NonNull TextView tvSlogan) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivSplashBg = ivSplashBg;
        this.logoContainer = logoContainer;
        this.tvAppName = tvAppName;
        this.tvSkip = tvSkip;
        this.tvSlogan = tvSlogan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes layout params only; if attachToParent is true, addView runs on it
        // next, so it must not be null.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // The lookup order is fixed, so if iv_logo and tv_slogan are both missing, only
            // iv_logo is reported.
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_splash_bg;
            ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSplashBg == null) {
                break missingId;
            }

            id = R.id.logo_container;
            CardView logoContainer = ViewBindings.findChildViewById(rootView, id);
            if (logoContainer == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tv_slogan;
            TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
            if (tvSlogan == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. This
            // happens only after all six children have been found.
            return new ActivitySplashBinding((ConstraintLayout) rootView, ivLogo, ivSplashBg, logoContainer, tvAppName,
                    tvSkip, tvSlogan);
        }
        // Only a break reaches this point. Example: a missing tv_skip leaves id at R.id.tv_skip,
        // and the message ends with package:id/tv_skip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
