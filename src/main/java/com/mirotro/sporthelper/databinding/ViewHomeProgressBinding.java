/*
 * Holds typed references to a home progress layout: a FrameLayout root with a track view and a
 * fill view, both plain Views. inflate builds the tree detached, adds it to the parent only on
 * request, and passes it to bind, which requires both children. Only generic View members are
 * available on the two exposed children.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ViewHomeProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View progressFill;

  @NonNull
  public final View progressTrack;

  private ViewHomeProgressBinding(@NonNull FrameLayout rootView, @NonNull View progressFill,
      @NonNull View progressTrack) {
    this.rootView = rootView;
    this.progressFill = progressFill;
    this.progressTrack = progressTrack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and attaching is done explicitly below. So parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // progress_fill is looked up before progress_track, so if both are absent the exception
      // names progress_fill.
      id = R.id.progress_fill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.progress_track;
      View progressTrack = ViewBindings.findChildViewById(rootView, id);
      if (progressTrack == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast runs only after both children were found, so a
      // missing child is reported first.
      return new ViewHomeProgressBinding((FrameLayout) rootView, progressFill, progressTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
