/*
 * Binds a layout whose FrameLayout root holds one FragmentContainerView under edit_host. bind
 * needs only that child. If it is absent, bind throws NullPointerException naming edit_host;
 * otherwise it stores the root both privately for getRoot and publicly as editRoot.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ActivityMileLogEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the edit_host id; it is the only child this class looks up.
   */
  @NonNull
  public final FragmentContainerView editHost;

  @NonNull
  public final FrameLayout editRoot;

  private ActivityMileLogEditBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView editHost, @NonNull FrameLayout editRoot) {
    this.rootView = rootView;
    this.editHost = editHost;
    this.editRoot = editRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileLogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileLogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not the parent. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_mile_log_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileLogEditBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold edit_host when the labelled block is left by break.
    int id;
    missingId: {
      id = R.id.edit_host;
      FragmentContainerView editHost = ViewBindings.findChildViewById(rootView, id);
      if (editHost == null) {
        break missingId;
      }

      // Cast after the lookup, so once edit_host is found, a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout editRoot = (FrameLayout) rootView;

      return new ActivityMileLogEditBinding((FrameLayout) rootView, editHost, editRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
