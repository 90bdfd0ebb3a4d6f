/*
 * Holds typed references to one waypoint step row, built from the item_route_waypoint_step layout:
 * a LinearLayout root, three text views and a line view. Both inflate overloads end in bind, which
 * finds each child by id under the root and returns a holder only once all four are found. The
 * fields are final, so a holder stays tied to the views it was bound with, and a newly inflated
 * row needs a fresh bind.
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

public final class ItemRouteWaypointStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStepCaption;

  @NonNull
  public final TextView tvStepNumber;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final View viewStepLine;

  private ItemRouteWaypointStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStepCaption, @NonNull TextView tvStepNumber,
      @NonNull TextView tvStepTitle, @NonNull View viewStepLine) {
    this.rootView = rootView;
    this.tvStepCaption = tvStepCaption;
    this.tvStepNumber = tvStepNumber;
    this.tvStepTitle = tvStepTitle;
    this.viewStepLine = viewStepLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteWaypointStepBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so nothing can be attached, and the false flag keeps the next overload
    // from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteWaypointStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the block below adds the view itself. So when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_route_waypoint_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteWaypointStepBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if the caption is
      // present but tv_step_number is absent, id still holds tv_step_number when the break
      // happens, and the title and line are never checked.
      id = R.id.tv_step_caption;
      TextView tvStepCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCaption == null) {
        break missingId;
      }

      id = R.id.tv_step_number;
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.view_step_line;
      View viewStepLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStepLine == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a missing child is reported before a root of
      // the wrong type throws ClassCastException.
      return new ItemRouteWaypointStepBinding((LinearLayout) rootView, tvStepCaption, tvStepNumber,
          tvStepTitle, viewStepLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
