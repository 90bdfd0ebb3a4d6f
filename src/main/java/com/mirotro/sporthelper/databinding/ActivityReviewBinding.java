/*
 * Binds the activity_review layout to typed fields: two included box views, a button, a page
 * header, a scroll container and five text views. inflate builds the tree and passes it to bind.
 * bind finds each view by id in a fixed order, wraps each included view in its own nested binding,
 * and builds the holder only when every lookup succeeds. On the first missing id it throws a
 * NullPointerException naming that resource.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ActivityReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * boxPrevious and boxRecent use the same binding class but wrap two separate included views,
     * so each has its own set of child views.
     */
    @NonNull
    public final ViewReviewWindowBoxBinding boxPrevious;

    @NonNull
    public final ViewReviewWindowBoxBinding boxRecent;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final ViewPageHeaderBinding pageHeader;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView tvAdvice;

    @NonNull
    public final TextView tvPaceDelta;

    @NonNull
    public final TextView tvPacePrevious;

    @NonNull
    public final TextView tvPaceRecent;

    @NonNull
    public final TextView tvSuggest;

    /**
     * Reached only from bind once all eleven views are resolved, so no field can be null.
     */
    private ActivityReviewBinding(@NonNull LinearLayout rootView, @NonNull ViewReviewWindowBoxBinding boxPrevious,
            @NonNull ViewReviewWindowBoxBinding boxRecent, @NonNull Button btnApply,
            @NonNull ViewPageHeaderBinding pageHeader, @NonNull NestedScrollView scrollContainer,
            @NonNull TextView tvAdvice, @NonNull TextView tvPaceDelta, @NonNull TextView tvPacePrevious,
            @NonNull TextView tvPaceRecent, @NonNull TextView tvSuggest) {
        this.rootView = rootView;
        this.boxPrevious = boxPrevious;
        this.boxRecent = boxRecent;
        this.btnApply = btnApply;
        this.pageHeader = pageHeader;
        this.scrollContainer = scrollContainer;
        this.tvAdvice = tvAdvice;
        this.tvPaceDelta = tvPaceDelta;
        this.tvPacePrevious = tvPacePrevious;
        this.tvPaceRecent = tvPaceRecent;
        this.tvSuggest = tvSuggest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding.getRoot to LinearLayout; this is the same object bind received.
        return rootView;
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params during inflation; adding to it happens below and
        // fails if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.activity_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // box_previous is checked first, so if both boxes were missing, the exception would
            // name only box_previous.
            id = R.id.box_previous;
            View boxPrevious = ViewBindings.findChildViewById(rootView, id);
            if (boxPrevious == null) {
                break missingId;
            }
            // The box is wrapped right away so its children are resolved inside this box's
            // subtree. A lookup from the root could not tell the two boxes apart, because both
            // contain the same child ids.
            ViewReviewWindowBoxBinding binding_boxPrevious = ViewReviewWindowBoxBinding.bind(boxPrevious);

            id = R.id.box_recent;
            View boxRecent = ViewBindings.findChildViewById(rootView, id);
            if (boxRecent == null) {
                break missingId;
            }
            ViewReviewWindowBoxBinding binding_boxRecent = ViewReviewWindowBoxBinding.bind(boxRecent);

            id = R.id.btn_apply;
            Button btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.page_header;
            View pageHeader = ViewBindings.findChildViewById(rootView, id);
            if (pageHeader == null) {
                break missingId;
            }
            // The header view is only checked for presence above; its inner views are mapped by
            // ViewPageHeaderBinding.bind.
            ViewPageHeaderBinding binding_pageHeader = ViewPageHeaderBinding.bind(pageHeader);

            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.tv_advice;
            TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvice == null) {
                break missingId;
            }

            id = R.id.tv_pace_delta;
            TextView tvPaceDelta = ViewBindings.findChildViewById(rootView, id);
            if (tvPaceDelta == null) {
                break missingId;
            }

            id = R.id.tv_pace_previous;
            TextView tvPacePrevious = ViewBindings.findChildViewById(rootView, id);
            if (tvPacePrevious == null) {
                break missingId;
            }

            id = R.id.tv_pace_recent;
            TextView tvPaceRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvPaceRecent == null) {
                break missingId;
            }

            id = R.id.tv_suggest;
            TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggest == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order, because several
            // parameters share a type and a swap would still compile.
            return new ActivityReviewBinding((LinearLayout) rootView, binding_boxPrevious, binding_boxRecent, btnApply,
                    binding_pageHeader, scrollContainer, tvAdvice, tvPaceDelta, tvPacePrevious, tvPaceRecent,
                    tvSuggest);
        }
        // Example: if tv_suggest is the only view missing, every earlier lookup passes, id ends as
        // R.id.tv_suggest, and the message ends in package:id/tv_suggest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
