/*
 * Binds the activity_read_library layout to typed fields. inflate builds the view tree and always
 * ends in bind, which looks up the fragment host and the toolbar by id and stores them with the
 * root in one immutable holder. The root view also fills readLibraryRoot, so that field and
 * getRoot return the same LinearLayout. If a required child is absent, binding stops with a
 * NullPointerException that names its resource.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ActivityReadLibraryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView readHost;

    @NonNull
    public final LinearLayout readLibraryRoot;

    @NonNull
    public final Toolbar toolbar;

    private ActivityReadLibraryBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView readHost,
            @NonNull LinearLayout readLibraryRoot, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.readHost = readHost;
        this.readLibraryRoot = readLibraryRoot;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReadLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReadLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. Attaching is
        // left to the explicit addView, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_read_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReadLibraryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.read_host;
            FragmentContainerView readHost = ViewBindings.findChildViewById(rootView, id);
            if (readHost == null) {
                break missingId;
            }

            // There is no lookup here because the root carries this id itself. The cast throws
            // ClassCastException if the view passed in is not a LinearLayout.
            LinearLayout readLibraryRoot = (LinearLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityReadLibraryBinding((LinearLayout) rootView, readHost, readLibraryRoot, toolbar);
        }
        // Example: with the toolbar absent, id still holds R.id.toolbar, and the message ends with
        // its full name in the package:id/toolbar form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
