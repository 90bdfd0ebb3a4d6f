/*
 * Holds typed references to a review window box: a LinearLayout root with four text views for a
 * title, days, floors and sessions. inflate creates the tree without attaching it, adds it to the
 * parent only on request, and calls bind. bind resolves the children in a fixed order (days,
 * floors, sessions, title) and throws on the first one that is missing. The holder's fields are
 * final and tied to the bound views.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ViewReviewWindowBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWindowDays;

  @NonNull
  public final TextView tvWindowFloors;

  @NonNull
  public final TextView tvWindowSessions;

  @NonNull
  public final TextView tvWindowTitle;

  private ViewReviewWindowBoxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWindowDays, @NonNull TextView tvWindowFloors,
      @NonNull TextView tvWindowSessions, @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.tvWindowDays = tvWindowDays;
    this.tvWindowFloors = tvWindowFloors;
    this.tvWindowSessions = tvWindowSessions;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewWindowBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewWindowBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the block below adds the view when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_review_window_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewWindowBoxBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Only the first miss is reported. For example, with tv_window_floors and tv_window_title
      // both absent, id holds tv_window_floors at the break, and the title is never checked.
      id = R.id.tv_window_days;
      TextView tvWindowDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowDays == null) {
        break missingId;
      }

      id = R.id.tv_window_floors;
      TextView tvWindowFloors = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowFloors == null) {
        break missingId;
      }

      id = R.id.tv_window_sessions;
      TextView tvWindowSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowSessions == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast happens only after all four text views were
      // found.
      return new ViewReviewWindowBoxBinding((LinearLayout) rootView, tvWindowDays, tvWindowFloors,
          tvWindowSessions, tvWindowTitle);
    }
    // Resolves the failing id to its resource name, a string like package:id/tv_window_sessions,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
