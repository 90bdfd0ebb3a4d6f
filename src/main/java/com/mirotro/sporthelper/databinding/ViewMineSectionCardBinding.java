/*
 * Holds typed references to a section card: a LinearLayout root with a title text and a
 * LinearLayout container. inflate builds the tree detached, attaches it only on request, then
 * hands it to bind, which requires both children. The container is typed as a LinearLayout, so its
 * ViewGroup methods such as addView are available without a cast.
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

public final class ViewMineSectionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionMenuItems;

  @NonNull
  public final TextView tvSectionTitle;

  private ViewMineSectionCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sectionMenuItems, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.sectionMenuItems = sectionMenuItems;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineSectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineSectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches and the block below adds the view, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_mine_section_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineSectionCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // section_menu_items is checked first, so with both children absent the exception names it.
      id = R.id.section_menu_items;
      LinearLayout sectionMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenuItems == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A wrong root type surfaces as ClassCastException only
      // after both children were found.
      return new ViewMineSectionCardBinding((LinearLayout) rootView, sectionMenuItems,
          tvSectionTitle);
    }
    // Builds the message from the resource name of the id that failed, such as one ending in
    // id/tv_section_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
