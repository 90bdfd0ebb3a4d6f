/*
 * Holds typed references to an empty-state prompt card: a MaterialCardView root holding an image,
 * a title, a body text and an action button. inflate builds the view tree without attaching it,
 * adds it to the parent only when asked, and hands it to bind. bind finds the four children by id
 * under the card and throws at the first one that is absent.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirotro.sporthelper.R;

public final class ViewEmptyPromptCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnEmptyAction;

  @NonNull
  public final ImageView ivEmptyArt;

  @NonNull
  public final TextView tvEmptyBody;

  @NonNull
  public final TextView tvEmptyTitle;

  private ViewEmptyPromptCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnEmptyAction, @NonNull ImageView ivEmptyArt,
      @NonNull TextView tvEmptyBody, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnEmptyAction = btnEmptyAction;
    this.ivEmptyArt = ivEmptyArt;
    this.tvEmptyBody = tvEmptyBody;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyPromptCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the false flag is required: with true, the next overload would
    // call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyPromptCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the card's root, while false stops the
    // inflater from attaching it. The block below then attaches it at most once.
    View root = inflater.inflate(R.layout.view_empty_prompt_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyPromptCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The order only affects reporting. The button is checked first, so a layout lacking both
      // the button and the title names btn_empty_action.
      id = R.id.btn_empty_action;
      Button btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction == null) {
        break missingId;
      }

      id = R.id.iv_empty_art;
      ImageView ivEmptyArt = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyArt == null) {
        break missingId;
      }

      id = R.id.tv_empty_body;
      TextView tvEmptyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBody == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView. Otherwise this cast throws ClassCastException, even
      // after every child was found.
      return new ViewEmptyPromptCardBinding((MaterialCardView) rootView, btnEmptyAction, ivEmptyArt,
          tvEmptyBody, tvEmptyTitle);
    }
    // Turns the int id into its full resource name, a string like package:id/btn_empty_action, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
